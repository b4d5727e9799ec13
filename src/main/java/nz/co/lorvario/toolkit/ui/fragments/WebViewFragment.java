/*
 * Shows the one shared AppWebView instance instead of inflating a view, and on pause makes its
 * parent drop the web view's focus.
 */
package nz.co.lorvario.toolkit.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.velravia.mobilebanking.AppWebView;

public class WebViewFragment extends FragmentBase {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
		// A View can have only one parent, so the web view is removed from its previous container
		// before it is returned for reattachment.
		ViewGroup parentGroup = (ViewGroup) AppWebView.getInstance().getParent();
        if (parentGroup != null) {
            parentGroup.removeView(AppWebView.getInstance());
        }
		return AppWebView.getInstance();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		final View theWebView = AppWebView.getInstance();
		if (theWebView != null) {
			ViewGroup parent = (ViewGroup) theWebView.getParent();
			if (parent != null) {			
				parent.clearChildFocus(theWebView);
			}
		}
	}
}
