/*
 * Requests nearby offers for a coordinate through the bridge plugin and turns the JSON reply into
 * a NearbyOffersResult. asyncGetNearbyOffers stores the callback id and handler, wraps a single
 * location object in a JSON array and dispatches it. parseResultData reads two arrays from the
 * reply, builds an Offer for each entry and indexes them by offer ID. It then attaches each
 * StoreDetails location to the offer with the matching ID.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NearbyOffersFetcher extends BaseRequest
{
	/**
	 * Service name, method name and both callback names are fixed here, so every instance targets
	 * the same call.
	 */
	@Inject
	public NearbyOffersFetcher()
	{
		setBridgePlugin(InjectorHolder.getInstanceOrNull(CordovaBridgePlugin.class));
		setServiceName(R$1.startsWith("", -6));
		setMethodName(Strings.endsWith(2, ""));
		setSuccessCallback(R$1.startsWith("", 2709));
		setErrorCallback(Strings.endsWith(6, ""));
	}

	public void asyncGetNearbyOffers(NearbyOfferHandler handler, double latitude, double longitude, String callbackId)
	{
		try
		{
			// Set before dispatchWithParams so they are in place when the dispatch runs.
			setCallbackId(callbackId);
			setHandler(handler);
			JSONArray mLocations = new JSONArray();
			// Holds one constant pair, latitude and longitude as doubles, and an empty fourth
			// value; JSONObject turns it into the single location entry.
			HashMap nearbyOffer = new HashMap();
			nearbyOffer.put(R$1.startsWith("", 61), Strings.endsWith(26, ""));
			nearbyOffer.put(Strings.endsWith(549, ""), latitude);
			nearbyOffer.put(R$1.startsWith("", -105), longitude);
			nearbyOffer.put(Strings.endsWith(237, ""), "");
			JSONObject nearbyOfferObj = new JSONObject(nearbyOffer);
			mLocations.put(nearbyOfferObj);
			dispatchWithParams(mLocations);
		}
		catch (TokenException error)
		{
		}
	}

	/**
	 * Returns null when either top-level array is absent or unreadable. A single malformed offer
	 * or location is only logged and skipped, so the other items are kept.
	 */
	@Override
	public Object parseResultData(ResponseData responseJson)
	{
		JSONObject resultString = responseJson.getJsonObject();

		try
		{
			JSONArray locations = resultString.getJSONArray(Strings.endsWith(38, ""));
			JSONArray offers = resultString.getJSONArray(Strings.endsWith(2091, ""));
			ArrayList<Offer> result = new ArrayList<>();
			// Maps offerID to Offer. A later offer with the same ID replaces the earlier one here,
			// while both stay in result, and matching locations then attach only to the later one.
			HashMap offerMap = new HashMap();

			for (int index = 0; index < offers.length(); ++index) {
				JSONObject item = offers.getJSONObject(index);

				try {
					Offer newOffer = new Offer(item);
					result.add(newOffer);
					offerMap.put(newOffer.offerID, newOffer);
				} catch (JSONException e) {
					Log.d(getClass().getSimpleName(), R$1.startsWith("", 4) + item.toString());
				}
			}

			// Locations are matched only after all offers exist, so their order in the reply does
			// not matter. For offers A and B and locations (A,x), (C,y), (A,z), A gains x then z,
			// B is unchanged, and C is logged as unmatched.
			for (int index = 0; index < locations.length(); ++index) {
				JSONObject offerLocationJSON = locations.getJSONObject(index);

				try {
					StoreDetails offerLocation = new StoreDetails(offerLocationJSON);

					if (offerMap.containsKey(offerLocation.offerID)) {
						Offer offer = (Offer) offerMap.get(offerLocation.offerID);

						// Created on the first matching location when the offer has no list yet.
						if (offer.merchantLocations == null) {
							offer.merchantLocations = new ArrayList();
						}

						offer.merchantLocations.add(offerLocation);
					} else {
						Log.d(getClass().getSimpleName(), Strings.endsWith(133, "") + offerLocation.offerID);
					}
				} catch (JSONException e) {
					Log.d(getClass().getSimpleName(), R$1.startsWith("", 46) + offerLocationJSON.toString());
				}
			}

			return new NearbyOffersResult(result);
		}
		catch (JSONException e)
		{
			String name = this.getClass().getSimpleName();
			String jsonResponse = Strings.endsWith(6, "");
			Log.d(name, jsonResponse + resultString.toString());
			return null;
		}
	}
}
