/*
 * Runnable that writes a debug log line and then reports an idle timeout to the enrollment web
 * manager.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

public class StartupLogRunnable implements Runnable {
    private static String tag;

    @Override
    public void run() {
        try {
            Log.d(tag, R$1.startsWith("", 851));
            // The log line is written before the timeout is reported.
            EnrollmentWebManager.getInstance().onIdleTimeout();
        } catch (ProxyRuntimeException handledException) {

        }
    }

    static {
        try {
            // The log tag is taken from SessionLogoutTask's simple name.
            tag = SessionLogoutTask.class.getSimpleName();
        } catch (ProxyRuntimeException handledException) {

        }
    }
}
