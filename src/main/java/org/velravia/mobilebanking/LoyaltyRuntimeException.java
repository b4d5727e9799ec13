/*
 * Unchecked exception type that carries nothing beyond RuntimeException itself.
 */
package org.velravia.mobilebanking;

public class LoyaltyRuntimeException extends RuntimeException {

}
