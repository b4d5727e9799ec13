/*
 * Unchecked exception declaring no members, so callers need not declare or catch it.
 */
package org.velravia.mobilebanking;

public class AuthException2 extends RuntimeException {
}
