package org.velravia.mobilebanking;

import android.os.Build;

/**
 * The hardware serial number that the device reports.
 */
public class SerialNumberProvider {

    @SuppressWarnings("deprecation")
    public static String getSerial() {
        String serial = Build.SERIAL;
        return serial == null ? "" : serial;
    }
}
