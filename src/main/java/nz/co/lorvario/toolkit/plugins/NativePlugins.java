package nz.co.lorvario.toolkit.plugins;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Base of the plugins through which the web pages start native features. A subclass starts the
 * feature an action names and then hands the call on here, which acknowledges it to the page.
 */
public class NativePlugins extends CordovaPlugin {

	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
		callbackContext.success();
		return true;
	}

}
