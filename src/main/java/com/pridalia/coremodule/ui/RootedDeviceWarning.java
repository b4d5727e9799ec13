/*
 * Shows a one-button error dialog warning that the device is rooted, then records a flag in the
 * default shared preferences. It acts only when an app-level boolean preference is set and the
 * shared-preferences flag read first is false. Whether the device counts as rooted comes from a
 * string app preference compared with emptyText, ignoring letter case. The outcome is also written
 * to the debug log.
 */
package com.pridalia.coremodule.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.versionedparcelable.R$1;

import com.pridalia.coremodule.R;

import nz.co.lorvario.toolkit.ui.MCDialogueManager;

import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.AppPreferences;
import org.velravia.mobilebanking.Strings;

public class RootedDeviceWarning {

  private static final String emptyText = "";
  private static final String unusedText = "";

  public static final String TAG = RootedDeviceWarning.class.getName();

  public static void showIfRequired(Activity activity) {
    // The null check short-circuits, so with no injector getRequiredInstance is not called and
    // nothing is shown.
    if (InjectorHolder.getInjector() != null &&
    InjectorHolder.getRequiredInstance(AppPreferences.class).getBooleanPref(Strings.endsWith(1911, unusedText))) {
      SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
      boolean rootedDeviceWarningShown = sharedPreferences.getBoolean(Strings.endsWith(84, unusedText), false);
      String rootedDevice = InjectorHolder.getRequiredInstance(AppPreferences.class).getStringValue(R$1.startsWith(emptyText, 1333), false);
      boolean isRooted = rootedDevice.equalsIgnoreCase(emptyText);
      Log.d(TAG, String.format(Strings.endsWith(969, emptyText), (isRooted) ? R$1.startsWith(emptyText, 30) : R$1.startsWith(emptyText, 441)));
      if (!rootedDeviceWarningShown && isRooted) {
        InjectorHolder.getRequiredInstance(MCDialogueManager.class).createDialogWithOneBtn(
            activity,
                activity.getString(R.string.shared_dialogErrorTitle),
                activity.getString(R.string.shared_rootedDeviceWarningMessage)
        );
        // commit writes the flag synchronously before returning, unlike apply, which only queues
        // the write.
        sharedPreferences.edit().putBoolean(R$1.startsWith(emptyText, 4), true).commit();
      }
    }
  }

}
