/*
 * Captures a snapshot of device, operating system and app attributes. The static create method
 * fills every field from Build, secure settings, the supplied DeviceInfo2 and app version helpers,
 * and the getters only read those values back. Root status comes from a chain of checks: build
 * tags, then a file's presence, then whether any of three commands can be launched. Keyboard
 * status reports whether the default input method belongs to a non-system app.
 */
package org.velravia.mobilebanking;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.versionedparcelable.R$1;

import java.io.File;
import java.util.List;

public class DeviceInfo {

    private static final String TAG = DeviceInfo.class.getSimpleName();

    private String appIdentifier;
    private String model;
    private String device;
    private String brand;
    private String osVersion;
    private String rootStatus;
    private String sessionId;
    private String androidId;
    private String thirdPartyKeyboard;
    private String appVersion;
    private String appBuild;

    /**
     * Returns null instead of a partial object if any step raises ValidationException9; other
     * exceptions pass to the caller.
     */
    public static DeviceInfo create(Context context, DeviceInfo2 deviceInfo) {

        try {
            DeviceInfo mobileBankingDeviceInfo = new DeviceInfo();
            // The session id comes from the supplied DeviceInfo2, whereas androidId below is read
            // separately from secure settings.
            mobileBankingDeviceInfo.sessionId = deviceInfo.getAndroidId();
            mobileBankingDeviceInfo.device = Build.DEVICE;
            mobileBankingDeviceInfo.model = Build.MODEL;
            mobileBankingDeviceInfo.brand = R$1.startsWith("", 3);
            mobileBankingDeviceInfo.osVersion = Build.VERSION.RELEASE;
            mobileBankingDeviceInfo.rootStatus = isRooted() ? "" : "";
            mobileBankingDeviceInfo.androidId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.endsWith(4, ""));
            mobileBankingDeviceInfo.thirdPartyKeyboard = isThirdPartyKeyboardEnabled(context) ? "" : "";
            mobileBankingDeviceInfo.appVersion = AppInfo2.create(context).getVersionName();
            mobileBankingDeviceInfo.appBuild = String.valueOf(WhatsNewPages.getCurrentVersion(context));
            mobileBankingDeviceInfo.appIdentifier = deviceInfo.getBuildDisplay();
            return mobileBankingDeviceInfo;
        } catch (ValidationException9 nn) {
            return null;
        }
    }

    /**
     * Tries to launch each candidate path in turn. The first launch that does not throw counts as
     * found and ends the loop, while each failure is logged and the next path is tried. Returns
     * false when all three launches throw.
     */
    private static boolean hasSuBinary() {
        String[] binarySearchPaths = new String[]{
                StringDecoder.endsWith(55, ""), R$1.startsWith("", 162), R$1.startsWith("", 39)
        };

        boolean result = false;

        for (String searchPath : binarySearchPaths) {
            try {
                Runtime.getRuntime().exec(searchPath);
                result = true;
                break;
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }

        return result;
    }

    /**
     * Starts from true, so a build-tag match reports rooted with no further checks. Otherwise the
     * file's presence keeps true, and only its absence, or an exception while checking it, defers
     * to hasSuBinary. A null tag string skips the tag test and goes straight to the file check.
     */
    private static boolean isRooted() {
        boolean result = true;

        String buildTags = Build.TAGS;
        if (buildTags == null || !buildTags.contains(StringDecoder.endsWith(4, ""))) {
            try {
                File file = new File(R$1.startsWith("", 665));
                if (!file.exists()) {
                    result = hasSuBinary();
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
                result = hasSuBinary();
            }
        }

        return result;
    }

    /**
     * Looks up the default input method id in secure settings and scans the enabled list for it.
     * The first match decides: true when its app lacks FLAG_SYSTEM. A null list or no match gives
     * false.
     */
    private static boolean isThirdPartyKeyboardEnabled(Context context) {
        InputMethodManager ims = (InputMethodManager) context.getSystemService(StringDecoder.endsWith(4, ""));
        List<InputMethodInfo> inputMethodsList = ims.getEnabledInputMethodList();
        String defaultInputMethodId = Settings.Secure.getString(context.getContentResolver(), R$1.startsWith("", 176));

        if (inputMethodsList != null) {
            for (InputMethodInfo inputMethodInfo : inputMethodsList) {
                if (inputMethodInfo.getId().equals(defaultInputMethodId)) {
                    // For example, an app with FLAG_SYSTEM set masks to nonzero, so a system-image
                    // keyboard yields false.
                    return ((inputMethodInfo.getServiceInfo().applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0);
                }
            }
        }

        return false;
    }

    public String getBrand() {
        return brand;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getPlatform() {
        return "";
    }

    public String getSdkName() {
        return "";
    }

    public String getAppBuild() {
        return appBuild;
    }

    public String getModel() {
        return model;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getAppIdentifier() {
        return appIdentifier;
    }

    public String getRootStatus() {
        return rootStatus;
    }

    public String getDevice() {
        return device;
    }

    public String getThirdPartyKeyboardStatus() {
        return thirdPartyKeyboard;
    }
}
