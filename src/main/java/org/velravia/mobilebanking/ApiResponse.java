package org.velravia.mobilebanking;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The JSON reply of a request: its result, which is an object or an array.
 * The accessors of the object read the same result under the names the parsers use.
 */
public class ApiResponse {

    /** Name of the result in the reply. */
    public static final String RESULT_KEY = "result";

    private final JSONObject json;
    private final JSONObject resultObject;
    private final JSONArray resultArray;

    public ApiResponse(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
        Object result = this.json.opt(RESULT_KEY);
        this.resultObject = result instanceof JSONObject ? (JSONObject) result : null;
        this.resultArray = result instanceof JSONArray ? (JSONArray) result : null;
    }

    /** @return the whole reply */
    public JSONObject getRawJson() {
        return json;
    }

    public JSONObject getResponse() {
        return json;
    }

    /** @return the result when it is an object, else null */
    public JSONObject getResultObject() {
        return resultObject;
    }

    public JSONObject getBody() {
        return resultObject;
    }

    public JSONObject getData() {
        return resultObject;
    }

    public JSONObject getJson() {
        return resultObject;
    }

    public JSONObject getJsonBody() {
        return resultObject;
    }

    public JSONObject getJsonObject() {
        return resultObject;
    }

    public JSONObject getJsonData() {
        return resultObject;
    }

    public JSONObject getJsonResult() {
        return resultObject;
    }

    public JSONObject getResult() {
        return resultObject;
    }

    public JSONObject getPayload() {
        return resultObject;
    }

    public JSONObject getContent() {
        return resultObject;
    }

    /** @return the result when it is an array, else null */
    public JSONArray getResultArray() {
        return resultArray;
    }

    public JSONArray getJsonArray() {
        return resultArray;
    }
}
