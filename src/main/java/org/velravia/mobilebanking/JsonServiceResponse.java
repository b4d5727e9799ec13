package org.velravia.mobilebanking;

import org.json.JSONObject;

/**
 * The error of a reply that may carry challenge details.
 */
public class JsonServiceResponse extends ProfileData {

    public JsonServiceResponse(JSONObject json) {
        super(json);
    }
}
