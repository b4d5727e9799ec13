package org.velravia.mobilebanking;

import android.util.Log;

/**
 * The handler of replies that no caller asked for: a failed reply is logged, nothing is shown.
 */
public class DefaultErrorHandler implements ResponseHandler3, ErrorHandler {

    private static final String TAG = DefaultErrorHandler.class.getSimpleName();

    @Override
    public void handleResponse(ApiCallback callback) {
        if (callback.isSuccessful()) {
            return;
        }
        String url = callback.getResponse() != null ? callback.getResponse().request().urlString() : null;
        if (callback.getException() != null) {
            ErrorLogger.logException(callback.getException(), url);
        } else if (callback.getResponse() != null) {
            Log.e(TAG, callback.getResponse().code() + " " + url + " " + callback.getLabel());
        }
    }
}
