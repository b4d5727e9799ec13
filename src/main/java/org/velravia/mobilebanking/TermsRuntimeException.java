/*
 * Declares an unchecked exception type that carries no message or cause.
 */
package org.velravia.mobilebanking;

public class TermsRuntimeException extends RuntimeException {
    public TermsRuntimeException() {
    }
}
