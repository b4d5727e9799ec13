/*
 * Turns a response's JSON array into payments keyed by payment id in array order, and keeps the
 * last response so getPaymentMap and getPayment can rebuild the map later. The constructor wires
 * store, actions, callbacks, refresh event and result key into the inherited presenter setup.
 * Until parseResultData has run, both lookups return null.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentListParser extends JsonFilterPresenter {
    /**
     * Last response handed to parseResultData; getPaymentMap reparses it on every call, so each
     * call returns a new map.
     */
    private ResponseData resultData;

    public PaymentListParser() {
        setStore(InjectorHolder.getInstanceOrNull(CordovaBridgePlugin.class));
        setSubscribeAction(R$1.startsWith("", -102));
        setUnsubscribeAction(ww.endsWith(89, ""));
        setSuccessCallback(ww.endsWith(82, ""));
        setErrorCallback(R$1.startsWith("", 2867));
        setRefreshEvent(ww.endsWith(7, ""));
        setResultKey(R$1.startsWith("", 130));
    }

    /**
     * Returns null when the key is null, no response has been parsed yet, or no payment has that
     * id.
     */
    public Payment2 getPayment(String key) {
        Payment2 value = null;
        try {
            LinkedHashMap<String, Payment2> context = getPaymentMap();
            if (context != null && key != null) {
                value = context.get(key);
            }
        } catch (ZelleSessionException e) {
        }

        return value;
    }

    public LinkedHashMap<String, Payment2> getPaymentMap() {
        LinkedHashMap<String, Payment2> value = null;
        try {
            if (resultData != null) {
                value = (LinkedHashMap<String, Payment2>) parseResultData(resultData);
            }
        } catch (ZelleSessionException e) {
        }
        return value;
    }

    @Override
    public Object parseResultData(ResponseData data) {
        resultData = data;
        // A null array yields an empty map, not null.
        JSONArray itemsContext = data.getJsonArray();
        // LinkedHashMap keeps array order; when two items share an id, the later value replaces
        // the earlier one but keeps the first position.
        LinkedHashMap<String, Payment2> value =  new LinkedHashMap<String, Payment2>();
        if (itemsContext != null && itemsContext.length() >= 0) {
            for (int i = 0; i < itemsContext.length(); i++) {
                try {
                    // An element that is not a JSON object, or that Payment2 rejects with
                    // JSONException, is logged at debug level and skipped; three elements with the
                    // second malformed give a two-entry map.
                    JSONObject itemContext = itemsContext.getJSONObject(i);
                    if (itemContext != null) {
                        Payment2 item = new Payment2(itemContext);
                        if (item != null) {
                            value.put(item.getPaymentId(), item);
                        }
                    }
                } catch (JSONException e) {
                    Log.d(getClass().getName(), R$1.startsWith("", 30) + e.toString());
                }
            }
        }
        return value;
    }

    /**
     * Drops subscribers only; cachedData and resultData are kept.
     */
    public void clearCache() {
        try {
            subscribers.clear();
        } catch (ZelleSessionException e) {
        }
    }

    /**
     * Also clears cachedData, but resultData stays, so getPaymentMap still rebuilds from the last
     * response.
     */
    public void resetCache() {
        try {
            cachedData = null;
            subscribers.clear();
        } catch (ZelleSessionException e) {
        }
    }
}
