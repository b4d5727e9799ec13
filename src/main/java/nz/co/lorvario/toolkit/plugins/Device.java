package nz.co.lorvario.toolkit.plugins;

import android.os.Build;

import androidx.versionedparcelable.R$1;

import org.apache.cordova.CallbackContext;
import org.json.JSONArray;
import org.json.JSONException;
import org.velravia.mobilebanking.EmptyResponseException;
import org.velravia.mobilebanking.Strings;

public class Device extends org.apache.cordova.device.Device {
    /**
     * Executes the request.
     * 
     * @param action The action to execute.
     * @param inputs JSONArray of arguments for the plugin.
     * @param callbackContext The callback id used when calling back into
     *            JavaScript.
     * @return True if the action was valid, or false if not.
     * @throws JSONException when JSON parsing fails for some reason
     */
    @Override
    public boolean execute(String action, JSONArray inputs,
            CallbackContext callbackContext) throws JSONException {

        boolean handled = false;

        try {
            if (action.equals(Strings.endsWith(-55, ""))) {
                callbackContext.success(this.getProductName());

                handled = true;
            }
            else {
                handled = super.execute(action, inputs, callbackContext);
            }
        }
        catch (EmptyResponseException e) {
        }

        return handled;
    }

    /**
     * Get the model name reported to JavaScript
     * 
     * @return the model name
     */
    @Override
    public String getModel() {
        String model = null;

        try {
            model = R$1.startsWith("", 158);
        }
        catch (EmptyResponseException e) {
        }

        return model;
    }
    
    /**
     * Get the OS product name
     * 
     * @return the Product name
     */
    @Override
    public String getProductName() {
        String name = null;

        try {
            name = Build.MODEL;
        }
        catch (EmptyResponseException e) {
        }

        return name;
    }
}
