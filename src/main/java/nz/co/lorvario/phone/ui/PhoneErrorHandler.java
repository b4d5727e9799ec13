/*
 * Puts the full-screen error pages on screen through the shared NavigationManager. Plain errors
 * and tamper errors both become a MobilitiErrorFragment, with title and message set directly on
 * its fields. Version errors become a VersionErrorFragment built from arguments. Every path ends
 * in show, which points the manager at the given activity before handing it the page.
 */
package nz.co.lorvario.phone.ui;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.velravia.mobilebanking.ErrorHandler;
import org.velravia.mobilebanking.ErrorScreenNavigator;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.TamperAlertView;

/**
 * Shows the full-screen errors of the phone app: a plain error, the version error (update
 * needed or offered) and the error for a tampered app.
 */
public class PhoneErrorHandler implements ErrorHandler, TamperAlertView, ErrorScreenNavigator {

    @Override
    public void showErrorScreen(Activity activity, String title, String message) {
        MobilitiErrorFragment fragment = new MobilitiErrorFragment();
        fragment.title = title;
        fragment.message = message;
        show(activity, fragment);
    }

    public void showVersionErrorScreen(Activity activity, String title, String message, String versionText,
            String versionLink, boolean forceUpdate) {
        // When forceUpdate is true the page hides its cancel button, so updating is the only
        // action left.
        show(activity, VersionErrorFragment.newInstance(title, message, versionText, versionLink, forceUpdate));
    }

    @Override
    public void showTamperDetectionErrorScreen(Activity activity, String title, String msg) {
        // A tamper error looks exactly like any other error page.
        showErrorScreen(activity, title, msg);
    }

    private final void show(Activity activity, Fragment fragment) {
        // With no NavigationManager bound, nothing is shown.
        NavigationManager navigationManager = InjectorHolder.getInstanceOrNull(NavigationManager.class);
        if (navigationManager != null) {
            // The activity must be a FragmentActivity; any other Activity fails this cast with a
            // ClassCastException.
            navigationManager.setActivity((FragmentActivity) activity);
            navigationManager.showFragment(fragment);
        }
    }
}
