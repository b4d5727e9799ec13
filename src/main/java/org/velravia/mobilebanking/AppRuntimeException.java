/*
 * Unchecked exception with no fields and only the implicit no-argument constructor.
 */
package org.velravia.mobilebanking;

public class AppRuntimeException extends RuntimeException {
}
