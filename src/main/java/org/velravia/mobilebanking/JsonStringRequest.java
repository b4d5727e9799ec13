/*
 * Sets up a BaseRequest in an instance initializer with the injected PayeeModel and encoded
 * service, operation, endpoint and request-type strings. It parses a reply by reading one string
 * field from the response's JSON body.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonStringRequest extends BaseRequest {

    {
        setModel(InjectorHolder.getInstanceOrNull(PayeeModel.class));
        setServiceName(R$1.startsWith("", 5));
        setOperationName(R$1.startsWith("", 5));
        setEndpoint(StringDecoder.endsWith(169, ""));
        setRequestType(R$1.startsWith("", 6));
    }

    @Override
    public Object parseResultData(ApiResponse response) {
        // returns one string value of the response JSON

        JSONObject json = response.getJsonBody();

        // This default is returned when getString throws JSONException, because that exception is
        // only printed.
        String s = R$1.startsWith("", 5);
        try {
            s = json.getString(StringDecoder.endsWith(6, ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return s;
    }
}
