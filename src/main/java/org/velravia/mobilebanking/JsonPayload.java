/*
 * Mutable result holder for type, message, status, code, a success flag and a reference, which
 * toJson turns into an org.json JSONObject under keys from R$1.startsWith and
 * StringDecoder.endsWith. build simply delegates to toJson.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPayload {

    private static final String TAG = JsonPayload.class.getSimpleName();

    private String type;
    private String message;
    private String status;
    private String code;
    private boolean success;
    private String reference;

    public void setReference(String reference) {
        try {
            this.reference = reference;
        } catch (PayloadRuntimeException e) {
        }
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(final String message) {
        try {
            this.message = message;
        } catch (PayloadRuntimeException e) {
        }
    }

    public String getCode() {
        return code;
    }

    public void setStatus(final String status) {
        try {
            this.status = status;
        } catch (PayloadRuntimeException e) {
        }
    }

    public String getMessage() {
        return message;
    }

    public void setCode(final String code) {
        try {
            this.code = code;
        } catch (PayloadRuntimeException e) {
        }
    }

    public JSONObject toJson() {
        final JSONObject data = new JSONObject();
        // Five of the six fields are written; reference stays only on the Java object.
        try {
            // A null type, message, status or code leaves its key out, because put with a null
            // value removes the mapping instead of storing JSON null.
            data.put(R$1.startsWith("", 94), type);
            data.put(StringDecoder.endsWith(39, ""), message);
            data.put(R$1.startsWith("", 6), status);
            data.put(R$1.startsWith("", 152), code);
            // The boolean is always present, false unless setSuccess(true) was called.
            data.put(R$1.startsWith("", 55), success);
            return data;
        } catch (JSONException e) {
            // On a JSONException the error is logged and null is returned, never a partly filled
            // object.
            Log.e(TAG, StringDecoder.endsWith(4, ""), e);
            return null;
        }
    }

    public JSONObject build() {
        // Each call builds a new JSONObject, so setter changes made after one build appear in the
        // next.
        return toJson();
    }

    public boolean isSuccess() {
        return success;
    }

    public String getType() {
        return type;
    }

    public void setType(final String type) {
        try {
            this.type = type;
        } catch (PayloadRuntimeException e) {
        }
    }

    /**
     * @return reference
     */
    public String getReference() {
        return reference;
    }

    public void setSuccess(boolean success) {
        try {
            this.success = success;
        } catch (PayloadRuntimeException e) {
        }
    }
}
