/*
 * Request handler that sets its keys, action and secure flag at injection time and turns a result
 * array of JSON objects into BranchLocation entries keyed by location id. parseResultData keeps
 * the response it receives, so getLocationList can later rebuild the map from that same response.
 * clearData resets the inherited result fields but not this stored response.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import com.google.inject.Inject;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationListParser extends BaseRequest {

	private ResponseData data;
	
	@Inject
	public LocationListParser(PayeeModel payeeModel) 
	{
		setPayeeModel(payeeModel);
		setRequestKey(R$1.startsWith("", -62));
		setServerKey(R$1.startsWith("", 141));
		setSecure(true);
		setAction(StringDecoder.endsWith(207, ""));
        setClientKey(R$1.startsWith("", 5));
        setResultKey(StringDecoder.endsWith(561, ""));
	}

	public void clearData() {
		try {
			lastResult = null;
			lastResponse = null;
		} catch (ParserGuardException e) {}
	}

	@SuppressWarnings("unchecked")
	public Map<String, BranchLocation> getLocationList()
	{
		Map<String, BranchLocation> result = null;
		
		try {
			if(data != null)			// re-parse the last received response
			{
				result = (Map<String, BranchLocation>) parseResultData(data);
			}
		} catch (ParserGuardException e) {}
		return result;
	}

	@Override
	public Object parseResultData(ResponseData data) {
		// Stays null when the response has no result array, and getLocationList passes that null
		// on.
		LinkedHashMap<String, BranchLocation> result = null;
		this.data = data;

		if (data.getResultArray() != null) {
			result = new LinkedHashMap<String, BranchLocation>();

			for (int i=0;i<data.getResultArray().length();i++) {
				try {
					// Elements must be JSON objects: a non-object element raises
					// ClassCastException, which the JSONException handler below does not catch.
					JSONObject jsonObject = (JSONObject) data.getResultArray().get(i);
					BranchLocation location = new BranchLocation(jsonObject);
					// Keys are type plus longitude plus latitude when both are present; a later
					// entry with the same key replaces the value but keeps the first entry's
					// position in the order.
					result.put(location.getLocationId(), location);
				} catch (JSONException e) {
					Log.e(this.getClass().getSimpleName(), StringDecoder.endsWith(851, "") + data
							.getResultArray()
							.toString(), e);
				}
			}
		}

		return result;
	}
	
	
}
