/*
 * Unchecked exception type; it declares no members beyond RuntimeException.
 */
package org.velravia.mobilebanking;

public class StorageException5 extends RuntimeException {
}
