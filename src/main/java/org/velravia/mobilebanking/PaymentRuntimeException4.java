package org.velravia.mobilebanking;

/**
 * Declares an unchecked exception type that carries no message or cause.
 */
public class PaymentRuntimeException4 extends RuntimeException {
    public PaymentRuntimeException4() {
    }
}
