/*
 * Static helpers for activities, grouped by topic. They cover text checks, platform version tests,
 * size conversions, hiding the keyboard, menu-key checks and a foreground check. They also restart
 * the session timer, show a general error dialog and pass parameters to a WebView page. Several
 * methods are other names for one check: the menu-key group, and the foreground group built on
 * isAppInForeground. The session and error helpers take their managers from InjectorHolder and do
 * nothing when none is available.
 */
package org.velravia.mobilebanking;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.List;

import nz.co.lorvario.toolkit.ui.MCDialogueManager;

import org.json.JSONObject;

/**
 * Helpers for activities: screen sizes, the keyboard, the options menu, whether the app is
 * still in front, and the device check result (compromised).
 */
public class ActivityUtils {
    /** Set by MobilitiActivity's device checks: true when the device looks rooted or tampered with. */
    public static boolean compromised = false;

    // ---- text ----

    public static boolean isEmpty(String text) {
        // Trims first, so a blank string such as "  " counts as empty here but not in
        // isNullOrEmpty.
        return text == null || text.trim().length() == 0;
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.length() == 0;
    }

    // ---- platform ----

    public static boolean supportsAnimators() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static boolean hasHoneycombMr1() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
    }

    public static boolean shouldDisableOverScroll() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }

    /** Whether the device offers a secure lock screen, which hardware-backed keys need. */
    public static boolean isSupported(Context context) {
        // The SDK check comes first, so isDeviceSecure, which needs API level 23, is only called
        // on devices that have it. A null context gives false.
        return context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ((android.app.KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).isDeviceSecure();
    }

    public static boolean isSupported(Context context, String action) {
        return isIntentAvailable(context, action);
    }

    public static boolean isIntentAvailable(Context context, String action) {
        // MATCH_DEFAULT_ONLY counts only activities that accept the default category, which are
        // the ones startActivity with this plain intent could launch.
        List<?> handlers = context.getPackageManager().queryIntentActivities(new Intent(action),
                PackageManager.MATCH_DEFAULT_ONLY);
        return handlers != null && !handlers.isEmpty();
    }

    /** The Android release as major.minor ("7.1.2" gives "7.1"). */
    public static String formatVersion(String release) {
        if (release == null) {
            return "";
        }
        String[] parts = release.split("\\.");
        // A release with no dot, such as "8", is returned unchanged.
        return parts.length >= 2 ? parts[0] + "." + parts[1] : release;
    }

    /** The first two numbers of the app's version name, or null. */
    public static int[] getVersionComponents(Context context) {
        try {
            // A null version name throws here. The catch turns that into null, as it does with
            // text that is not a number.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            String[] parts = name.split("\\.");
            if (parts.length < 2) {
                return null;
            }
            // For "2.10.3" this gives {2, 10}. Only the first two parts are read, and each is
            // trimmed before parsing.
            return new int[] {Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())};
        } catch (Exception e) {
            return null;
        }
    }

    public static String getActivityPageName(Activity activity) {
        return activity == null ? null : activity.getClass().getSimpleName();
    }

    public static String getContextPageName(Activity activity) {
        return activity == null ? null : activity.getLocalClassName();
    }

    // ---- sizes ----

    public static int dpToPx(int dp, Activity activity) {
        // The result is rounded to the nearest pixel. For example, 10 dp at density 1.5 gives 15
        // px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                activity.getResources().getDisplayMetrics()));
    }

    public static int getDimension(int dimenId, FragmentActivity activity) {
        // The cast drops any fraction, whereas getDimensionPixelSize below rounds it.
        return (int) activity.getResources().getDimension(dimenId);
    }

    public static int getDimensionPixels(int dimenId, FragmentActivity activity) {
        return activity.getResources().getDimensionPixelSize(dimenId);
    }

    /** {height, width} of the screen in pixels. */
    public static int[] getScreenSize(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Height comes first, in the same order as getDisplaySize.
        return new int[] {metrics.heightPixels, metrics.widthPixels};
    }

    /** {height, width} of the part of the screen the app can use. */
    public static int[] getDisplaySize(FragmentActivity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return new int[] {size.y, size.x};
    }

    public static boolean isTouchInsideView(MotionEvent event, View view) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        // Raw coordinates are relative to the screen, matching the global rectangle, so the test
        // holds however the view is nested.
        return rect.contains((int) event.getRawX(), (int) event.getRawY());
    }

    public static Bitmap takeScreenshot(View view) {
        // A view that has not been laid out has zero size, and createBitmap cannot make an empty
        // bitmap, so null is returned instead.
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    // ---- keyboard ----

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Closes the keyboard before a page changes. */
    public static void prepareForTransition(FragmentActivity activity) {
        hideKeyboard(activity);
    }

    /** Closes the keyboard when the activity goes to the background. */
    public static void pauseActivity(Activity activity) {
        hideKeyboard(activity);
    }

    // ---- options menu: shown as the system menu where the device has a menu key ----

    public static boolean hasMenuKey(Activity activity) {
        // A null activity counts as having no menu key.
        return activity != null && ViewConfiguration.get(activity).hasPermanentMenuKey();
    }

    public static boolean usesOptionsMenu(Activity activity) {
        // Every method in this group returns the same menu-key test.
        return hasMenuKey(activity);
    }

    public static boolean usesSystemOptionsMenu(Activity activity) {
        return hasMenuKey(activity);
    }

    public static boolean isOptionsMenuEnabled(Activity activity) {
        return hasMenuKey(activity);
    }

    public static boolean isActionBarAvailable(Activity activity) {
        return hasMenuKey(activity);
    }

    // ---- whether the app is still in front when an activity pauses ----

    public static boolean isAppInForeground(Activity activity) {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Either a missing service or a null process list gives false.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String packageName = activity.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // The app counts only when a process in the foreground has the package name as its
            // process name. Processes with a suffixed name do not count.
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && packageName.equals(process.processName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isForeground(Activity activity) {
        // Every method in this group returns the same foreground check.
        return isAppInForeground(activity);
    }

    public static boolean isActive(Activity activity) {
        return isAppInForeground(activity);
    }

    public static boolean isRunning(Activity activity) {
        return isAppInForeground(activity);
    }

    public static boolean keepsRunningOnPause(Activity activity) {
        return isAppInForeground(activity);
    }

    public static boolean isActivityFinishing(Activity activity) {
        // A null activity counts as finishing.
        return activity == null || activity.isFinishing();
    }

    // ---- session and errors ----

    /** Restarts the session timer, so a session left idle past its time is ended by it. */
    public static void checkSessionTimeout(FragmentActivity activity) {
        // When no manager is registered, this does nothing.
        SessionTimeoutManager manager = InjectorHolder.getInstanceOrNull(SessionTimeoutManager.class);
        if (manager != null) {
            manager.restart();
        }
    }

    public static void showError(FragmentActivity activity) {
        showInputError(activity);
    }

    public static void showInputError(FragmentActivity activity) {
        MCDialogueManager dialogs = InjectorHolder.getInstanceOrNull(MCDialogueManager.class);
        // The dialog is only shown when both a dialogue manager and an activity are present. It
        // uses the general error title and message.
        if (dialogs != null && activity != null) {
            dialogs.createDialogWithOneBtn(activity, activity.getString(R.string.general_dialogErrorTitle),
                    activity.getString(R.string.shared_errSystemGeneral));
        }
    }

    /** Hands the device parameters to the page: calls the page function with them as JSON. */
    public static void injectDeviceParams(WebView webView, String function, HashMap<String, String> params) {
        if (webView != null) {
            // The map becomes one JSON object passed as the only argument. For example, a function
            // named setParams with {os=8} loads javascript:setParams({"os":"8"}); keys follow the
            // HashMap's order. A null webView does nothing.
            webView.loadUrl("javascript:" + function + "(" + new JSONObject(params).toString() + ");");
        }
    }
}
