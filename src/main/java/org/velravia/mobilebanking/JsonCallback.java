/*
 * Declares two methods with identical parameters: headers, endpoint, a JSONArray and a
 * RouteCallbackListener. It also inherits StringTransformer's transform.
 */
package org.velravia.mobilebanking;

import org.json.JSONArray;

public interface JsonCallback 
	extends StringTransformer {
	void submitRequest(String headers, String endpoint, JSONArray jsonHeaders, RouteCallbackListener callbackActivity);
	
	void submitBatch(String headers, String endpoint, JSONArray jsonHeaders, RouteCallbackListener callbackActivity);
}
