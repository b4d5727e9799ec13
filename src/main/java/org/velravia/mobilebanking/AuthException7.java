/*
 * Unchecked exception with no message or cause, created only without arguments.
 */
package org.velravia.mobilebanking;

public class AuthException7 extends RuntimeException {

	public AuthException7() {
	  super();
  }

}
