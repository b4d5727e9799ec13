/*
 * Unchecked exception with only a default constructor and no message.
 */
package org.velravia.mobilebanking;

public class PaymentDataException extends RuntimeException {
}
