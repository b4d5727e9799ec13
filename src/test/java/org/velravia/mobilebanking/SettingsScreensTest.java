package org.velravia.mobilebanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings screens: they show the preference screen that their manifest meta-data names,
 * save what the user sets in the default preferences, and report a change as their result.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    /** Taps the placeholder setting and checks it is saved and reported with the given result code. */
    private static void tapSettingAndCheckSaved(PreferenceActivity settings, int changedResult) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        CheckBoxPreference setting = (CheckBoxPreference) settings.findPreference("settings_placeholder");
        assertNotNull(setting);
        assertFalse(prefs.getBoolean("settings_placeholder", false));

        // the screen's list: the tap toggles the box
        settings.getListView().performItemClick(null, 0, 0L);

        assertTrue(setting.isChecked());
        assertTrue(prefs.getBoolean("settings_placeholder", false));
        assertEquals(changedResult, shadowOf(settings).getResultCode());
    }

    @Test
    public void settingsSavesThePreferenceAndReportsTheChange() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent(host, SettingsPreferenceActivity.class);
        SettingsPreferenceActivity settings = Robolectric.buildActivity(SettingsPreferenceActivity.class, intent)
                .setup().get();

        tapSettingAndCheckSaved(settings, SettingsPreferenceActivity.RESULT_CHANGED);
    }

    @Test
    public void settings2SavesThePreferenceAndReportsTheChange() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent(host, SettingsPreferenceActivity2.class);
        SettingsPreferenceActivity2 settings = Robolectric.buildActivity(SettingsPreferenceActivity2.class, intent)
                .setup().get();

        tapSettingAndCheckSaved(settings, SettingsPreferenceActivity2.RESULT_SETTINGS_CHANGED);
    }
}
