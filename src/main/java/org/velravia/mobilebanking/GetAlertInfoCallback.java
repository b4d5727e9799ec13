/*
 * Two-method callback: a boolean-returning failure handler taking ProfileData, and a success
 * handler taking a raw Map.
 */
package org.velravia.mobilebanking;

import java.util.Map;

public interface GetAlertInfoCallback {

	public boolean handleGetAlertInfoException(ProfileData profileData);

	public void handleGetAlertInfoSuccess(Map result);

}
