package org.velravia.mobilebanking;

import android.app.Activity;
import android.content.Context;

import nz.co.lorvario.phone.ui.TabHostFragment;

/**
 * The phone app's end of the login: after a logout the host starts again from the
 * version check (its BooleanCallback), as it does on launch. The login screens hand what the
 * user entered to the running login flow through it (the login controller, with the screen the
 * flow was started with).
 */
public class LoginHandler implements LogoutHandler {

    @Override
    public Boolean handleLogoutException(ProfileData logoutException) {
        return Boolean.FALSE;
    }

    @Override
    public void handleLogout(Activity context) {
        if (context instanceof BooleanCallback) {
            ((BooleanCallback) context).onResult(false);
        }
    }

    private static LoginController controller() {
        return InjectorHolder.getRequiredInstance(LoginController.class);
    }

    /** @return the screen the running login flow reports to */
    private static BankingView view() {
        LoginFlowController flow = InjectorHolder.getInstanceOrNull(LoginFlowController.class);
        return flow == null ? null : flow.getServiceDelegate();
    }

    public void handleUsernameScreen(String username, boolean rememberMe) {
        controller().submitUsername(username, rememberMe, view());
    }

    public void handleLoginScreenWithUserId(String username, boolean rememberMe, String password) {
        controller().submitUsername(username, rememberMe, password, view());
    }

    public void handlePasswordScreen(String password, String siteKey) {
        controller().submitPassword(password, siteKey, view());
    }

    public void handleLoginScreenWithTouchId(String touchIdToken) {
        controller().submitUsernameWithTouchId(touchIdToken, view());
    }

    public void handleOtpPasscodePageAction(boolean cancelled, String passcode) {
        controller().handleOtpPasscodePageAction(cancelled, passcode, view());
    }

    public void onOtpDeviceSelected(String deviceIndex, String channel) {
        controller().submitOtpDeviceChoice(deviceIndex, channel, view());
    }

    public void handleMFAScreen(ChallengeData challenge) {
        controller().submitMFA(challenge, view());
    }

    public void handleChangeOLBPasswordScreen(String newPassword, String confirmPassword) {
        controller().submitChangeOLBPassword(newPassword, confirmPassword, view());
    }

    public void handleTermsScreen(boolean accepted) {
        controller().submitTerms(accepted, view());
    }

    /**
     * @param differentUser true: the next login is for another user
     */
    public void handleChangeUser(boolean differentUser) {
        if (differentUser) {
            controller().loginAsDifferentUser(view());
        }
    }

    /** Starts the login flow again on the given screen. */
    public void restart(Context context) {
        controller().setContext(context);
        controller().restartLoginFlow(view());
    }

    public void restartWithContext(Context context) {
        restart(context);
    }

    /** Has the biometrics settings shown once the user is logged in. */
    public void showBiometricsSettings(boolean show) {
        TabHostFragment tabs = InjectorHolder.getInstanceOrNull(TabHostFragment.class);
        if (tabs != null) {
            tabs.setNeedToDisplayTouchIDSettings(show);
        }
    }
}
