/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package org.velravia.mobilebanking;

/**
 * Being unchecked, it can be thrown without a throws clause.
 */
public class ResultFault extends RuntimeException {
}
