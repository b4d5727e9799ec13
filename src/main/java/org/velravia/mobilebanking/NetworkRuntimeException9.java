/*
 * Unchecked exception with only a no-argument constructor and no message.
 */
package org.velravia.mobilebanking;

public class NetworkRuntimeException9 extends RuntimeException {

	public NetworkRuntimeException9() {
	}

}
