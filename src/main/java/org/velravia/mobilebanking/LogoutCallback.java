/*
 * Declares the callbacks for logging a user out and showing logout progress.
 */
package org.velravia.mobilebanking;

import android.app.Activity;

public interface LogoutCallback {
    void logoutUser(boolean closeApp);
    void showLogoutLoading (Activity context);
}
