/*
 * Unchecked exception with no message or cause; only its type identifies it.
 */
package org.velravia.mobilebanking;

public class AccountLockedException5 extends RuntimeException {
	public AccountLockedException5() {
		super();
	}
}
