/*
 * Contract for showing a tamper detection error screen on an activity.
 */
package org.velravia.mobilebanking;

import android.app.Activity;

public interface TamperAlertView {
    void showTamperDetectionErrorScreen(Activity activity, String title, String msg);
}
