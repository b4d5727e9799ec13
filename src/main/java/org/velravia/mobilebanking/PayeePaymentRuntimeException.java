/*
 * Unchecked exception with no message, cause or state of its own.
 */
package org.velravia.mobilebanking;

public class PayeePaymentRuntimeException extends RuntimeException {
}
