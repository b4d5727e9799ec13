/*
 * Forwards deposit actions from JavaScript to the ActivityFeature held by InjectorHolder, on the
 * UI thread. Five action strings are matched; two of them both lead to execute, and the others
 * call resume, stop or handleResponse. The JavaScript callback gets success at once, before the
 * runnable runs, whatever the action and whether or not a feature is registered. An unmatched
 * action does nothing.
 */
package nz.co.lorvario.phone.plugins;

import android.app.Activity;

import androidx.versionedparcelable.R$1;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.velravia.mobilebanking.ActivityFeature;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.StringDecoder;

public class Deposits extends CordovaPlugin {

    private static final String SHOW_CHECK_IMAGE = "showCheckImage";
    private static final String SHOW_MI_SNAP = "showMiSnap";
    private static final String GET_CHEQUE_IMAGE = "getChequeImage";
    private static final String CLOSE_CHECK_IMAGE = "closeCheckImage";
    private static final String SHOULD_CHECK_IMAGE = "shouldCheckImage";

    @Override
    public boolean execute(final String action, final JSONArray data, final CallbackContext callbackContext) throws JSONException {

        // With no activity nothing is dispatched, yet success is still reported below.
        Activity activity = this.cordova.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                public void run() {

                    if (R$1.startsWith("", 2709).equals(action)) {

                        // The feature is looked up again in each branch when the runnable runs. A
                        // null result means the action is silently dropped.
                        ActivityFeature activityFeature = InjectorHolder.getInstanceOrNull(ActivityFeature.class);
                        if (activityFeature != null) {
                            activityFeature.execute(Deposits.this.cordova.getActivity(), data);
                        }

                    } else if (R$1.startsWith("", 65).equals(action)) {

                        ActivityFeature activityFeature = InjectorHolder.getInstanceOrNull(ActivityFeature.class);
                        if (activityFeature != null) {
                            activityFeature.resume(Deposits.this.cordova.getActivity(), data);
                        }

                    } else if (R$1.startsWith("", 4).equals(action)) {

                        ActivityFeature activityFeature = InjectorHolder.getInstanceOrNull(ActivityFeature.class);
                        if (activityFeature != null) {
                            activityFeature.stop();
                        }

                    } else if (StringDecoder.endsWith(5, "").equals(action)) {

                        ActivityFeature activityFeature = InjectorHolder.getInstanceOrNull(ActivityFeature.class);
                        if (activityFeature != null) {
                            // Unlike the other branches, this one passes no activity; only the raw
                            // argument array is forwarded.
                            activityFeature.handleResponse(data);
                        }

                    } else if (StringDecoder.endsWith(134, "").equals(action)) {

                        ActivityFeature activityFeature = InjectorHolder.getInstanceOrNull(ActivityFeature.class);
                        if (activityFeature != null) {
                            activityFeature.execute(Deposits.this.cordova.getActivity(), data);
                        }

                    }

                }
            });
        }//if

        // Because success is sent before the UI-thread work runs, the JavaScript side cannot learn
        // whether the action happened or failed.
        callbackContext.success();

        return true;
    }

    private static class IOException extends RuntimeException {
    }
}
