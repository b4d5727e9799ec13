/*
 * Unchecked exception type; declares no fields, constructors or methods itself.
 */
package org.velravia.mobilebanking;

public class CryptoException extends RuntimeException {
}
