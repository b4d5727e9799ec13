/*
 * Unchecked exception type with no state or behaviour of its own.
 */
package org.velravia.mobilebanking;

public class CryptoFault extends RuntimeException {
}
