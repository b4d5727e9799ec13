/*
 * Unchecked exception with only a no-argument constructor and no message.
 */
package org.velravia.mobilebanking;

public class ValidationRuntimeException4 extends RuntimeException {

	public ValidationRuntimeException4() {
	}

}
