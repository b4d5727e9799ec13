/*
 * Builds a bridge request for the new and active offers and turns its JSON reply into a list of
 * Offer objects. The constructor sets the plugin, the service and the success and exception
 * handler names. parseResultData reads the offers array and drops any entry that fails to parse.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Requests the user's new and active offers; the listener gets them as a list.
 */
public class NewAndActiveOffersRequest extends BaseRequest {

    public NewAndActiveOffersRequest() {
        setPlugin(InjectorHolder.getInstanceOrNull(CordovaBridgePlugin.class));
        setServiceName(OfferEvents.OFFERS_EVENT);
        setSuccessMethodName(OfferEvents.OffersListEvents.NEW_AND_ACTIVE_HANDLER);
        setExceptionMethodName(OfferEvents.OffersListEvents.OFFERS_LIST_EXCEPTION_HANDLER);
    }

    @Override
    public Object parseResultData(ResponseData responseData) {
        ArrayList<Offer> offers = new ArrayList<Offer>();
        if (responseData.getJsonObject() != null) {
            JSONArray jsonOffers = responseData.getJsonObject().optJSONArray(OfferEvents.OFFERS_KEY);
            // A missing array or JSON object gives an empty list, never null; with three entries
            // of which one throws JSONException, two offers come back.
            for (int index = 0; jsonOffers != null && index < jsonOffers.length(); index++) {
                try {
                    offers.add(new Offer(jsonOffers.getJSONObject(index)));
                } catch (JSONException e) {
                    Log.d(getClass().getSimpleName(), e.toString());
                }
            }
        }
        return offers;
    }
}
