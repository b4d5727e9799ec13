/*
 * Unchecked exception with no message or cause, created only without arguments.
 */
package org.velravia.mobilebanking;

public class ValidationException15 extends RuntimeException {

	public ValidationException15() {
	  super();
  }

}
