/*
 * Unchecked exception whose only member is an explicit no-argument constructor.
 */
package org.velravia.mobilebanking;

public class LoginRuntimeException extends RuntimeException {
    public LoginRuntimeException() {
    }
}
