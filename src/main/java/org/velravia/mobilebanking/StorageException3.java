/*
 * Empty RuntimeException subtype relying on the implicit constructor.
 */
package org.velravia.mobilebanking;

public class StorageException3 extends RuntimeException {
}
