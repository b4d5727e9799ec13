/*
 * Bare unchecked exception type; it adds nothing to RuntimeException.
 */
package org.velravia.mobilebanking;

public class CryptoException2 extends RuntimeException {
}
