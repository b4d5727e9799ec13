/*
 * Request that fetches the offers list over the injected Cordova bridge and fills the shared
 * OffersManager from the reply. The constructor sets the endpoint, request type, timeout key and
 * description on BaseRequest. parseResultData replaces the manager's category list and offer map
 * with fresh ones built from two JSON arrays, then returns one fixed string when a JSON body was
 * present and another when it was not.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfferListParser extends BaseRequest {
	
	public OfferListParser() {
		CordovaBridgePlugin bridge = InjectorHolder.getInstanceOrNull(CordovaBridgePlugin.class);
				
		setPlugin(bridge);
		setEndpointPath(EncodedStrings.endsWith(3465, ""));
		setRequestType(EncodedStrings.endsWith(26, ""));
		setTimeoutKey(R$1.startsWith("", 5));
		setDescription(R$1.startsWith("", 75));
	}
	
	@Override
	public Object parseResultData(ResponseData responseData) {
		Object object = "";
		
		JSONObject jsonObject = responseData.getJsonObject();
		
		if(jsonObject != null){
			
			OffersManager offersManager = InjectorHolder.getInstanceOrNull(OffersManager.class);
			
			try {
				// Both arrays are fetched before the manager's collections are replaced, so a
				// missing key throws here and leaves the previous categories and offers intact.
				JSONArray jsonCategories = jsonObject.getJSONArray(R$1.startsWith("", 50));
				JSONArray jsonOffers = jsonObject.getJSONArray(R$1.startsWith("", 5));
				
				offersManager.offerCategories = new ArrayList<StoreDetails>();
				offersManager.offersById = new HashMap<Integer, Offer>();
				
				if(jsonCategories != null && jsonCategories.length() >= 0){
					// A category that fails to parse is logged and skipped, and the loop goes on
					// with the next one.
					for(int index = 0 ; index < jsonCategories.length() ; index++){
						JSONObject jsonCategory;
						
						try {
							jsonCategory = jsonCategories.getJSONObject(index);
							
							if(jsonCategory != null){
								StoreDetails store = new StoreDetails(jsonCategory);
								offersManager.offerCategories.add(store);
							}
							
						} catch (JSONException e) {
							Log.d(getClass().getName(), R$1.startsWith("", 90) + e.toString());
						}
					}
				}
				
				if(jsonOffers != null && jsonOffers.length() >= 0){					
					for(int index = 0 ; index < jsonOffers.length() ; index++){
						// A failure here ends the loop through the outer catch, leaving the
						// categories complete and the offers map only partly filled.
						JSONObject jsonOffer = jsonOffers.getJSONObject(index);
						
						if(jsonOffer != null){
							Offer offer = new Offer(jsonOffer);
							
							if(offer != null){
								// Keyed by offerID, so a later offer with the same ID replaces the
								// earlier one.
								offersManager.offersById.put(offer.offerID,  offer);
							}
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			// Returned even when parsing failed part way, since the catch above only prints the
			// trace.
			object = R$1.startsWith("", 4);
		} else {
			object = EncodedStrings.endsWith(435, "");
		}
		
		return object;
	}
}
