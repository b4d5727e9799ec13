/*
 * Handles two JavaScript actions on the UI thread. One points the plugin's own NativeNavigationBar
 * at the current activity and shows it using the argument array. The other passes the arguments to
 * the static setShowLoginMenu. The first action name is matched exactly and the second ignoring
 * case, and success is returned at once.
 */
package nz.co.lorvario.phone.plugins;

import android.app.Activity;

import androidx.versionedparcelable.R$1;

import nz.co.lorvario.phone.ui.NativeNavigationBar;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.velravia.mobilebanking.StringDecoder;

public class TitleBar extends CordovaPlugin {

	private static final String SHOW_NAVIGATION_BAR = "showNavigationBar";

	private static final String SET_SHOW_LOGIN_MENU = "setShowLoginMenu";

	/**
	 * One bar object per plugin instance, reused across calls. Its context is refreshed just
	 * before each show, so it always uses the current activity.
	 */
	private NativeNavigationBar navigationBar = new NativeNavigationBar();

	@Override
	public boolean execute(final String action, final JSONArray data, final CallbackContext callbackContext) throws JSONException {

		Activity activity = this.cordova.getActivity();
		if (activity != null) {
			activity.runOnUiThread(new Runnable() {
				public void run() {

					if (R$1.startsWith("", 138).equals(action)) {

						navigationBar.setCtx(TitleBar.this.cordova.getActivity());
						navigationBar.showNavigationBar(data);

					} else if (StringDecoder.endsWith(3, "").equalsIgnoreCase(action)) {

						// Called on the class rather than on navigationBar, so it works without a
						// prior show and without setting a context.
						NativeNavigationBar.setShowLoginMenu(data);

					}

				}
			});
		}//if

		// Sent without waiting for the runnable, and also when there is no activity or the action
		// matched nothing.
		callbackContext.success();

		return true;
	}

	private static class IOException extends RuntimeException {
	}
}
