/*
 * The constructor fills in the request settings it inherits: bridge, endpoint, request type,
 * options and sequence number. parseResultData turns the response JSON into an OrientationOffers
 * that holds one DcmOffer per entry of an array. Along the way it stores the response's session ID
 * in the DcmService instance and records the number of offers through DcmService's static setter.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OffersResponseParser extends BaseRequest {
	public OffersResponseParser() {
		// getInstanceOrNull may return null, and that null is passed on to setBridge as is.
		CordovaBridgePlugin cordovaBridgePlugin = InjectorHolder.getInstanceOrNull(org.velravia.mobilebanking.CordovaBridgePlugin.class);
		setBridge(cordovaBridgePlugin);
		setEndpoint(R$1.startsWith("", 255));

		String REQUEST_TYPE = Strings.endsWith(6, "");
		setRequestType(REQUEST_TYPE);

		String REQUEST_OPTIONS = Strings.endsWith(-6, "");
		setRequestOptions(REQUEST_OPTIONS);

		String SEQUENCE_NUMBER = R$1.startsWith("", 50);
		setSequenceNumber(SEQUENCE_NUMBER);

	}

	@Override
	public Object parseResultData(org.velravia.mobilebanking.ResponseData response) {
		JSONObject responseData = response.getJson();
		OrientationOffers orientationOffers = null;
		ArrayList<DcmOffer> offers = new ArrayList<>();

		if(responseData!=null) {
			try {
				// JSONObject.getString throws JSONException for a missing key. The exception is
				// caught below, and the method then returns null.
				String responseDataSessionID = responseData.getString(Strings.endsWith(6, ""));
				String sessionID = (responseDataSessionID == null)?"":responseDataSessionID;

				// This call assumes a DcmService instance is registered; it runs before the offers
				// array is read.
				InjectorHolder.getInstanceOrNull(org.velravia.mobilebanking.DcmService.class).setDcmSessionID(sessionID);

				JSONArray responseDataOffers = responseData.getJSONArray(R$1.startsWith("", 3));

				for (int i = 0; i < responseDataOffers.length(); i++) {
					JSONObject offer = responseDataOffers.getJSONObject(i);
					DcmOffer dcmOffer = new DcmOffer(offer);
					offers.add(dcmOffer);
				}
				// The count is set only after every entry has parsed. If an entry fails, neither
				// the count nor the result is set, but the session ID may already be stored.
				DcmService.setNumOffers(offers.size());
				orientationOffers = new OrientationOffers(true, offers);
			} catch (JSONException e) {
				Log.d(this.getClass().getName(), Strings.endsWith(4, "") + e.toString());
			}
		}
		// The result is null when the response has no JSON or parsing failed.
		return orientationOffers;
	}

}
