/*
 * Subclass of RuntimeException with no members, so only its implicit no-argument constructor
 * exists.
 */
package org.velravia.mobilebanking;

public class MobileBankingException extends RuntimeException {
}
