/*
 * Builds a preference screen from a resource id that is read from this activity's manifest
 * metadata. While the activity is resumed, it listens for any change in that screen's shared
 * preferences and then sets RESULT_CHANGED as the result for the caller.
 */
package org.velravia.mobilebanking;

import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.util.Log;

import androidx.versionedparcelable.R$1;

public class SettingsPreferenceActivity extends PreferenceActivity {

	private SharedPreferences preferences;
	/**
	 * Result code returned to the caller as soon as any preference changes.
	 */
	public static final int RESULT_CHANGED = 100;
    private OnSharedPreferenceChangeListener changeListener;
    private static final String TAG = SettingsPreferenceActivity.class.getSimpleName();
	
    @SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        ActivityInfo ai = null;
        try
        {
        	ai = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
        	if (ai != null)
        	{
	        	Bundle meta = ai.metaData;
	        	// Without this metadata key, no screen is loaded and the preferences field is
	        	// never set.
	        	if((meta != null) && (meta.containsKey(StringDecoder.endsWith(3, ""))))
	        	{
		        	int resource = meta.getInt(R$1.startsWith("", 98));
		             
		            // Must run before findPreference, which only finds preferences that have
		            // already been inflated from the resource.
		            addPreferencesFromResource(resource);
		     
		            preferences = getSharedPreferences(getPreferenceManager().getSharedPreferencesName(),
		                    MODE_PRIVATE);
		            // On one manufacturer, this checkbox is forced off, disabled and retitled.
		            if(Build.MANUFACTURER.toUpperCase().equals(R$1.startsWith("", 111)))
		            {
		            	CheckBoxPreference checkBoxPref = (CheckBoxPreference)findPreference(StringDecoder.endsWith(6, ""));
		            	checkBoxPref.setChecked(false);
		            	checkBoxPref.setEnabled(false);
		            	checkBoxPref.setTitle(R$1.startsWith("", 64));
		            }
	        	} else {
                Log.e(TAG, StringDecoder.endsWith(3339, ""));
            }
        }
        	else
        	{
        		Log.e(TAG, StringDecoder.endsWith(3339, ""));
        	}
        }
        catch(NameNotFoundException nnfe)
        {
        	Log.e(TAG, R$1.startsWith("", 5) + nnfe.toString());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        preferences.unregisterOnSharedPreferenceChangeListener(changeListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new listener is created on every resume and unregistered in onPause, so each
        // registration is paired with a removal. The field also keeps a strong reference, which
        // matters because SharedPreferences does not hold listeners strongly.
        changeListener = new OnSharedPreferenceChangeListener() {

            @Override
            public void onSharedPreferenceChanged(SharedPreferences pPrefs, String pKey) {
                setResult(RESULT_CHANGED);
            }
        };
        preferences.registerOnSharedPreferenceChangeListener(changeListener);
    }

}
