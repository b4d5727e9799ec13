/*
 * Unchecked exception with only a no-argument constructor and no message.
 */
package org.velravia.mobilebanking;

public class ServiceRuntimeException4 extends RuntimeException {

	public ServiceRuntimeException4() {
	}

}
