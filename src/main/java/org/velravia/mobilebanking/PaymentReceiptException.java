/*
 * Unchecked exception carrying no message or cause of its own.
 */
package org.velravia.mobilebanking;

public class PaymentReceiptException extends RuntimeException {
}
