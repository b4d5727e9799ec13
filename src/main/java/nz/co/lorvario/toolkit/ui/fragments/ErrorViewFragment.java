/*
 * Abstract error screen that takes its title and message from the navigation parameter map and
 * hides any loading spinner once attached; getTitle returns the stored title, which FragmentBase
 * puts into the nav bar.
 */
package nz.co.lorvario.toolkit.ui.fragments;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import java.util.Map;

import nz.co.lorvario.toolkit.ui.LoadingOverlay;

import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.Strings;

/**
 * A simple error message view.
 * 
 */
public abstract class ErrorViewFragment extends FragmentBase {

	public static final String KEY_MESSAGE = "message";
	public static final String KEY_TITLE = "title";

	public String title;
	public String message;

	@Override
	public String getTitle(FragmentActivity activity) {
		return title;
	}
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// force hide the loading spinner
		LoadingOverlay loadingOverlay = InjectorHolder.getRequiredInstance(LoadingOverlay.class);
		FragmentActivity activity = getActivity();
		// Both the injected overlay and the activity are checked, since either may be null.
		if ((loadingOverlay != null) && (activity != null)) {
			loadingOverlay.forceHideLoading(activity);
		}
	}
	
	@Override
	public void parseParameters(Map<String, Object> parameterMap) {
		// A null map leaves both fields unchanged, but a missing entry makes get return null and
		// toString throw.
		if (parameterMap != null) {
			title = parameterMap.get(Strings.endsWith(-1, "")).toString();
			message = parameterMap.get(Strings.endsWith(-93, "navufol")).toString();
		}
	}
}
