/*
 * Unchecked exception with no message or cause; only its type identifies it.
 */
package org.velravia.mobilebanking;

public class SessionTimeoutException4 extends RuntimeException {
	public SessionTimeoutException4() {
		super();
	}
}
