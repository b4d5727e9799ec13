/*
 * Unchecked exception type that carries no message or extra state.
 */
package org.velravia.mobilebanking;

public class AuthException5 extends RuntimeException {
}
