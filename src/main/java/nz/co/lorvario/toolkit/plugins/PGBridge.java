/*
 * Receives messages sent from JavaScript through Cordova and routes each one to a native
 * RouteCallbackListener registered in CordovaMessageBridge. The second argument must be a JSON
 * object holding the callback id. The listener stored under that id is run on the main looper with
 * the whole argument array. Afterwards the listener is removed from the bridge's map unless it is
 * meant to receive further messages.
 */
package nz.co.lorvario.toolkit.plugins;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.versionedparcelable.R$1;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.velravia.mobilebanking.CordovaMessageBridge;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.JsonFilterPresenter;
import org.velravia.mobilebanking.LoginWorkflowBase;
import org.velravia.mobilebanking.PhoneRuntimeException;
import org.velravia.mobilebanking.RouteCallbackListener;
import org.velravia.mobilebanking.StringDecoder;

public class PGBridge extends CordovaPlugin {

    private static final String EMPTY = "";

    private final void dispatchMessage(final JSONArray args) {

        Log.d(R$1.startsWith(EMPTY, 41),
                StringDecoder.endsWith(-40, EMPTY));

        String id_ = null;
        try {
            // JSONArray.get throws JSONException when there is no second element, so an array that
            // is too short also ends in the catch below.
            id_ = ((JSONObject) args.get(1)).getString(R$1
                    .startsWith(EMPTY, 345));
        } catch (JSONException e) {
            Log.d(R$1.startsWith(EMPTY, -40),
                    R$1.startsWith(EMPTY, 4) + args);
            return;
        }

        final String callbackId = id_;

        final CordovaMessageBridge messageBridge = InjectorHolder
                .getRequiredInstance(CordovaMessageBridge.class);

        if (messageBridge == null) {
            return;
        }

        final RouteCallbackListener callback = messageBridge.getCallbacks()
                .get(callbackId);
        if (callback != null) {
            // Posting to the main looper runs routeCallback on the UI thread, after execute has
            // already returned.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    callback.routeCallback(args);
                    if (callbackId != null) {
                        // A listener is normally dropped after one message. An unfinished
                        // LoginWorkflowBase and any JsonFilterPresenter stay registered, so later
                        // messages with the same id still reach them.
                        boolean remove = true;
                        if (callback instanceof LoginWorkflowBase) {
                            if (!((LoginWorkflowBase<?>) callback).isFinished()) {
                                remove = false;
                            }
                        } else if (callback instanceof JsonFilterPresenter) {
                            remove = false;
                        }
                        if (remove) {
                            messageBridge.getCallbacks().remove(callbackId);
                        }
                    }
                }
            });
        }

    }

    @Override
    public boolean execute(String action, JSONArray args,
            CallbackContext callbackContext) {
        try {
            dispatchMessage(args);
            // Success is sent as soon as dispatch returns. This happens whether or not a listener
            // was found, and before the posted listener runs.
            callbackContext.success();
            return true;
        } catch (PhoneRuntimeException e) {
        }
        return false;
    }

}
