/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package org.velravia.mobilebanking;

public class AuthFailureException extends RuntimeException {
}
