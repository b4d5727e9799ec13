package org.velravia.mobilebanking;

import android.app.Activity;

import com.google.inject.Singleton;

/**
 * Follows the cheque capture activities that the main activity starts: while a capture
 * runs the tracker is active, and the main activity shows full screen when it pauses.
 */
@Singleton
public class ActivityTracker {
    private Activity hostActivity;
    private Activity captureActivity;
    private boolean active;

    public void attach(Activity activity) {
        this.hostActivity = activity;
    }

    public void register(Activity activity) {
        this.captureActivity = activity;
        this.active = true;
    }

    public void track(Activity activity) {
        register(activity);
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void onCaptureFinished() {
        if (captureActivity != null && !captureActivity.isFinishing()) {
            captureActivity.finish();
        }
        captureActivity = null;
        active = false;
    }

    public void onCaptureCancelled() {
        captureActivity = null;
        active = false;
    }
}
