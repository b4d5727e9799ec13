/*
 * Unchecked exception with no message or cause, created only without arguments.
 */
package org.velravia.mobilebanking;

public class StorageException6 extends RuntimeException {

	public StorageException6() {
	  super();
  }

}
