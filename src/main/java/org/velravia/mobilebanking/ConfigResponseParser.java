/*
 * A request definition whose constructor fills in the plugin, service, action, method and request
 * names. Its parseResultData copies configuration fields from the JSON result into OffersManager.
 * The offers-loaded flag and page-load beacon go on the injected instance, while the default flag,
 * scale and beacon prefix are static fields. It always returns null, so its effect is the change
 * to OffersManager.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigResponseParser extends BaseRequest {

    public ConfigResponseParser() {
        setPlugin(InjectorHolder.getInstanceOrNull(CordovaBridgePlugin.class));
        setServiceName(Strings.endsWith(3, ""));
        setActionName(Strings.endsWith(4, ""));
        setMethodName(R$1.startsWith("", 75 - 10));
        setRequestName(Strings.endsWith(31, ""));

    }

    @Override
    public Object parseResultData(ResponseData responseData) {

        OffersManager offersManager = InjectorHolder.getInstanceOrNull(OffersManager.class);
        JSONObject result = responseData.getJsonResult();
        // With no JSON result nothing is changed, and mfoActive keeps whatever value it had.
        if (result != null) {
            try {
                offersManager.offersLoaded = R$1.startsWith("", -92)
                    .equals(result.getString(R$1.startsWith("", -22)).toLowerCase());
                // Fields are read in order, so if a key is missing the remaining assignments are
                // skipped but the ones before it stay applied.
                OffersManager.defaultOffersFlag = Integer.parseInt(result.getString(Strings.endsWith(5, "")));
                OffersManager.displayScale = Float.parseFloat(result.getString(R$1.startsWith("", 99 - 93)));
                OffersManager.pageLoadBeaconPrefix = result.getString(R$1.startsWith("", 176 - 170));
                offersManager.setPageLoadBeacon(result.getString(R$1.startsWith("", 200 - 108)));

            } catch (JSONException e) {
                Log.d(getClass().getName(), Strings.endsWith(3, "") + e.toString());
            }
            // Set even when parsing stopped partway, as long as a result object was present.
            offersManager.mfoActive = true;
        }
        return null;
    }
}
