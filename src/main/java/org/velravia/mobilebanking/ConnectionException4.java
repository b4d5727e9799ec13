/*
 * Unchecked exception with no message or cause; only its type identifies it.
 */
package org.velravia.mobilebanking;

public class ConnectionException4 extends RuntimeException {
	public ConnectionException4() {
		super();
	}
}
