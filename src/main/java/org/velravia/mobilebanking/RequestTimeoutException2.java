/*
 * Unchecked exception with no message or cause; only its type identifies it.
 */
package org.velravia.mobilebanking;

public class RequestTimeoutException2 extends RuntimeException {
	public RequestTimeoutException2() {
		super();
	}
}
