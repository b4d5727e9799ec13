/*
 * Implements BankingView for the phone app. Each show method builds a parameter map, usually
 * holding the injected LoginHandler plus that step's data, and opens the matching page through
 * NavigationManager. The terms and forced password change steps wrap the handler in a listener
 * object instead of passing it directly. Pages that need no data open without parameters, and a
 * completed login shows the injected TabHostFragment. The class keeps no state: the navigation
 * manager, the activity and the handler are looked up from InjectorHolder on every call, so they
 * must be registered before the login flow calls in.
 */
package nz.co.lorvario.phone.modules.login;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;

import androidx.versionedparcelable.R$1;

import java.util.HashMap;
import java.util.Map;

import nz.co.lorvario.phone.modules.login.fragments.ForceChangePasswordSuccessViewFragment;
import nz.co.lorvario.phone.modules.login.fragments.LockOutFragment;
import nz.co.lorvario.phone.modules.login.fragments.OtpDeviceChooserFragment;
import nz.co.lorvario.phone.modules.login.fragments.OtpPasscodeEntryFragment;
import nz.co.lorvario.phone.modules.login.fragments.RedirectToMWEnrolment;
import nz.co.lorvario.phone.modules.login.fragments.SiteKeyViewFragment;
import nz.co.lorvario.phone.modules.login.fragments.UsernameViewFragment;
import nz.co.lorvario.phone.ui.MFAViewFragment;
import nz.co.lorvario.phone.ui.TabHostFragment;
import nz.co.lorvario.service.modules.login.ui.ForceChangePasswordViewFragment;
import nz.co.lorvario.service.modules.login.ui.TermsAndConditionsViewFragment;
import nz.co.lorvario.toolkit.ui.MCDialogueManager;

import org.json.JSONObject;
import org.velravia.mobilebanking.BankingView;
import org.velravia.mobilebanking.BooleanCallback;
import org.velravia.mobilebanking.ChallengeData;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.LoginHandler;
import org.velravia.mobilebanking.NavBarTitleHost;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.OtpDevice;
import org.velravia.mobilebanking.PasswordChangeListener;
import org.velravia.mobilebanking.Strings;
import org.velravia.mobilebanking.TermsFragmentListener;

/**
 * The phone app's login screens: the view the login flow reports to. Each step opens its native
 * page through the NavigationManager, with the login handler that hands what the user enters back
 * to the flow; a completed login opens the tab host.
 */
public class PhoneLoginView implements BankingView {

    private static NavigationManager navigation() {
        return InjectorHolder.getRequiredInstance(NavigationManager.class);
    }

    /**
     * The activity is fetched from the navigation manager at each call, so it is whichever
     * activity the manager holds at that moment.
     */
    private static Activity activity() {
        return NavigationManager.getActivity(navigation());
    }

    private static LoginHandler handler() {
        return InjectorHolder.getRequiredInstance(LoginHandler.class);
    }

    /**
     * Used by the steps that take parameters: it creates the page, sets its parameters and then
     * shows it.
     */
    private static void open(Class<?> page, Map<String, Object> parameters) {
        navigation().createPage(page).setParameters(parameters).show();
    }

    @Override
    public void showLoginScreen(boolean siteKeyEnabled, boolean rememberMeEnabled, String labelText,
                                boolean useAlternativeUI, String hintText) {
        Map<String, Object> parameters = new HashMap<String, Object>();
        // The username page gets the handler, the site-key and remember-me switches, and a fixed
        // false flag.
        parameters.put(R$1.startsWith("", 3), handler());
        parameters.put(Strings.endsWith(-75, ""), siteKeyEnabled);
        parameters.put(R$1.startsWith("", -54), rememberMeEnabled);
        parameters.put(R$1.startsWith("", 2), false);
        open(UsernameViewFragment.class, parameters);
    }

    @Override
    public void showPasswordSiteKey(String textBelowImage, Bitmap siteKeyImage, String username) {
        Map<String, Object> parameters = new HashMap<String, Object>();
        // The site-key page gets the username, the caption text and the bitmap along with the
        // handler.
        parameters.put(Strings.endsWith(1647, ""), handler());
        parameters.put(Strings.endsWith(3, ""), username);
        parameters.put(R$1.startsWith("", -90), textBelowImage);
        parameters.put(Strings.endsWith(903, ""), siteKeyImage);
        open(SiteKeyViewFragment.class, parameters);
    }

    @Override
    public void showOtpPasscodeEntry() {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(Strings.endsWith(28, ""), handler());
        open(OtpPasscodeEntryFragment.class, parameters);
    }

    @Override
    public void showOtpDeviceSelector(OtpDevice[] devices) {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(R$1.startsWith("", 2035), handler());
        // The device array is put in the map as received, for the chooser page.
        parameters.put(R$1.startsWith("", 43), devices);
        open(OtpDeviceChooserFragment.class, parameters);
    }

    @Override
    public void showMFA(ChallengeData challenge) {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(Strings.endsWith(1525, ""), handler());
        parameters.put(R$1.startsWith("", 45), challenge);
        open(MFAViewFragment.class, parameters);
    }

    @Override
    public void showTerms(String terms) {
        // The terms page takes a TermsFragmentListener instead of the handler; setTermsHandler
        // links that listener to the login flow's handler.
        TermsFragmentListener listener = new TermsFragmentListener();
        listener.setTermsHandler(handler());
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(R$1.startsWith("", 147), listener);
        parameters.put(R$1.startsWith("", 6), terms);
        open(TermsAndConditionsViewFragment.class, parameters);
    }

    @Override
    public void showChangeOLBPassword() {
        // The forced password change page likewise gets a listener that carries the handler, not
        // the handler itself.
        PasswordChangeListener listener = new PasswordChangeListener();
        listener.setHandler(handler());
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(Strings.endsWith(95, ""), listener);
        open(ForceChangePasswordViewFragment.class, parameters);
    }

    @Override
    public void showChangeOLBPasswordSuccess() {
        // This page and the lock-out and enrolment pages below open with no parameters.
        navigation().createPage(ForceChangePasswordSuccessViewFragment.class).show();
    }

    @Override
    public void showLockOut() {
        navigation().createPage(LockOutFragment.class).show();
    }

    @Override
    public void redirectToMWEnrolment() {
        navigation().createPage(RedirectToMWEnrolment.class).show();
    }

    @Override
    public void onLoginSuccess(Context context) {
        // Shows the tab host the injector holds rather than creating a page through createPage.
        navigation().showFragment(InjectorHolder.getRequiredInstance(TabHostFragment.class));
    }

    @Override
    public void showMessage(boolean success, boolean retry, String message, final boolean startApp) {
        final Activity activity = activity();
        // Success messages get an empty title; failures use the shared error title.
        String title = success ? "" : activity.getString(nz.co.lorvario.service.R.string.shared_dialogErrorTitle);
        DialogInterface.OnClickListener onClose = null;
        // A close listener exists only for retry or startApp; otherwise the dialog closes and
        // nothing follows.
        if (retry || startApp) {
            onClose = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // starting the app again runs the version check; a retry starts the login again
                    if (startApp && activity instanceof BooleanCallback) {
                        ((BooleanCallback) activity).onResult(false);
                    } else {
                        // Runs for a retry, and also when startApp is set but the activity is not
                        // a BooleanCallback.
                        handler().restart(activity);
                    }
                }
            };
        }
        InjectorHolder.getRequiredInstance(MCDialogueManager.class).createDialogWithOneBtn(activity, title, message, onClose);
    }

    @Override
    public void dismissDialog() {
        InjectorHolder.getRequiredInstance(MCDialogueManager.class).dismissAllDialogues();
    }

    @Override
    public void refresh() {
        // Only a page that implements NavBarTitleHost reloads its data; any other current page is
        // left as it is.
        Fragment page = navigation().getCurrentFragment();
        if (page instanceof NavBarTitleHost) {
            ((NavBarTitleHost) page).loadData();
        }
    }

    @Override
    public void updateApplication(String url) {
        // The URL goes to whichever app handles ACTION_VIEW for it, such as a browser or an app
        // store.
        activity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void downloadBranding(JSONObject branding, ResultCallback callback) {
        // the app has no branding download (BrandingDownloadManager only names the branding
        // directory): the flow goes on with the branding it has
        callback.onResult(false);
    }

    @Override
    public void exitApp() {
        // Finishes the activity the navigation manager currently holds.
        activity().finish();
    }
}
