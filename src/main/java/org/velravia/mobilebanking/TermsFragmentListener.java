package org.velravia.mobilebanking;

import nz.co.lorvario.service.modules.login.ui.TermsAndConditionsViewFragment;

import org.velravia.mobilebanking.activities.MobilitiActivity;

/**
 * Implements the {@link TermsAndConditionsViewFragment.Listener} interface and provides a means of
 * executing a subscribing instance's callback.
 */
public class TermsFragmentListener implements TermsAndConditionsViewFragment.Listener {

    private LoginHandler termsHandler;

    public LoginHandler getTermsHandler() {
        return termsHandler;
    }

    @Override
    public boolean onBackIntercepted(TermsAndConditionsViewFragment fragment) {
        // if a termsHandler exists - do not (disallow) intercept the back button,
        // but make it perform some logic - e.g. log out

        if (termsHandler != null) {

            if (fragment.getActivity() instanceof MobilitiActivity) {
                ((MobilitiActivity) fragment.getActivity()).logout(false);
            }

            // still need to return false to indicate the back operation has been intercepted
            return false;
        }

        // If no handler exists - do not intercept the operation (i.e. allow back navigation to occur)
        return true;
    }

    @Override
    public boolean isBottomBarHidden() {
        // hidden whenever no handler is set
        return (termsHandler == null);
    }

    @Override
    public void onAccepted() {
        if (termsHandler != null) {
            termsHandler.handleTermsScreen(true);
        }
    }

    public void setTermsHandler(final LoginHandler termsHandler) {
        try {
            this.termsHandler = termsHandler;
        } catch (ParseRuntimeException6 handledException) {

        }
    }
}
