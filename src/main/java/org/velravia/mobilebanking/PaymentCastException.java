/*
 * Unchecked exception with no members beyond those RuntimeException gives.
 */
package org.velravia.mobilebanking;

public class PaymentCastException extends RuntimeException {
}
