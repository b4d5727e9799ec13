/*
 * Unchecked exception with no message or cause; only its type identifies it.
 */
package org.velravia.mobilebanking;

public class DuplicateRequestException2 extends RuntimeException {
	public DuplicateRequestException2() {
		super();
	}
}
