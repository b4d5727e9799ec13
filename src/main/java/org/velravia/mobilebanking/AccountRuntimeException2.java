/*
 * Declares an unchecked exception type that carries no message or cause.
 */
package org.velravia.mobilebanking;

public class AccountRuntimeException2 extends RuntimeException {
    public AccountRuntimeException2() {
    }
}
