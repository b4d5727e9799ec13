/*
 * Callback that receives a JSONArray through routeCallback.
 */
package org.velravia.mobilebanking;

import org.json.JSONArray;

public interface RouteCallbackListener
{
	void routeCallback(JSONArray array);
}
