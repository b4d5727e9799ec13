package org.velravia.mobilebanking;

import android.app.Activity;

/**
 * The phone app's end of the login: after a logout the host starts again from the
 * version check (its BooleanCallback), as it does on launch.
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
}
