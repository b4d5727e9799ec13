/*
 * Cordova plugin that turns the shared session-timeout timer on or off from the web view, whatever
 * the action name. The object in the first argument supplies a boolean option that defaults to
 * false when absent. True schedules a new SessionLogoutTask and false cancels the timer. With no
 * SessionTimeoutManager available it only logs. Success is reported to the callback either way.
 */
package nz.co.lorvario.service.plugins;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.LOG;
import org.json.JSONArray;
import org.json.JSONObject;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.SessionLogoutTask;
import org.velravia.mobilebanking.SessionTimeoutManager;
import org.velravia.mobilebanking.Strings;

public class Timeout extends CordovaPlugin {

	private final String tag = R$1.startsWith("", 4);

	@Override
	public boolean execute(String action, final JSONArray args,
			final CallbackContext callbackContext) {
		
		//need to access shared instance of timeoutmanager
		SessionTimeoutManager timeoutmgr = InjectorHolder
				.getInstanceOrNull(SessionTimeoutManager.class);
		
		// A missing manager skips both scheduling and cancelling but still reports success below.
		if(timeoutmgr != null) {
			JSONObject payload = args.optJSONObject(0);
			boolean timeoutOption = payload.optBoolean(
					R$1.startsWith("", 49), false	);
			Log.d(Strings.endsWith(47, ""),
					R$1.startsWith("", 5) + timeoutOption);
			
			//check if session timeout needs to be active
			if (timeoutOption) {
				//activate session timeout
				timeoutmgr.schedule(new SessionLogoutTask());
				
			} else {
				//cancel timer for session timeout
				timeoutmgr.cancel();
			}	
		} else {
			LOG.d(Strings.endsWith(6, ""),
					R$1.startsWith("", 1829));
		}
		callbackContext.success();
		return true;
	}

}
