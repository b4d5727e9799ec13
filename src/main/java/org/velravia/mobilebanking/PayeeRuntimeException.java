package org.velravia.mobilebanking;

/**
 * Declares an unchecked exception type that carries no message or cause.
 */
public class PayeeRuntimeException extends RuntimeException {
    public PayeeRuntimeException() {
    }
}
