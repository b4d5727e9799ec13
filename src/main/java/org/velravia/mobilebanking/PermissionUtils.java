package org.velravia.mobilebanking;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import nz.co.lorvario.toolkit.ui.MCDialogueManager;

/**
 * Runtime permission checks and requests. The answer to a request reaches the activity, which
 * posts it on the bus as a {@link FieldLayout} (request code, permissions, grant results).
 */
public class PermissionUtils {

    public static boolean hasPermission(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity, String permission, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /**
     * @return true when there are results and every one of them grants its permission
     */
    public static boolean areAllGranted(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isGranted(int[] grantResults) {
        return areAllGranted(grantResults);
    }

    /**
     * @return true when the user denied the permission without asking not to be asked again
     */
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * Tells the user why the feature needs the permission.
     */
    public static void showMessage(Activity activity, int messageId) {
        MCDialogueManager dialogueManager = InjectorHolder.getInstanceOrNull(MCDialogueManager.class);
        if (dialogueManager != null) {
            dialogueManager.createDialogWithOneBtn(activity, "", activity.getString(messageId));
        }
    }

    public static void showRationaleDialog(Activity activity, int messageId) {
        showMessage(activity, messageId);
    }
}
