package org.velravia.mobilebanking;

/**
 * Declares an unchecked exception type that carries no message or cause.
 */
public class ContactRuntimeException3 extends RuntimeException {
    public ContactRuntimeException3() {
    }
}
