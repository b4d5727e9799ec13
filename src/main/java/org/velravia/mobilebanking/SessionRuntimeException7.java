package org.velravia.mobilebanking;

/**
 * Declares an unchecked exception type that carries no message or cause.
 */
public class SessionRuntimeException7 extends RuntimeException {
    public SessionRuntimeException7() {
    }
}
