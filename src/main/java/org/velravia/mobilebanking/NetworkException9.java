/*
 * Unchecked exception with no message or cause, created only without arguments.
 */
package org.velravia.mobilebanking;

public class NetworkException9 extends RuntimeException {

	public NetworkException9() {
	  super();
  }

}
