/*
 * Hosts the enrolment web page inside the login flow. When its view is built, it reads the
 * enrolment URL from app preferences and the session id from the session state, then has the
 * shared EnrollmentWebManager load that URL with a session cookie. The fragment registers itself
 * with that manager as load callback and session holder, so a finished load triggers a timeout
 * warning and restart requests reach the login handler. That handler comes from the setter or,
 * failing that, from the injector on first use.
 */
package nz.co.lorvario.phone.modules.login.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.versionedparcelable.R$1;

import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.ConfigurationException3;
import org.velravia.mobilebanking.DmaRestarter;
import org.velravia.mobilebanking.EnrollmentWebManager;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.LoginHandler;
import org.velravia.mobilebanking.R;
import org.velravia.mobilebanking.LoginConfiguration;
import org.velravia.mobilebanking.AppPreferences;
import org.velravia.mobilebanking.Strings;
import org.velravia.mobilebanking.TransactionMarker;
import org.velravia.mobilebanking.UserSessionState;
import org.velravia.mobilebanking.WebViewLoadListener;

public class RedirectToMWEnrolment extends FragmentBase implements WebViewLoadListener, DmaRestarter, TransactionMarker {

    /**
     * Public and settable; getLoginFlowController fills it from the injector on first use when
     * nothing was set.
     */
    public LoginHandler loginFlowController;
    private LoginConfiguration enrolmentCallback;
    private WebView webView;

    public RedirectToMWEnrolment() {
        this.enrolmentCallback = null;
    }

    @Override
    public void didFinishLoadingWebViewWithParameters() {
        try {
            EnrollmentWebManager.getInstance().notifyTimeoutWarning();
        } catch (ConfigurationException3 e) {}
    }

    /**
     * The callback, URL and session holder are registered and the manager marked ready before the
     * web view is configured and the page loaded, so this fragment is already registered when the
     * load starts.
     */
    public void loadEnrolmentPage(String url, String sessionCookie) {
        try {
            EnrollmentWebManager enrollmentWebManager = EnrollmentWebManager.getInstance();
            enrollmentWebManager.setCallback(this);
            enrollmentWebManager.setCurrentUrl(url);
            enrollmentWebManager.setSessionState(this);
            enrollmentWebManager.setReady(true);
            enrollmentWebManager.configureWebView();
            enrollmentWebManager.loadUrlWithCookies(url, sessionCookie);
        } catch (ConfigurationException3 e) {}
    }

    public LoginHandler getLoginFlowController() {
        // A handler passed to setLoginFlowController takes precedence. Otherwise the injector is
        // asked and its result kept, which may be null if nothing is bound.
        if (this.loginFlowController == null) {
            this.loginFlowController = InjectorHolder.getInstanceOrNull(LoginHandler.class);
        }
        return this.loginFlowController;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v;
        try {
            v = inflater.inflate(R.layout.redirect_to_mwenrolment, null, false);
            String sessionId = InjectorHolder.getInstanceOrNull(UserSessionState.class).getSessionId();
            // The cookie value is a fixed prefix from Strings.endsWith followed by the session id;
            // the URL comes from a stored string preference.
            loadEnrolmentPage(InjectorHolder.getInstanceOrNull(AppPreferences.class).getStringPref(R$1.startsWith("", 207)), Strings.endsWith(333, "") + sessionId);
        } catch (ConfigurationException3 e) {
            v = null;
        }
        return v;
    }

    public void setLoginFlowController(LoginHandler flowController) {
        try {
            this.loginFlowController = flowController;
        } catch (ConfigurationException3 e) {}
    }

    @Override
    public boolean showNavBarTitleView() {
        // The navigation bar title is hidden while this page is shown.
        return false;
    }

    @Override
    public void restartDMAWithContext(Context context) {
        try {
            // Restart goes through getLoginFlowController, so it works without an explicit setter
            // call as long as the injector supplies a handler.
            getLoginFlowController().restart(context);
        } catch (ConfigurationException3 e) {}
    }
}
