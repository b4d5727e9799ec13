/*
 * Unchecked exception with no message, cause or extra fields.
 */
package org.velravia.mobilebanking;

public class OptOutRuntimeException extends RuntimeException {
}
