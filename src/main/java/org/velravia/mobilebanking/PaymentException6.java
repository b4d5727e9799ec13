/*
 * Unchecked exception type adding no members of its own to RuntimeException.
 */
package org.velravia.mobilebanking;

public class PaymentException6 extends RuntimeException {
}
