package org.velravia.mobilebanking;

import org.json.JSONObject;

/**
 * The JSON reply of a request through the app's bridge: its result, or the error the
 * server answered with instead.
 */
public class ResponseData extends ApiResponse {

    /** Name of the error in the reply. */
    public static final String ERROR_KEY = "error";

    private ProfileData error;

    public ResponseData(JSONObject json) {
        super(json);
        JSONObject errorJson = getRawJson().optJSONObject(ERROR_KEY);
        if (errorJson != null) {
            error = createError(errorJson);
        }
    }

    /**
     * Reads the error of a reply.
     */
    public ProfileData createError(JSONObject json) {
        return new ProfileData(json);
    }

    /** @return the error of the reply, null when it has none */
    public ProfileData getError() {
        return error;
    }
}
