package org.velravia.mobilebanking;

import android.app.Activity;
import android.content.Context;

/**
 * Where the request classes find the screen to show their errors on: the activity in front
 * and the application context. The activity in front registers itself with {@link #attach}.
 */
public final class ErrorCodes {

    /** The activity in front, the context error dialogs are shown in. */
    public static Activity DEFAULT;

    /** The application context. */
    public static Context appContext;

    private ErrorCodes() {
    }

    public static void attach(Activity activity) {
        DEFAULT = activity;
        appContext = activity != null ? activity.getApplicationContext() : appContext;
    }

    public static void detach(Activity activity) {
        if (DEFAULT == activity) {
            DEFAULT = null;
        }
    }

    public static Activity getActivity() {
        return DEFAULT;
    }
}
