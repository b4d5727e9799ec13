/*
 * Declares two methods over headers and an endpoint, each taking an addMRToken flag. One takes a
 * RouteCallbackListener, the other a JSONArray.
 */
package org.velravia.mobilebanking;

import org.json.JSONArray;

public interface RequestCallbackListener 
	extends StringTransformer {
	void requestWithCallback(String headers, String endpoint, RouteCallbackListener callbackActivity, boolean addMRToken);
	
	void requestWithArray(String headers, String endpoint, JSONArray jsonHeaders, boolean addMRToken);
}
