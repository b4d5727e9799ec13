/*
 * Preference screen whose XML resource is named by an integer in this activity's manifest
 * meta-data. While the screen is resumed, any change in its shared preferences sets the result
 * code RESULT_SETTINGS_CHANGED (100) for the caller. onCreate must load the screen and fetch
 * sharedPreferences before onResume registers the change listener, and onPause must unregister the
 * same listener instance.
 */
package org.velravia.mobilebanking;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.util.Log;

import androidx.versionedparcelable.R$1;

public class SettingsPreferenceActivity2 extends BasePreferenceActivity {

    private static final String TAG = SettingsPreferenceActivity2.class.getSimpleName();
    public static final int RESULT_SETTINGS_CHANGED = 100;

    private SharedPreferences sharedPreferences;

    private SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // GET_META_DATA is required; without it metaData is null even when the manifest
            // declares entries.
            final ActivityInfo activityInfo = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            if ((activityInfo != null) && (activityInfo.metaData != null)
                    && (activityInfo.metaData.containsKey(StringDecoder.endsWith(8, "")))) {
                // The meta-data value is a resource id for the preference XML that fills this
                // screen.
                addPreferencesFromResource(activityInfo.metaData.getInt(StringDecoder.endsWith(23, "")));

                //Retrieving shared preferences
                sharedPreferences = getSharedPreferences(getPreferenceManager().getSharedPreferencesName(), MODE_PRIVATE);

                // Disables a checkbox preference on devices of a particular manufacturer
                if (Build.MANUFACTURER.toUpperCase().equals(R$1.startsWith("", 185))) {
                    final CheckBoxPreference preference = (CheckBoxPreference) findPreference(R$1.startsWith("", -20));
                    // Unchecking persists false, and because this runs in onCreate, before
                    // onResume registers the listener, that write does not by itself set
                    // RESULT_SETTINGS_CHANGED.
                    preference.setChecked(false);
                    preference.setEnabled(false);
                    preference.setTitle(StringDecoder.endsWith(126, ""));
                }
            } else {
                Log.e(TAG, StringDecoder.endsWith(243, ""));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing component for this activity is logged with the exception text and the
            // screen stays empty.
            Log.e(TAG, R$1.startsWith("", 867) + e.toString());
        }
    }

    @Override
    public void onPause() {
        try {
            super.onPause();
            // Must pass the same listener object registered in onResume; a newly created one would
            // not be removed.
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);
        } catch (SettingsRuntimeException e) {
        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // A new listener is created on each resume, replacing the one onPause unregistered.
            preferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {

                @Override
                public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
                    try {
                        // Only the result code is set; the activity stays open, and a change to
                        // any key triggers it, without checking which preference s names.
                        setResult(RESULT_SETTINGS_CHANGED);
                    } catch (SettingsRuntimeException e) {
                    }
                }
            };

            sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener);
        } catch (SettingsRuntimeException e) {
        }

    }

}
