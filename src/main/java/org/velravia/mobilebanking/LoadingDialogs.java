package org.velravia.mobilebanking;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The one modal loading dialog (a spinner with a message) that screens show while a request
 * runs. Showing it again only changes the message.
 */
public class LoadingDialogs {

    private static ProgressDialog loadingDialog;

    private static Activity owner;

    /**
     * Shows the loading dialog over the activity with the given message; when it is already
     * shown over the same activity, only the message changes.
     */
    public static void show(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing() && owner == activity) {
            loadingDialog.setMessage(message);
            return;
        }
        dismiss(null);
        loadingDialog = new ProgressDialog(activity);
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage(message);
        owner = activity;
        loadingDialog.show();
    }

    public static void showLoading(Activity activity, String message) {
        show(activity, message);
    }

    /**
     * Dismisses the loading dialog.
     * @param activity only a dialog shown over this activity is dismissed; null dismisses it
     *                 whatever activity it is shown over
     */
    public static void dismiss(Activity activity) {
        if (loadingDialog != null && (activity == null || activity == owner)) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
            owner = null;
        }
    }

    public static void dismissLoading(Activity activity) {
        dismiss(activity);
    }
}
