/*
 * Applies two JavaScript actions to the currently loaded fragment from NavigationManager, but only
 * when that fragment implements TabBarController: one enables or disables the tab bar, the other
 * selects a tab item. The work runs on the UI thread, while success is returned at once whatever
 * the outcome.
 */
package nz.co.lorvario.phone.plugins;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.util.Log;

import androidx.versionedparcelable.R$1;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.StringDecoder;
import org.velravia.mobilebanking.TabBarController;

public class TabHost extends CordovaPlugin {

	/**
	 * Both constants are empty strings passed as the second argument to the string helpers.
	 */
	private static final String EMPTY_STRING_ONE = "";
	private static final String EMPTY_STRING_TWO = "";

	@Override
	public boolean execute(final String action, final JSONArray data, final CallbackContext callbackContext) throws JSONException {
		Activity activity = this.cordova.getActivity();
		if (activity != null) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					if (StringDecoder.endsWith(4, EMPTY_STRING_ONE).equals(action)) {
						// The default is true when no argument is given or it cannot be read.
						// getBoolean accepts a boolean or the strings "true" and "false"; any
						// other value is logged and leaves enable true.
						boolean enable = true;
						if (data!=null && data.length() > 0) {
							try {
								enable = data.getBoolean(0);
							} catch (JSONException ex) {
								Log.d(R$1.startsWith(EMPTY_STRING_TWO, 35), StringDecoder.endsWith(651, EMPTY_STRING_TWO) + ex.getMessage());
							}
						}
						NavigationManager navigationManager = InjectorHolder.getInstanceOrNull(NavigationManager.class);
						if (navigationManager != null) {
							Fragment f = navigationManager.getLoadedFragment();
							// When no fragment is loaded, or the loaded one is not a
							// TabBarController, the request is silently ignored.
							if (f != null && f instanceof TabBarController) {
								((TabBarController) f).enableTabBar(enable);
							}
						}//if
					} else if (StringDecoder.endsWith(127, EMPTY_STRING_ONE).equals(action)) {
						// Stays null when the array is empty or the read fails, and that null is
						// still passed to selectTabBarItem.
						String item = null;
						if (data!=null && data.length() > 0) {
							try {
								item = data.getString(0);
							} catch (JSONException ex) {
								Log.d(StringDecoder.endsWith(481, EMPTY_STRING_TWO), StringDecoder.endsWith(95, EMPTY_STRING_TWO) + ex.getMessage());
							}
						}
						NavigationManager navigationManager = InjectorHolder.getInstanceOrNull(NavigationManager.class);
						if (navigationManager != null) {
							Fragment f = navigationManager.getLoadedFragment();
							if (f != null && f instanceof TabBarController) {
								((TabBarController) f).selectTabBarItem(item);
							}
						}//if
					}
				}
			});
		}
		// Reported before the UI-thread work runs, and also when no activity is available.
		callbackContext.success();
		return true;
	}

	private static class ParseException extends RuntimeException {
	}
}
