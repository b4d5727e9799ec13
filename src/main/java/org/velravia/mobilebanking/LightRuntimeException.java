/*
 * Unchecked exception type declaring no fields or constructors.
 */
package org.velravia.mobilebanking;

public class LightRuntimeException extends RuntimeException {
}
