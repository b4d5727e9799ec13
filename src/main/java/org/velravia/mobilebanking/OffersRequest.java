/*
 * Requests pages of offers and parses them. The injectable constructor configures the BaseRequest
 * from PayeeModel, then sets the URI, action code, ID key and parameter name. The two async
 * methods differ only in the keys and ordering value they put into one JSON object, which also
 * holds the page size and the rewards-only flag. parseResultData turns the response into an
 * OffersPage: a list of Offer objects plus an integer page cursor.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OffersRequest extends BaseRequest {

    @Inject
    public OffersRequest() {
        PayeeModel payeeModel = InjectorHolder.getInstanceOrNull(PayeeModel.class);
        settingsMap(payeeModel);
        setUri(R$1.startsWith("", 693));
        setActionCode(R$1.startsWith("", 3717));
        setHttpIdKey(Strings.endsWith(43, ""));
        setParamName(Strings.endsWith(-95, ""));

    }

    public void asyncGetEndingSoonOffers(OrderedOffersListener listener, int pageSize,
                                         boolean rewardsOnly, String selectedCardAID) {
        try {
            // The card AID and listener are set before dispatchWithParams sends the request.
            setSelectedCardAid(selectedCardAID);

            settingsListener(listener);
            // Parameters go out as a one-element array holding one object.
            JSONArray params = new JSONArray();
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put(Strings.endsWith(149, ""), pageSize);
            paramMap.put(R$1.startsWith("", 3), R$1.startsWith("", 69));
            paramMap.put(Strings.endsWith(6, ""), rewardsOnly);
            params.put(new JSONObject(paramMap));
            dispatchWithParams(params);
        } catch (OffersRuntimeException e) {
        }
    }

    public void asyncGetNewestOffers(OrderedOffersListener listener, int pageSize,
                                     boolean rewardsOnly, String selectedCardAID) {
        // Same steps as asyncGetEndingSoonOffers; only the keys and the ordering value written
        // differ.
        try {
            setSelectedCardAid(selectedCardAID);

            settingsListener(listener);
            JSONArray params = new JSONArray();
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put(R$1.startsWith("", 89), pageSize);
            paramMap.put(R$1.startsWith("", -87), R$1.startsWith("", 5));
            paramMap.put(R$1.startsWith("", 5), rewardsOnly);
            params.put(new JSONObject(paramMap));
            dispatchWithParams(params);
        } catch (OffersRuntimeException e) {
        }
    }

    @Override
    public Object parseResultData(ApiResponse data) {
        JSONObject jObj = data.getJson();
        try {
            ArrayList<Offer> list = new ArrayList<Offer>();
            // If the offers array is missing, a JSONException is thrown; the outer catch logs it
            // and null is returned.
            JSONArray vsgOffers = jObj.getJSONArray(Strings.endsWith(-70, ""));

            // iterate over all offers that were returned
            for (int i = 0; (vsgOffers != null) && (i < vsgOffers.length()); i++) {
                JSONObject obj = vsgOffers.getJSONObject(i);

                // An offer that fails to parse is logged and skipped; the rest of the page is
                // kept.
                try {
                    list.add(new Offer(obj));
                } catch (JSONException e) {
                    Log.d(getClass().getSimpleName(), Strings.endsWith(9, "") + obj.toString());
                }
            }
            // The cursor is read as a string and then parsed. A non-numeric value throws
            // NumberFormatException, which the JSONException catch below does not handle.
            int pageCursor = Integer.parseInt(jObj.getString(Strings.endsWith(819, "")));

            OffersPage offers = new OffersPage();
            offers.setOffers(list);
            offers.setPageCursor(pageCursor);
            return offers;
        } catch (JSONException e) {
            // Any JSON failure outside single offers drops the whole page: the response is logged
            // and null is returned.
            Log.d(getClass().getSimpleName(), Strings.endsWith(4, "") + jObj.toString());
        }
        return null;
    }
}
