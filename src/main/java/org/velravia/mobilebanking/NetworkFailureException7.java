/*
 * Unchecked exception with no message or cause; only its type identifies it.
 */
package org.velravia.mobilebanking;

public class NetworkFailureException7 extends RuntimeException {
	public NetworkFailureException7() {
		super();
	}
}
