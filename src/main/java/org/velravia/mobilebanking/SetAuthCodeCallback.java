/*
 * Callback with a success method and a failure method that takes an ApiException and returns a
 * boolean.
 */
package org.velravia.mobilebanking;

public interface SetAuthCodeCallback {
	void handleSetAuthCodeSuccess();

	boolean handleSetAuthCodeException(ApiException e);
}
