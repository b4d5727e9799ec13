/*
 * Unchecked exception adding nothing to RuntimeException.
 */
package org.velravia.mobilebanking;

public class ParseFailureException extends RuntimeException {
}
