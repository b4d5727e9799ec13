/*
 * Unchecked exception that adds nothing to RuntimeException, so it is told apart only by type.
 */
package org.velravia.mobilebanking;

public class ChallengeRuntimeException extends RuntimeException {
}
