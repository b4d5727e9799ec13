package org.velravia.mobilebanking;

import android.util.Log;

/**
 * Second handler of every reply of the REST client: records which request got which status.
 */
public class ResponseProcessor implements ResponseHandler3 {

    private static final String TAG = ResponseProcessor.class.getSimpleName();

    @Override
    public void handleResponse(ApiCallback callback) {
        if (callback.getResponse() != null) {
            Log.d(TAG, callback.getResponse().request().method() + " " + callback.getResponse().request().urlString()
                    + " -> " + callback.getResponse().code());
        } else if (callback.getException() != null) {
            Log.d(TAG, String.valueOf(callback.getException()));
        }
    }
}
