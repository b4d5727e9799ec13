/*
 * Callback with a success method and a failure method that takes an ApiException and returns a
 * boolean.
 */
package org.velravia.mobilebanking;

public interface PushRegisterCallback {
	void handlePushRegisterSuccess();

	boolean handlePushRegisterException(ApiException e);
}
