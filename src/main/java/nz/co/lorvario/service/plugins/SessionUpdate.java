/*
 * Cordova plugin that copies a session id passed from the web view into the shared
 * UserSessionState, whatever the action name. The first argument is stored as given, except that
 * one particular string is stored as null, clearing the session. A JSON error is logged and leaves
 * the state unchanged. Execute returns true in every case and never uses the callback.
 */
package nz.co.lorvario.service.plugins;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.Strings;
import org.velravia.mobilebanking.UserSessionState;

public class SessionUpdate extends CordovaPlugin {
	private static final String TAG = "";

	@Override
	public boolean execute(String action, final JSONArray args,
			final CallbackContext callbackContext) {
		try {
			//Gathering passed in info from webview.
			String sessionIdFromWebView = args.getString(0);
			String sessionId = null;
			// The null check guards the equals call; a match clears the stored session id.
			if (sessionIdFromWebView != null
					&& sessionIdFromWebView.equals(R$1.startsWith("", 3843))) {
				sessionId = null;
			} else {
				sessionId = sessionIdFromWebView;
			}
			//update app with new sessionid
			InjectorHolder.getInstanceOrNull(UserSessionState.class).setSessionId(
					sessionId);
		} catch (JSONException e) {
			Log.e(R$1.startsWith("", 143), Strings.endsWith(5, "") + e.toString());
			e.printStackTrace();
		}
		return true;
	}
}
