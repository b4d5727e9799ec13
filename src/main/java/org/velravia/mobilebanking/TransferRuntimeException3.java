package org.velravia.mobilebanking;

/**
 * Declares an unchecked exception type that carries no message or cause.
 */
public class TransferRuntimeException3 extends RuntimeException {
    public TransferRuntimeException3() {
    }
}
