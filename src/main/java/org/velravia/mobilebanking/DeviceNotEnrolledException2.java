/*
 * Unchecked exception with no message or cause; only its type identifies it.
 */
package org.velravia.mobilebanking;

public class DeviceNotEnrolledException2 extends RuntimeException {
	public DeviceNotEnrolledException2() {
		super();
	}
}
