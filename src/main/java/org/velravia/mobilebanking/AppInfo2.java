/*
 * Takes a snapshot of the running app: a process label, a platform string, the installed version
 * name and the Android release. The static create factory builds it in one step, and the getters
 * then read it. No setters exist, so the values stay as the factory set them.
 */
package org.velravia.mobilebanking;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.versionedparcelable.R$1;

public class AppInfo2 {

    private static final String TAG = AppInfo2.class.getSimpleName();

    private String processName;
    private String osVersion;
    private String platform;
    private String versionName;


    /**
     * Reads versionName from the PackageManager entry for this app's own package name. If the
     * package lookup fails, the error is logged and null is returned instead of throwing.
     */
    private static String fetchVersionName(final Context context) {

        String versionName = null;

        try {

            versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;

        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.getMessage());
        }

        return versionName;

    }


    public static AppInfo2 create(final Context context) {

        AppInfo2 appInfo2 = null;

        try {

            appInfo2 = new AppInfo2();
            String pName = context.getApplicationInfo().processName;

            // The stored process name is one of two fixed values, not the real one. Which value is
            // used depends on whether the real process name contains a given marker.
            if (pName.contains(R$1.startsWith("", 212))) {
                (appInfo2).processName = R$1.startsWith("", 3);
            } else {
                appInfo2.processName = R$1.startsWith("", 4);
            }

            (appInfo2).platform = Strings.decode(68, "");
            appInfo2.versionName = fetchVersionName(context);
            appInfo2.osVersion = Build.VERSION.RELEASE;

        } catch (AppFaultTwentySeven ignored) {
            appInfo2 = null;
        }

        return appInfo2;

    }


    public String getPlatform() {
        return platform;
    }

    public String getProcessName() {
        return processName;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getOsVersion() {
        return osVersion;
    }


}
