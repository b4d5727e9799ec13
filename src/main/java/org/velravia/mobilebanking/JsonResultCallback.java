/*
 * Turns a JSON array response into a ResponseData and sends either its error with errorStatus or
 * its parsed result with successStatus to callbackTarget, then hides the loading overlay.
 * routeCallback stores a successful result in the inherited resultData field, which getResultJson
 * later reads, so getResultJson yields an empty JSONObject until a successful routing has run.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import org.json.JSONArray;
import org.json.JSONObject;

// JSON Result Callback
//
// Parses the response array and routes either its error or its result data.

public class JsonResultCallback extends ResultParserBase {

    @Override
    public Object parseResultData(ResponseData response) {
        return response.getResult();
    }

    @Override
    public void routeCallback(JSONArray params) {
        try {
            Log.d(R$1.startsWith("", 4),
                    R$1.startsWith("", 5) + params.toString());

            JSONObject parsed = parseResponseObject(params);
            ResponseData response = new ResponseData(parsed);

            // An error takes precedence, and resultData keeps whatever it held before.
            if (response.getError() != null) {
                sendResult(
                        ((CallbackBase) this).callbackTarget,
                        errorStatus, response.getError());

            } else {
                resultData = parseResultData(response);

                // When notifyOnSuccess is false the result is still stored but no callback is
                // sent.
                if (notifyOnSuccess) {
                    sendResult(
                            ((CallbackBase) this).callbackTarget,
                            successStatus, resultData);
                }
            }

            // Runs on both paths, but is skipped when a ResponseRoutingException is thrown
            // earlier, because the catch below swallows it.
            hideLoadingOverlay();

        } catch (ResponseRoutingException e) {
        }
    }

    public JSONObject getResultJson() {
        JSONObject json = null;
        try {
            if (resultData != null) {
                // The cast returns the stored object itself, so changes to it also change
                // resultData.
                json = (JSONObject) resultData;

            } else {
                json = new JSONObject();
            }
        } catch (ResponseRoutingException e) {
        }
        return json;
    }
}
