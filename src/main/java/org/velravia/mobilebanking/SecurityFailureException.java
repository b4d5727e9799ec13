/*
 * Unchecked exception with no message or cause, created only without arguments.
 */
package org.velravia.mobilebanking;

public class SecurityFailureException extends RuntimeException {

	public SecurityFailureException() {
	  super();
  }

}
