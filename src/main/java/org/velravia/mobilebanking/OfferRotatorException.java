/*
 * Unchecked exception carrying nothing beyond a plain RuntimeException, no message.
 */
package org.velravia.mobilebanking;

public class OfferRotatorException extends RuntimeException {
}
