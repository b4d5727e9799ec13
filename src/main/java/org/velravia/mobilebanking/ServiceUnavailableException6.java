/*
 * Unchecked exception with no message or cause; only its type identifies it.
 */
package org.velravia.mobilebanking;

public class ServiceUnavailableException6 extends RuntimeException {
	public ServiceUnavailableException6() {
		super();
	}
}
