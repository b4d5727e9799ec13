/*
 * Forwards two actions to the ContactDataReader held by InjectorHolder on the UI thread: one
 * starts reading a device contact with the current activity, and the other closes that activity.
 * Success is reported to JavaScript immediately, and any exception thrown inside the runnable is
 * discarded.
 */
package nz.co.lorvario.phone.plugins;

import android.app.Activity;

import androidx.versionedparcelable.R$1;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.velravia.mobilebanking.ContactDataReader;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.StringDecoder;

public class DeviceContacts extends CordovaPlugin {

    private static final String GET_DEVICE_CONTACT = "getDeviceContact";
    private static final String FINISH_GET_DEVICE_CONTACT = "finishGetDeviceContact";

    @Override
    public boolean execute(final String action, final JSONArray data, final CallbackContext callbackContext) throws JSONException {

        Activity activity = this.cordova.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {

                        // An action that matches neither string does nothing and still gets the
                        // success reply.
                        if (R$1.startsWith("", 31).equals(action)) {

                            ContactDataReader contactDataReader = InjectorHolder.getInstanceOrNull(ContactDataReader.class);
                            if (contactDataReader != null) {
                                contactDataReader.getDeviceContact(DeviceContacts.this.cordova.getActivity());
                            }

                        } else if (StringDecoder.endsWith(2989, "").equals(action)) {

                            ContactDataReader contactDataReader = InjectorHolder.getInstanceOrNull(ContactDataReader.class);
                            if (contactDataReader != null) {
                                contactDataReader.closeActivity(DeviceContacts.this.cordova.getActivity());
                            }

                        }
                    } catch (java.lang.Exception e) {
                    }

                }
            });
        }//if

        // Sent before the runnable runs, so reader failures never reach the JavaScript caller.
        callbackContext.success();

        return true;
    }

    /**
     * This nested class shadows java.lang.Exception in this file, which is why the catch in
     * execute must name java.lang.Exception in full to catch every exception.
     */
    private static class Exception extends RuntimeException {

    }
}
