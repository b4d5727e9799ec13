/*
 * Links ChangePasswordViewFragment's listener callbacks to the app. A password change request is
 * forwarded to the LoginHandler set through setHandler. A successful change opens the success page
 * through NavigationManager.
 */
package org.velravia.mobilebanking;

import nz.co.lorvario.phone.modules.help.fragments.ChangePasswordSuccessViewFragment;
import nz.co.lorvario.service.modules.help.ui.ChangePasswordViewFragment;
import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.activities.MobilitiActivity;

public class PasswordChangeListener implements ChangePasswordViewFragment.ChangePasswordListener {
    private LoginHandler handler;

    @Override
    public void onChangePassword(String newPassword, String confirmPassword) {
        // Without a handler the request is silently ignored, so setHandler must be called before
        // the fragment reports input.
        if (handler != null) {
            handler.handleChangeOLBPasswordScreen(newPassword, confirmPassword);
        }
    }

    @Override
    public void showFragment(FragmentBase fragment) {
        // The given fragment is not shown here. Only a host activity of type MobilitiActivity gets
        // the exit dialog; otherwise nothing happens.
        if (fragment.getActivity() instanceof MobilitiActivity) {
            NavigationManager.showExitDialog(fragment.getActivity());
        }
    }

    public void setHandler(LoginHandler handler) {
        try {
            this.handler = handler;
        } catch (ListenerException e) {}
    }

    public LoginHandler getHandler() {
        return handler;
    }

    @Override
    public void onPasswordChanged() {
        try {
            InjectorHolder.getInstanceOrNull(NavigationManager.class).createPage(ChangePasswordSuccessViewFragment.class).show();
        } catch (ListenerException e) {}
    }
}
