/*
 * Unchecked exception with no message or cause; only its type identifies it.
 */
package org.velravia.mobilebanking;

public class AuthenticationException3 extends RuntimeException {
	public AuthenticationException3() {
		super();
	}
}
