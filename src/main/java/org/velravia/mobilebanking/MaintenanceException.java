/*
 * Unchecked exception with no message or cause; only its type identifies it.
 */
package org.velravia.mobilebanking;

public class MaintenanceException extends RuntimeException {
	public MaintenanceException() {
		super();
	}
}
