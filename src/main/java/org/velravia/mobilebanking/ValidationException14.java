/*
 * Unchecked exception type adding nothing to RuntimeException's own members.
 */
package org.velravia.mobilebanking;

public class ValidationException14 extends RuntimeException {
}
