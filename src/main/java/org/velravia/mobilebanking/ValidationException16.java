/*
 * Unchecked exception with no message or cause; only its type identifies it.
 */
package org.velravia.mobilebanking;

public class ValidationException16 extends RuntimeException {
	public ValidationException16() {
		super();
	}
}
