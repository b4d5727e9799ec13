/*
 * Unchecked exception with nothing added to what RuntimeException already gives.
 */
package org.velravia.mobilebanking;

public class BankingKyFailure extends RuntimeException {
}
