/*
 * Unchecked exception adding nothing to RuntimeException, thrown without a message.
 */
package org.velravia.mobilebanking;

public class PaymentCacheException extends RuntimeException {
}
