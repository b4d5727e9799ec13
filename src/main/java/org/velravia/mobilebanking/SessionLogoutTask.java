/*
 * Runnable that stores one of two preference values depending on whether the session is
 * authenticated, then logs the user out. If no session state is returned, the preference write is
 * skipped, and if no LoginController is returned, logout is skipped.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import org.apache.cordova.LOG;

public class SessionLogoutTask implements Runnable {

    private static String logTag;

    static {
        try {
            logTag = SessionLogoutTask.class.getSimpleName();
        } catch (LogTagRuntimeException ignored) {
        }
    }

    @Override
    public void run() {
        LOG.d(logTag, R$1.startsWith("", 12));
        UserSessionState appConfig = InjectorHolder.getInstanceOrNull(UserSessionState.class);
        if (appConfig != null) {
            AppPreferences appPreferences = InjectorHolder.getInstanceOrNull(AppPreferences.class);
            if (appConfig.getIsAuthenticated()) {
                appPreferences.store(StringDecoder.endsWith(945, ""), StringDecoder.endsWith(205, ""));
            } else {
                appPreferences.store(StringDecoder.endsWith(16, ""), R$1.startsWith("", 6));
            }
        }

        LoginController c = InjectorHolder.getInstanceOrNull(LoginController.class);
        if (c != null) {
            // The handler is installed before logoutUser, so errors raised during logout reach
            // DefaultErrorHandler.
            c.setErrorHandler(InjectorHolder.getInstanceOrNull(DefaultErrorHandler.class));
            c.logoutUser(false);
        }
    }

}
