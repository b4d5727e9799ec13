package org.velravia.mobilebanking;

/**
 * Declares an unchecked exception type that carries no message or cause.
 */
public class ReceiptRuntimeException2 extends RuntimeException {
    public ReceiptRuntimeException2() {
    }
}
