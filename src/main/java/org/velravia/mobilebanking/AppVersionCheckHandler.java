/*
 * Callback pair that receives either the version-check JSON result or its API exception.
 */
package org.velravia.mobilebanking;

import org.json.JSONObject;

public interface AppVersionCheckHandler {
   void handleAppVersionCheckSuccess(JSONObject jSONObject);

   boolean handleAppVersionCheckException(ApiException apiException);
}
