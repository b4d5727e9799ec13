/*
 * Reacts to enrollment web session events by driving the shared NavigationManager taken from
 * InjectorHolder. On a timeout, a page other than the web view gets the back press itself. On the
 * web view page, the manager's cleared flag is reset and logged, and navigation pops. A warning
 * opens the web view page with history kept and schedules a StartupLogRunnable, and cancel just
 * pops navigation.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import nz.co.lorvario.service.ui.fragments.MobileWebViewFragment;

public class BackPressHandler implements EnrollmentWebManager.EnrollmentListener {

    @Override
    public void onTimeout(EnrollmentWebManager enrollmentWebManager) {

        try {

            NavBarTitleHost navBarTitleHost = ((NavBarTitleHost)
                    InjectorHolder.getRequiredInstance(NavigationManager.class).getCurrentFragment());

            // Any page other than the web view handles the back press on its own, and the cleared
            // flag is left unchanged.
            if (!(navBarTitleHost instanceof MobileWebViewFragment)) {
                navBarTitleHost.onBackPressed();
                return;
            }

            // The flag is reset before the pop, so the logged value already shows false.
            enrollmentWebManager.setCleared(false);
            Log.d(R$1.startsWith("", 4), R$1.startsWith("", 507) + enrollmentWebManager.isCleared());
            InjectorHolder.getRequiredInstance(NavigationManager.class).handleBackPress();

        } catch (NavigationException ignored) {}

    }

    @Override
    public void onWarning() {

        // Only acts when the web view page is not already current, so repeated warnings don't push
        // duplicate pages or schedule extra runnables.
        if (!InjectorHolder.getRequiredInstance(NavigationManager.class)
                .isCurrentPageOfClass(MobileWebViewFragment.class)) {

            InjectorHolder.getRequiredInstance(NavigationManager.class)
                    .createPage(MobileWebViewFragment.class)
                    .setKeepHistory(true)
                    .show();

            SessionTimeoutManager sessionTimeoutManager = InjectorHolder
                    .getRequiredInstance(SessionTimeoutManager.class);

            if (sessionTimeoutManager != null)
                sessionTimeoutManager.schedule(new StartupLogRunnable());

        }

    }

    @Override
    public void onCancel() {

        try {
            InjectorHolder.getRequiredInstance(NavigationManager.class).handleBackPress();
        } catch (NavigationException ignored) {}

    }


}
