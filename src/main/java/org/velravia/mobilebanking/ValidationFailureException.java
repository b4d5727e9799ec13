package org.velravia.mobilebanking;

/**
 * Unchecked exception adding nothing to RuntimeException.
 */
public class ValidationFailureException extends RuntimeException {

}
