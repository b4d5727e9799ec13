/*
 * Unchecked exception with no message or cause, created only without arguments.
 */
package org.velravia.mobilebanking;

public class TimeoutException2 extends RuntimeException {

	public TimeoutException2() {
	  super();
  }

}
