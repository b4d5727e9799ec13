/*
 * Gathers device properties into string fields: the build display string, the default locale,
 * model and device values, the Android ID, a serial number and the screen size in pixels. collect
 * fills the snapshot in one pass and calls getScreenSize for the dimensions. toString joins every
 * field after a label. Brand and product are always set to empty strings.
 */
package org.velravia.mobilebanking;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.view.Display;
import android.view.WindowManager;

import androidx.versionedparcelable.R$1;

import java.util.Locale;

public class DeviceInfo2 {

    private String buildDisplay;
    private String locale;
    private String brand;
    private String model;
    private String product;
    private String device;

    /**
     * secureAndroidId gets the same value as androidId in collect.
     */
    private String androidId;
    private String secureAndroidId;

    private String serial;

    private String width;
    private String height;

    /**
     * Returns the pair {width, height} from the default display's Display.getSize, which reports
     * the area available to the app and can be smaller than the physical screen. Returns null if
     * the caught exception is thrown.
     */
    private static int[] getScreenSize(Context ctx) {
        try {
            WindowManager wm = (WindowManager) ctx
                    .getSystemService(R$1.startsWith("", 405));
            Display display = wm.getDefaultDisplay();

            Point size = new Point();
            display.getSize(size);

            return new int[] {
                    size.x, size.y
            };
        } catch (ParseFailureException e) {
        }
        return null;
    }

    /**
     * This static factory is the only shown path that fills the fields. If the caught exception is
     * thrown at any step, the partly filled object is discarded and null is returned.
     */
    public static DeviceInfo2 collect(Context ctx) {
        DeviceInfo2 info = null;
        try {
            info = new DeviceInfo2();

            info.buildDisplay = Build.DISPLAY;
            info.locale = Locale.getDefault().toString();

            info.brand = "";
            info.model = R$1.startsWith("", 9);
            info.product = "";
            info.device = R$1.startsWith("", 151);

            // Reads the per-device string stored in Settings.Secure under the key produced by the
            // helper.
            info.androidId = Settings.Secure.getString(ctx.getContentResolver(),
                    R$1.startsWith("", 4));
            info.secureAndroidId = info.androidId;

            info.serial = SerialNumberProvider.getSerial();

            int[] size = getScreenSize(ctx);
            // Pixel counts are stored as decimal text, so a width of 1080 becomes "1080".
            info.width = String.valueOf(size[0]);
            info.height = String.valueOf(size[1]);
        } catch (ParseFailureException e) {
            info = null;
        }
        return info;
    }

    public String getWidth() {
        return width;
    }
    public String getBuildDisplay() {
        return buildDisplay;
    }

    public String getHeight() {
        return height;
    }
    public String getAndroidId() {
        return androidId;
    }

    /**
     * String concatenation writes any null field as the text "null".
     */
    @Override
    public String toString() {
        String result = null;
        try {
            result = Strings.endsWith(226, "")
                    + buildDisplay
                    + Strings.endsWith(80, "")
                    + locale
                    + Strings.endsWith(3, "")
                    + brand
                    + R$1.startsWith("", 5) + model
                    + R$1.startsWith("", 1575) + product
                    + R$1.startsWith("", 585) + device
                    + Strings.endsWith(46, "") + androidId
                    + R$1.startsWith("", 117) + secureAndroidId
                    + R$1.startsWith("", 77) + serial
                    + R$1.startsWith("", 2145) + width
                    + R$1.startsWith("", 6) + height;
        } catch (ParseFailureException e) {
        }
        return result;
    }
}
