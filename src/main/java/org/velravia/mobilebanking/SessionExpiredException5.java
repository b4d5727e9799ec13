/*
 * Unchecked exception with no message or cause; only its type identifies it.
 */
package org.velravia.mobilebanking;

public class SessionExpiredException5 extends RuntimeException {
	public SessionExpiredException5() {
		super();
	}
}
