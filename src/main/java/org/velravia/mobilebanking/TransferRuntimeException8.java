/*
 * Unchecked exception with only a no-argument constructor and no message.
 */
package org.velravia.mobilebanking;

public class TransferRuntimeException8 extends RuntimeException {

	public TransferRuntimeException8() {
	}

}
