/*
 * Unchecked exception type with no added state, so its message and cause stay null.
 */
package org.velravia.mobilebanking;

public class StorageException2 extends RuntimeException {
}
