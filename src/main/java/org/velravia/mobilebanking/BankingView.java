/*
 * Declares the screen operations a banking view implements, so that a presenter can drive login,
 * passcode, multi-factor, password change, terms, messages, branding and app update flows without
 * depending on concrete UI classes.
 */
package org.velravia.mobilebanking;

import android.content.Context;
import android.graphics.Bitmap;

import org.json.JSONObject;

public interface BankingView
{
    void showOtpPasscodeEntry();

    void exitApp();

    void showLockOut();

    void showChangeOLBPassword();

    void showChangeOLBPasswordSuccess();

    void showLoginScreen(boolean siteKeyEnabled,
                         boolean rememberMeEnabled,
                         String labelText,
                         boolean useAlternativeUI,
                         String hintText);

    void onLoginSuccess(Context context);

    void redirectToMWEnrolment();

    void refresh ();

    void showPasswordSiteKey(String textBelowImage, Bitmap siteKeyImage, String username);

    void showTerms(String terms);

    void showMessage(boolean success,
                     boolean retry,
                     String message,
                     boolean startApp);

    void updateApplication(String url);

    /**
     * The implementation reports the outcome through the callback rather than a return value, so
     * the branding work may finish after this method returns.
     */
    void downloadBranding(JSONObject branding, ResultCallback callback);

    void showOtpDeviceSelector(OtpDevice[] devices);

    void showMFA(ChallengeData challenge);

    void dismissDialog();

    /**
     * Passed to downloadBranding so the view can report whether provisioning succeeded.
     */
    interface ResultCallback
    {
        void onResult(boolean isProvisioned);
    }
}
