/*
 * Request that sends one log entry, made of a type and a message, to a service resolved from the
 * injector. The constructor fixes the class name, action, endpoint and operation. sendLog packs
 * the entry into a one-element JSON array and dispatches it with the given tag and listener.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogRequest extends BaseRequest {

    public LogRequest() {
        // The service is null if no injector has been created yet.
        setService(InjectorHolder.getInstanceOrNull(CordovaBridgePlugin.class));
        setClassName(Strings.decode(3,""));
        setAction(R$1.startsWith("",2703));
        setEndpoint(Strings.decode(-38,""));
        setOperation(Strings.decode(2537,""));
    }

    public void sendLog(String logType, String logMessage, OtpPasscodeListener callback, String requestTag) {
        JSONObject logObject = new JSONObject();
        try {
            logObject.put(R$1.startsWith("",209), logType);
            logObject.put(Strings.decode(3213,""), logMessage);
        } catch (JSONException e) {
            // A failed put is only logged, and the request is still sent with whatever fields were
            // added.
            Log.d(R$1.startsWith("",98), Strings.decode(5,"") + e.toString());
        }

        setRequestTag(requestTag);
        setListener(callback);
        JSONArray params = new JSONArray();
        params.put(logObject);

        dispatchWithParams(params);
    }

    @Override
    public Object parseResultData(ResponseData request) {
        // The response content is ignored, and every result parses to the same fixed string.
        return Strings.decode(3,"");
    }
}
