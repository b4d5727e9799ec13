package org.velravia.mobilebanking;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

/**
 * Whether fingerprint login can be offered: the server turns it on (enabled), a page may
 * override that (enabledOverride), and the device must have the hardware and an enrolled finger.
 */
public class BiometricsHelper {
    public static Boolean enabled = Boolean.FALSE;
    public static Boolean enabledOverride;

    private static boolean isTurnedOn() {
        Boolean flag = enabledOverride != null ? enabledOverride : enabled;
        return flag != null && flag;
    }

    @SuppressWarnings("deprecation")
    private static FingerprintManager manager(Context context) {
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }
        return (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    @SuppressWarnings("deprecation")
    public static boolean isAvailable(Context context) {
        FingerprintManager fm = manager(context);
        return isTurnedOn() && fm != null && fm.isHardwareDetected();
    }

    @SuppressWarnings("deprecation")
    public static boolean isConfigured(Context context) {
        FingerprintManager fm = manager(context);
        return isAvailable(context) && fm.hasEnrolledFingerprints();
    }
}
