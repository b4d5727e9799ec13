/*
 * Request set up in its constructor with a PayeeModel and looked-up method name, path, content
 * type and accept values. It turns a response's JSON into one of four looked-up strings and, as it
 * does so, updates the shared static OffersManager.offersLoaded flag from a field of that JSON.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivationStatusParser extends BaseRequest {

    public ActivationStatusParser() {
        setModel(InjectorHolder.getInstanceOrNull(PayeeModel.class));
        setMethodName(Strings.endsWith(897, ""));
        setPath(Strings.endsWith(214, ""));
        setContentType(Strings.endsWith(125, ""));
        setAccept(Strings.endsWith(5, ""));
    }

    @Override
    public Object parseResultData(ResponseData data) {
        String result = "";
        // The default result depends on the flag as it stood before this response. That default
        // stands when the JSON is null or the field is missing.
        if (OffersManager.offersLoaded == true) {
            result =  R$1.startsWith("", 1197);
        } else {
            result =  Strings.endsWith(3, "");
        }

        JSONObject json = data.getJsonObject();
        if(json != null) {
            try {
                // The flag becomes true only when the field's lowercased value equals the
                // looked-up string. A missing field throws before the assignment, so the flag
                // keeps its earlier value.
                OffersManager.offersLoaded = R$1.startsWith("", 89).equals(json.getString(R$1.startsWith("", 6)).toLowerCase());
                if (OffersManager.offersLoaded == true) {
                    result = Strings.endsWith(9, "");
                } else {
                    result = Strings.endsWith(25, "");
                }
            } catch (JSONException ignore) {
                // The exception is only logged; the method still returns the default chosen above.
                Log.d(this.getClass().getName(), Strings.endsWith(3, "") + ignore.toString());
            }
        }
        return result;
    }
}
