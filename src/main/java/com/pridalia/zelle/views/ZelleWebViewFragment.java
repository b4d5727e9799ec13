/*
 * Hosts a web view driven by a presenter from the injector: once the view exists, the fragment
 * attaches itself and asks the presenter to continue, then receives callbacks for the SSO token
 * request and the terms check. A successful token result loads a URL built from a configured
 * template. A terms result may add the terms screen as a child fragment, and other results show a
 * one-button error dialog whose click navigates back. The web view starts with cleared history,
 * cache and form data, has cookies and JavaScript enabled, and intercepts a configured logout URL
 * to log the user out.
 */
package com.pridalia.zelle.views;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.versionedparcelable.R$1;

import com.pridalia.zelle.R;

import nz.co.lorvario.service.modules.login.ui.TermsAndConditionsViewFragment;
import nz.co.lorvario.toolkit.ui.MCDialogueManager;
import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.LoginController;
import org.velravia.mobilebanking.UiCallbacks;
import org.velravia.mobilebanking.StringDecoder;
import org.velravia.mobilebanking.ZelleViewException;
import org.velravia.mobilebanking.ProfileData;
import org.velravia.mobilebanking.LoginConfiguration;

/**
 * Fragment for displaying Zelle's webview
 */

public class ZelleWebViewFragment
        extends FragmentBase
        implements UiCallbacks.MessageCallback {

    /**
     * Static, so the last inflated view is shared across instances; onCreateView returns it again
     * when this instance's webView is already set.
     */
    private static View cachedView = null;
    /**
     * Set by initWebView. loadZelleUrl does nothing while it is null, and onCreateView treats a
     * non-null value as meaning the view is already built.
     */
    private volatile WebView webView = null;
    /**
     * Fetched in onCreateView only on first creation; onViewCreated uses it to attach this
     * fragment and continue.
     */
    private UiCallbacks.ViewCallback presenter;

    /**
     * Needs a title of at least two characters. It splits off the last character and wraps it with
     * two fixed pieces before rendering as HTML; a five-character title becomes its first four
     * characters, a piece, the fifth character and a closing piece.
     */
    private final void showNavBarTitle(View view) {
        String title = getTitle(getActivity());
        if (title != null && title.length() >= 2) {
            setShowNavBarTitleView(true);
            TextView textView = (TextView) view.findViewById(R.id.nav_title_webview);
            textView.setVisibility(View.VISIBLE);
            textView.setText(Html.fromHtml(title.substring(0, title.length() - 1) + R$1.startsWith("", 6)
                    + title.substring(title.length() - 1) + R$1.startsWith("", 112)));
        }
    }

    @Override
    public String getTitle(FragmentActivity activity) {
        String title = null;
        try {
            title = getString(R.string.zelle_workflow_title);
        } catch (ZelleViewException ignored) {
        }
        return title;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            super.onViewCreated(view, savedInstanceState);
            // Attaching before onContinue lets the presenter's results reach this fragment's
            // callbacks.
            presenter.attachView(this);
            presenter.onContinue();
        } catch (ZelleViewException ignored) {
        }
    }

    @Override
    public void showErrorDialog(final String message) {
        // A null message shows no dialog; otherwise the dialog's single button navigates back.
        if (message != null) {
            InjectorHolder.getInstanceOrNull(MCDialogueManager.class)
                    .createDialogWithOneBtn(getActivity(),
                            getResources().getString(R.string.module_name),
                            message,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        navigateBack();
                                    } catch (ZelleViewException ignored) {
                                    }
                                }
                            });
        }
    }

    @Override
    public boolean handleSubscribeToZelleSSOTokenException(ProfileData exception) {
        try {
            // Substitutes the module name into a placeholder in the failure text before showing
            // it.
            showErrorDialog(getString(R.string.zelle_errZelleSSOTokenFailed_android)
                    .replace(R$1.startsWith("", 27), "" + getString(R.string.module_name)));
        } catch (ZelleViewException ignored) {
        }

        return false;
    }

    @Override
    public void handleSubscribeToZelleSSOTokenSuccess(String resultCode, String resultDesc, String url) {
        try {
            // The result code chooses among loading the URL, the no-trusted-user message and the
            // generic failure message.
            if (resultCode.equals(R$1.startsWith("", 202))) {

                loadZelleUrl(url);
            } else if (resultCode.equals(R$1.startsWith("", 123))) {
                showErrorDialog(getString(R.string.zelle_errZelleNoTrustedUser_android)
                        .replace(R$1.startsWith("", 6), "" + getString(R.string.vystar_web_banking)));
            } else {
                showErrorDialog(getString(R.string.zelle_errZelleSSOTokenFailed_android)
                        .replace(StringDecoder.endsWith(4, ""), "" + getString(R.string.module_name)));
            }
        } catch (ZelleViewException ignored) {
        }
    }

    @Override
    public boolean handleSubscribeToTermsConditionsForZelleException(ProfileData exception) {
        try {
            showErrorDialog(getString(R.string.zelle_errZelleSSOTokenFailed_android)
                    .replace(R$1.startsWith("", 10), "" + getString(R.string.module_name)));
        } catch (ZelleViewException ignored) {
        }

        return false;
    }

    @Override
    public void handleSubscribeToTermsConditionsForZelleSuccess(String resultCode, String tncVersion) {
        try {
            // Show the Terms and Conditions fragment
            if (resultCode.equals(StringDecoder.endsWith(6, ""))) {
                TermsAndConditionsController termsAndConditionsController = new TermsAndConditionsController();
                termsAndConditionsController.activity = getActivity();
                FragmentManager fragmentManager = this.getChildFragmentManager();
                fragmentManager.beginTransaction()
                        .add(R.id.zelle_webview,
                                TermsAndConditionsViewFragment.newInstance(tncVersion, termsAndConditionsController))
                        .commit();

            } else if (resultCode.equals(StringDecoder.endsWith(663, ""))) {
                showErrorDialog(getString(R.string.zelle_errZelleNoTrustedUser_android)
                        .replace(R$1.startsWith("", 18), "" + getString(R.string.vystar_web_banking)));
            } else {
                showErrorDialog(getString(R.string.zelle_errZelleSSOTokenFailed_android)
                        .replace(StringDecoder.endsWith(61, ""), "" + getString(R.string.module_name)));
            }
        } catch (ZelleViewException ignored) {
        }
    }

    @Override
    public void initWebView() {
        // getView() must be non-null here, so this only works after onCreateView has returned a
        // view.
        webView = (WebView) this.getView().findViewById(R.id.zelle_webview);
        // Clears state left from earlier loads and turns off saving of passwords and form data.
        webView.clearHistory();
        webView.clearCache(true);
        webView.clearFormData();
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setSaveFormData(false);

        CookieManager.getInstance().setAcceptCookie(true);
        // Third-party cookie control exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        webView.setWebChromeClient(new WebChromeClient() {

            // When a page closes its own window, the fragment navigates back.
            @Override
            public void onCloseWindow(WebView window) {
                try {
                    super.onCloseWindow(window);
                    navigateBack();
                } catch (ZelleViewException ignored){ }
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Only an exact match to the configured logout URL, with an activity attached, is
                // intercepted and triggers logout. Any other URL returns false and loads in the
                // web view.
                boolean returnValue = false;
                try {
                    String logoutUrl = InjectorHolder.getRequiredInstance(LoginConfiguration.class)
                            .fetchString(StringDecoder.endsWith(221, ""));
                    FragmentActivity activity = getActivity();
                    if (url.equals(logoutUrl)  && activity != null){
                        logout();
                        returnValue = true;
                    } else {
                        returnValue = false;
                    }
                } catch (ZelleViewException ignored){
                }

                return returnValue;
            }

        });

        webView.getSettings().setJavaScriptEnabled(true);
    }

    /**
     * Logs the user out through the login controller, or just navigates back when no controller is
     * registered.
     */
    public void logout() {
        try {
            LoginController loginController = InjectorHolder.getInstanceOrNull(LoginController.class);
            if (loginController != null) {
                loginController.logoutUser(false);
            } else {
                navigateBack();
            }
        } catch (ZelleViewException ex) {
        }

    }

    @Override
    public void loadZelleUrl(String url) {
        // Builds the final URL by inserting the given URL into a placeholder in the configured
        // template and removing another fixed piece; skipped while webView is null.
        if (webView != null) {
            String urlToLoad = InjectorHolder.getRequiredInstance(LoginConfiguration.class)
                            .fetchString(R$1.startsWith("", 15))
                    .replace(R$1.startsWith("", 3), url)
                    .replace(StringDecoder.endsWith(6, ""), "");

            webView.loadUrl(urlToLoad);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View returnView = null;
        try {
            // First creation inflates the tablet or phone layout, based on the isTablet resource,
            // and keeps it in the static field; later calls made while webView is set return that
            // same view.
            if (webView == null) {
                presenter = InjectorHolder.getRequiredInstance(UiCallbacks.ViewCallback.class);
                if (getActivity().getResources().getBoolean(R.bool.isTablet)) {
                    cachedView = inflater.inflate(R.layout.zelle_webview_tablet_layout, container, false);
                    returnView = cachedView;
                } else {
                    cachedView = inflater.inflate(R.layout.zelle_webview_layout, container, false);
                    returnView = cachedView;
                }

            } else {
                returnView = cachedView;
            }
        } catch (ZelleViewException ignored) {}

        return returnView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // When the activity implements the progress callback, the fragment calls setVisible(true)
        // on it as it detaches.
        if (getActivity() instanceof UiCallbacks.ProgressCallback) {
            UiCallbacks.ProgressCallback progressCallback = (UiCallbacks.ProgressCallback) getActivity();
            progressCallback.setVisible(true);
        }
    }

    public void navigateBack(){
        NavigationManager navMngr = InjectorHolder.getInstanceOrNull(NavigationManager.class);
        // Goes back only when the navigation manager exists and has at least one page registered.
        if ((navMngr != null) && (navMngr.getPageCount() > 0)) {
            navMngr.handleBackPress();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity().getResources().getBoolean(R.bool.isTablet)){
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // On tablets, leaving the screen unlocks orientation and restores pan mode for the
        // keyboard.
        if (getActivity().getResources().getBoolean(R.bool.isTablet)){
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    @Override
    public void onStart() {
        try {
            // Enables the nav bar title view before the base class's onStart runs.
            super.setShowNavBarTitleView(true);
            super.onStart();
        } catch (ZelleViewException ignored) {
        }
    }
}
