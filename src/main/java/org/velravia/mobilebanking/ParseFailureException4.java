/*
 * Bare unchecked exception type adding nothing to RuntimeException.
 */
package org.velravia.mobilebanking;

public class ParseFailureException4 extends RuntimeException {
}
