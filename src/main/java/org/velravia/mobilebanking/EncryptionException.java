/*
 * Unchecked exception that carries nothing beyond what RuntimeException provides.
 */
package org.velravia.mobilebanking;

public class EncryptionException extends RuntimeException {
}
