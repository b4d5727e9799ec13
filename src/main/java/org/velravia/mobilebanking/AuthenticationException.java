/*
 * Unchecked exception with only the implicit no-argument constructor and no fields.
 */
package org.velravia.mobilebanking;

public class AuthenticationException extends RuntimeException {
}
