/*
 * Unchecked exception with only a no-argument constructor and no message.
 */
package org.velravia.mobilebanking;

public class TokenRuntimeException5 extends RuntimeException {

	public TokenRuntimeException5() {
	}

}
