/*
 * Handles the end of the instant balance settings flow. On success it opens the result page; on
 * failure it leaves the current page after a one-second delay. Nothing happens unless
 * InjectorHolder supplies a NavigationManager, and dismissal is ignored.
 */
package org.velravia.mobilebanking;

import android.os.Handler;

import java.util.HashMap;

import nz.co.lorvario.phone.modules.help.fragments.InstantBalanceResultFragment;
import nz.co.lorvario.service.modules.instantbalance.ui.InstantBalanceSettingsFragment;

public class InstantBalanceCallback implements InstantBalanceSettingsFragment.Callback {

    @Override
    public void onDismiss(ProfileData profileData) {

    }

    @Override
    public void onResult(boolean isSuccess) {
        NavigationManager navigationManager = InjectorHolder.getInstanceOrNull(NavigationManager.class);
        if (navigationManager != null) {
            if (isSuccess) {
                // The result page is shown with an empty parameter map.
                HashMap<String, Object> _dummy = new HashMap<String, Object>();
                navigationManager
                        .createPage(InstantBalanceResultFragment.class)
                        .setParameters(_dummy)
                        .show();
            } else {

                // new Handler() binds to the calling thread's Looper, so onResult must run on a
                // thread that has one, such as the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The manager is looked up again when the delay ends, rather than
                            // reusing the instance captured above.
                            InjectorHolder.getInstanceOrNull(NavigationManager.class).getCurrentPage().goBack();
                        } catch (ApiException2 _x) {
                        }
                    }
                }, 1000);
            }

        }
    }
}
