/*
 * Shows the success screen after a forced password change. It reuses the inherited change-password
 * success layout but swaps its instruction text and button label for login wording. The login
 * controller comes in through injection, and the button restarts the login flow. Back shows the
 * exit dialog instead of leaving the screen.
 */
package nz.co.lorvario.phone.modules.login.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pridalia.zelle.R;
import com.google.inject.Inject;

import nz.co.lorvario.phone.modules.help.fragments.ChangePasswordSuccessViewFragment;

import org.velravia.mobilebanking.CacheRuntimeException2;
import org.velravia.mobilebanking.LoginController;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.activities.MobilitiActivity;

public class ForceChangePasswordSuccessViewFragment extends ChangePasswordSuccessViewFragment {

    /**
     * Set by the injected constructor and may be null, so performButtonClickAction checks it
     * before use.
     */
    private LoginController loginFlowController;

    @Inject
    public ForceChangePasswordSuccessViewFragment(LoginController loginController) {
        loginFlowController = loginController;
    }

    @Override
    public boolean onBackPressed() {
        // The exit dialog is only shown from a MobilitiActivity host; in any other host back does
        // nothing here, and false is returned in both cases.
        if (getActivity() instanceof MobilitiActivity) {
            NavigationManager.showExitDialog(getActivity());
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v;
        try {
            v = super.onCreateView(inflater, container, savedInstanceState);

            ((TextView) v.findViewById(org.velravia.mobilebanking.R.id.change_password_success_instruction))
                    .setText(R.string.login_lblInstructionSuccessFCP);

            ((Button) v.findViewById(org.velravia.mobilebanking.R.id.my_Accounts_button))
                    .setText(R.string.login_btnLogin);
        } catch (CacheRuntimeException2 e) {
            // If building the inherited view throws this exception, null is returned and no view
            // is shown.
            v = null;
        }

        return v;
    }

    @Override
    public void performButtonClickAction() {
        if (loginFlowController != null) {
            // Null is passed as the restart argument.
            loginFlowController.restartLoginFlow(null);
        }
    }
}
