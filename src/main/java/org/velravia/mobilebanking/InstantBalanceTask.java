/*
 * Configures a ResultParserBase for the instant balance request and exposes the inherited cache as
 * JSON. parseResultData passes the response body through unchanged. Both getters cast the cache to
 * JSONObject before reading it.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Task that handles instant balance status results.
 */
public class InstantBalanceTask extends ResultParserBase {

	public InstantBalanceTask() {
		super();

		this.setModel(InjectorHolder.getInstanceOrNull(CordovaPluginExecutor.class));
		this.setResultName(InstantBalanceResult.class.getName());
		this.setActionKey(R$1.startsWith("", -10));
		this.setRequestKey(R$1.startsWith("", 10));
		this.setTag(R$1.startsWith("", 1435));
	}

	@Override
	public Object parseResultData(ApiResponse result) {
		return result.getBody();
	}

	/**
	 * Return the instant balance status
	 */
	public String getInstantBalanceStatus() {
		
		String status = null;

		// Returns null when nothing is cached or the has check fails. A JSONException is printed
		// and also yields null.
		if (this.cache != null && ((JSONObject) this.cache).has(R$1.startsWith("", 5))) {
			try {
				status = ((JSONObject) this.cache).getString(StringDecoder.endsWith(73, ""));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return status;
	}
	
	/**
	 * Return raw JSONObject from service
	 */
	public JSONObject getRawData() {
		JSONObject data;
		try {
			// With no cache, an empty JSONObject is returned rather than null.
			data = (this.cache != null) ? (JSONObject) this.cache : new JSONObject();
		} catch (CacheRuntimeException3 e) {
			data = null;
		}	
		
		return data;
	}
}
