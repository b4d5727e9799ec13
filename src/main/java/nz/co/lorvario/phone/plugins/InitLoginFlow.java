/*
 * Ignores both the action and the arguments. On every call it initializes the LoginFlowController
 * if one is registered, then hands the auth code from UserSessionState to the PushAlertManager,
 * and reports success. The work runs directly on the thread that invokes execute, not on the UI
 * thread.
 */
package nz.co.lorvario.phone.plugins;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.velravia.mobilebanking.UserSessionState;
import org.velravia.mobilebanking.LoginFlowController;
import org.velravia.mobilebanking.PushAlertManager;
import org.velravia.mobilebanking.InjectorHolder;

public class InitLoginFlow extends CordovaPlugin {

	@Override
	public boolean execute(final String action, final JSONArray data, final CallbackContext callbackContext) {

		LoginFlowController loginFlowController = InjectorHolder.getInstanceOrNull(LoginFlowController.class);

		if (loginFlowController != null) {
			loginFlowController.initialize();
		}

		PushAlertManager pushAlertManager = InjectorHolder.getInstanceOrNull(PushAlertManager.class);
		if (pushAlertManager != null) {
			// The UserSessionState lookup is dereferenced without a null check, so this requires
			// UserSessionState to be registered whenever PushAlertManager is.
			pushAlertManager.setAuthCode(InjectorHolder.getInstanceOrNull(UserSessionState.class).getAuthCode(), pushAlertManager);
		}

		callbackContext.success();
		return true;
	}

	private static class IOException extends RuntimeException {
	}
}
