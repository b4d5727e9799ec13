/*
 * Unchecked exception with no message or cause, created only without arguments.
 */
package org.velravia.mobilebanking;

public class ResourceException3 extends RuntimeException {

	public ResourceException3() {
	  super();
  }

}
