/*
 * Unchecked exception with only a no-argument constructor and no message.
 */
package org.velravia.mobilebanking;

public class StateRuntimeException4 extends RuntimeException {

	public StateRuntimeException4() {
	}

}
