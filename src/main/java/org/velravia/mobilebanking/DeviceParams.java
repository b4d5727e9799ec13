/*
 * Builds a new map of device, app, screen and session values on each call. The keys come from the
 * hidden-string helpers. A missing value becomes an empty string rather than null, except for the
 * screen size, which is added only when DeviceInfo2.collect returns something.
 */
package org.velravia.mobilebanking;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.versionedparcelable.R$1;

import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The device and app parameters that go with the version check and the pre-authentication,
 * and that the web pages receive once loaded. The keys are hidden strings, as their readers'.
 */
public class DeviceParams {

    public static HashMap<String, String> collect(Activity activity) {
        HashMap<String, String> params = new HashMap<>();
        // Build fields can be null, and the map never holds null values.
        params.put(R$1.startsWith("", 7), Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE);
        params.put(R$1.startsWith("", 12), Build.MODEL == null ? "" : Build.MODEL);
        params.put(Strings.endsWith(21, ""), appVersion(activity));
        params.put(Strings.endsWith(34, ""), Locale.getDefault().toString());
        params.put(R$1.startsWith("", 57), TimeZone.getDefault().getID());

        // With no device info the width and height keys are left out entirely, not set to empty
        // strings.
        DeviceInfo2 info = DeviceInfo2.collect(activity);
        if (info != null) {
            params.put(R$1.startsWith("", 18), info.getWidth());
            params.put(R$1.startsWith("", 19), info.getHeight());
        }

        // When no UserSessionState can be had, or it holds no token or code, both values are sent
        // as "".
        UserSessionState session = InjectorHolder.getInstanceOrNull(UserSessionState.class);
        String deviceToken = session == null ? null : session.getDeviceToken();
        String authCode = session == null ? null : session.getAuthCode();
        params.put(Strings.endsWith(55, ""), deviceToken == null ? "" : deviceToken);
        params.put(Strings.endsWith(17, ""), authCode == null ? "" : authCode);
        return params;
    }

    /**
     * Gives the installed versionName, or "" when the package lookup fails or no version name is
     * set.
     */
    private static String appVersion(Activity activity) {
        try {
            String name = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
