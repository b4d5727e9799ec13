/*
 * Plain unchecked exception that adds no message or fields.
 */
package org.velravia.mobilebanking;

public class StorageException4 extends RuntimeException {
}
