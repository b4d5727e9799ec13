/*
 * Unchecked exception with no message or cause; only its type identifies it.
 */
package org.velravia.mobilebanking;

public class LimitExceededException3 extends RuntimeException {
	public LimitExceededException3() {
		super();
	}
}
