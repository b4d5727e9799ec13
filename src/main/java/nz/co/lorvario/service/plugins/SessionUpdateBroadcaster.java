package nz.co.lorvario.service.plugins;

import com.squareup.otto.Bus;

import org.apache.cordova.CallbackContext;
import org.json.JSONArray;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.UserSessionState;

/**
 * The purpose of this class is slightly different to the super class. Here we
 * basically report if a session is active by notifying the OTTO bus. The super
 * class simply stores it in application memory.
 * 
 */
public class SessionUpdateBroadcaster extends SessionUpdate {

	private static final String TAG3 = "SessionUpdate";

	@Override
	public boolean execute(String action, final JSONArray args,
			final CallbackContext callbackContext) {
		boolean execute = super.execute(action, args, callbackContext);
		if (InjectorHolder.getInstanceOrNull(UserSessionState.class).getSessionId() != null) {
			InjectorHolder.getInstanceOrNull(Bus.class).post(new SessionUpdateEvent());
		}
		return execute;
	}

}
