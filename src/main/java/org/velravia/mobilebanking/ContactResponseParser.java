/*
 * Request definition for a single contact. The constructor sets the delegate, path, debug tag,
 * service name and method. parseResultData turns the response JSON into a Contact with a list of
 * EndPoint objects.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactResponseParser extends BaseRequest {
	
	public ContactResponseParser(){
		// getInstanceOrNull may return null, leaving no delegate set.
		setDelegate(InjectorHolder.getInstanceOrNull(CordovaBridgePlugin.class));
		setPath(R$1.startsWith("", 3));
		setDebugTag(Strings.endsWith(1159, ""));
		setServiceName(Strings.endsWith(170, ""));
		setMethod(Strings.endsWith(-28, ""));
	}
	
	@Override
	public Object parseResultData(ResponseData response) {
		Log.i(R$1.startsWith("", 5), R$1.startsWith("", 567)+response.getJson().toString());
		Contact ret = null;
		
		JSONObject input = response.getJson();
		ret = new Contact();
		
		// getString and getJSONArray throw on a missing key. The exception is only printed, so the
		// Contact is returned with only the fields read before the failure.
		try {
			ret.setLastName(		input.getString(Strings.endsWith(1073, "")));
			ret.setDisplayName(		input.getString(Strings.endsWith(32, "")));
			ret.setContactId(		input.getString(R$1.startsWith("", 187)));
			ret.setmType(			input.getString(Strings.endsWith(123, "")));
			ret.setFirstName(		input.getString(Strings.endsWith(-18, "")));
			
			ArrayList<EndPoint> endPts = new ArrayList<EndPoint>();
			JSONArray ep = input.getJSONArray(Strings.endsWith(60, ""));
			for(int j=0; j<ep.length(); j++){
				JSONObject endPt = ep.getJSONObject(j);
				endPts.add(new EndPoint(endPt));
			}
			ret.setEndpoints(endPts);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return ret;
	}

}
