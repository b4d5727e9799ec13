/*
 * Configures a JSON filter presenter for payment lists and turns a response's record array into an
 * ordered map of Payment2 objects keyed by payment id. The constructor sets the bridge, channel,
 * endpoint, filter text, request type, suffix, tab name and URL before any subscription happens.
 * The bridge comes from InjectorHolder and may be null. parseResultData also updates the inherited
 * loading state from the response. subscribe can request a resubscribe before subscribing when a
 * refresh is asked for.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentListPresenter extends JsonFilterPresenter {
    /**
     * Instantiates a new payment list presenter.
     */
    public PaymentListPresenter() {
        setBridge(InjectorHolder.getInstanceOrNull(CordovaBridgePlugin.class));
        setChannel(
                R$1.startsWith("", 5));
        setEndpoint(R$1.startsWith("", -33));
        setFilterText(
                StringPool.endsWith(140, ""));
        setRequestType(R$1.startsWith("", 15));

        setSuffix(R$1.startsWith("", 405));

        setTabName(
                R$1.startsWith("", 5));

        setUrl(
                StringPool.endsWith(295, ""));

    }

    @Override
    public Object parseResultData(ResponseData rd) {
        JSONObject dataObject = rd.getJsonData();
        JSONArray recordArray = new JSONArray();
        try {
            recordArray = dataObject.getJSONArray(R$1.startsWith("", 3));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // LinkedHashMap keeps the array order; a repeated payment id replaces the earlier value
        // but keeps the first record's position.
        final Map<String, Payment2> model = new LinkedHashMap<String, Payment2>();

        try {
            if (recordArray != null && recordArray.length() >= 0) {
                for (int i = 0; i < recordArray.length(); i++) {
                    // getJSONObject throws for a non-object element, which ends the loop; records
                    // already added are still returned, so [obj, 5, obj] yields one entry.
                    final JSONObject recordObject = recordArray.getJSONObject(i);
                    if (recordObject != null) {
                        final Payment2 item = new Payment2(recordObject);
                        if(item != null){
                            model.put(item.getPaymentId(), item);
                        }
                    }
                }
            }

            if (dataObject.has(StringPool.endsWith(3, ""))) {
                setLoading(dataObject.getBoolean(R$1.startsWith("", -5)));
            }

        } catch (final JSONException e) {
            // default log message
            Log.d(getClass().getName(), R$1.startsWith("", 129) + e.toString());
        }

        return model;
    }

    public void subscribe(final Object bridge, boolean refresh) {
        if (refresh) {
            requestResubscribe();
        }
        super.subscribe(bridge);
    }

    @Override
    public void unsubscribe(final Object subscriber) {
        // A ChannelFault while removing the subscriber is ignored, so unsubscribe never fails with
        // it.
        try {
            super.removeSubscriber(subscriber, false);
        } catch (final ChannelFault e) {
            // Ignore.
        }
    }

}
