package org.velravia.mobilebanking;

import android.preference.PreferenceActivity;

/**
 * The base of the app's preference screens: as on the app's other screens, the user's touch
 * restarts the session timer.
 */
public class BasePreferenceActivity extends PreferenceActivity {

    @Override
    public void onUserInteraction() {
        if (InjectorHolder.getInjector() != null) {
            InjectorHolder.getRequiredInstance(SessionTimeoutManager.class).restart();
        }
    }
}
