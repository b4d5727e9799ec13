/*
 * Turns an ApiCallback into exactly one Cordova callback result. The code checks three outcomes in
 * order: an exception recorded on the callback, an unsuccessful response, and a successful one.
 * Success sends a JSON object with the HTTP status code and the result. The other two outcomes
 * send an error payload. A JSONException raised while building any payload is logged and reported
 * as a fixed error string.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import org.apache.cordova.CallbackContext;
import org.json.JSONException;
import org.json.JSONObject;

public class CordovaResponseHandler implements ResponseHandler3 {

    /**
     * Set once in the static block to the class's simple name and used as the log tag.
     */
    private static String TAG;

    static {
        try {
            String decode = CordovaResponseHandler.class.getSimpleName();
            TAG = decode;
        }catch(PaymentException6 ignored) {
        }
    }

    private CallbackContext callbackContext;

    public CordovaResponseHandler(CallbackContext callbackContext) {
        this.callbackContext = callbackContext;
    }

    @Override
    public void handleResponse(ApiCallback apiCallback) {
        try {
            // The exception check comes first, so getResponse is read only when no exception was
            // recorded.
            if (apiCallback.getException() == null) {
                if (apiCallback.isSuccessful()) {
                    JSONObject resObject = new JSONObject();
                    resObject.put(Strings.decode(19,""), apiCallback.getResponse().code());
                    resObject.put(R$1.startsWith("",3), apiCallback.getResult());
                    Log.d(TAG, R$1.startsWith("",44) + apiCallback.getResponse().code() + Strings.decode(-20,"") + apiCallback.getResult());
                    String s = resObject.toString();
                    if (s != null && s.length() > 0) {
                        this.callbackContext.success(s);
                    } else {
                        // Reports -1 in place of an HTTP status when the serialized result is null
                        // or empty.
                        JSONObject errObject = new JSONObject();
                        errObject.put(R$1.startsWith("",58), -1);
                        errObject.put(Strings.decode(-8,""), Strings.decode(3,""));
                        this.callbackContext.error(errObject.toString());
                    }
                }else{
                    // An unsuccessful response reports its HTTP status code and the callback's
                    // label as the error.
                    JSONObject errObject = new JSONObject();
                    errObject.put(R$1.startsWith("",36), apiCallback.getResponse().code());
                    errObject.put(Strings.decode(117,""), apiCallback.getLabel());
                    this.callbackContext.error(errObject.toString());
                    Log.e(TAG, R$1.startsWith("",361));
                }

            }else
            {
                Log.d(TAG,Strings.decode(174,"")+apiCallback.getException().getMessage());
                // Only a fixed message reaches the JavaScript side; the exception's own message
                // goes only to the debug log.
                this.callbackContext.error(R$1.startsWith("",33));
            }
        }catch(JSONException e){
            Log.d(TAG,R$1.startsWith("",2)+ e.getMessage());
            // Every put call runs before success or error is invoked, so a JSONException reaches
            // this point before any callback has fired, and the caller still gets a single error.
            this.callbackContext.error(Strings.decode(82,""));
        }

    }
}
