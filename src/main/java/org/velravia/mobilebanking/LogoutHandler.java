/*
 * Contract for handling a logout-related ProfileData and for performing logout from an Activity.
 */
package org.velravia.mobilebanking;

import android.app.Activity;

public interface LogoutHandler {

    Boolean handleLogoutException(ProfileData logoutException);

    void handleLogout(Activity context);
}
