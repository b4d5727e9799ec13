/*
 * Unchecked exception type; only the implicit no-argument constructor exists, so no message.
 */
package org.velravia.mobilebanking;

public class AppException extends RuntimeException {
}
