/*
 * Unchecked exception with no members, adding only its own type to RuntimeException.
 */
package org.velravia.mobilebanking;

public class AuthenticationException2 extends RuntimeException {
}
