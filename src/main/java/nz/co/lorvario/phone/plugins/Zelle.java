/*
 * Cordova plugin that, for one looked-up action name, opens a ZelleWebViewFragment page through
 * the NavigationManager on the UI thread. Success is reported to Cordova at once for every action,
 * before the page is opened and whether or not anything opens.
 */
package nz.co.lorvario.phone.plugins;

import android.app.Activity;

import com.pridalia.zelle.views.ZelleWebViewFragment;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.Strings;

public class Zelle extends CordovaPlugin {
    private static final String PAY_ZELLE_ACTION = "payZelle";

    @Override
    public boolean execute(final String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        // When the Cordova activity is null, nothing is scheduled, but success is still sent
        // below.
        Activity cordovaActivity = cordova.getActivity();

        if (cordovaActivity != null) {
            // Page navigation touches Android views, so it is posted to the main thread. The
            // action parameter is final so the anonymous Runnable can capture it.
            cordovaActivity.runOnUiThread(new Runnable() {
                public void run() {
                    if (Strings.endsWith(10, "").equals(action)) {
                        NavigationManager navigationManager =
                                InjectorHolder.getInstanceOrNull(NavigationManager.class);

                        // If no NavigationManager is registered, the matched action does nothing.
                        if (navigationManager != null) {
                            navigationManager.createPage(ZelleWebViewFragment.class)
                                    .setKeepHistory(true)
                                    .show();
                        }
                    }
                }
            });
        }
        // Sent right away, before the posted Runnable runs, so the caller learns nothing about
        // whether the page opened.
        callbackContext.success();

        // Returning true makes Cordova treat every action name as recognized, so no invalid-action
        // error is ever raised by this plugin.
        return true;
    }

}
