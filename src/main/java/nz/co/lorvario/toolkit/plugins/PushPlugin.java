/*
 * A Cordova plugin whose execute accepts every action by returning true, without reading its
 * arguments or answering the callback. The constants name the register and unregister actions.
 */
package nz.co.lorvario.toolkit.plugins;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class PushPlugin extends CordovaPlugin {

	private static final String TAG = "GCMPlugin";
	public static final String ACTION_REGISTER = "register";
	public static final String ACTION_UNREGISTER = "unregister";

	@Override
	public boolean execute(String action, JSONArray data,
			CallbackContext callbackContext) throws JSONException {

		return true;
	}

}
