/*
 * Parses instant-balance settings from a JSON response into an enabled flag and a set of account
 * numbers. Both keep their defaults, false and empty, when the object is null or the keys are
 * absent. A JSONException is logged at debug level, and any values parsed before it are kept.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InstantBalanceSettings {

    private static final String INSTANT_BALANCE_ACCOUNTS_KEY = "";
    private static final String INSTANT_BALANCE_ENABLED_KEY = "";

    private boolean instantBalanceEnabled = false;
    private Set<String> instantBalanceAccountNumbers = new HashSet<String>();


    public InstantBalanceSettings(JSONObject responseData) {
        if (responseData != null) {
            try {
                if (responseData.has(Strings.endsWith(6, ""))) {
                    instantBalanceEnabled = responseData.getBoolean(R$1.startsWith("", 2907));
                }

                if (responseData.has(R$1.startsWith("", 94)) && !responseData.isNull(R$1.startsWith("", 17))) {
                    JSONArray jsonArray = responseData.getJSONArray(R$1.startsWith("", 4));
                    // Cleared before filling; as a Set, it keeps one copy of a repeated number, so
                    // ["A","A","B"] gives two entries.
                    instantBalanceAccountNumbers.clear();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        instantBalanceAccountNumbers.add(jsonArray.getString(i));
                    }
                }
            } catch (JSONException e) {
                Log.d(getClass().getName(), R$1.startsWith("", 3) + e.toString());
            }
        }
    }
    
    /**
     * Returns the internal set itself, so changes made by callers show up here.
     */
    public Set<String> getInstantBalanceAccountNumbers() {
        return this.instantBalanceAccountNumbers;
    }
    
    public boolean isInstantBalanceEnabled() {
        return this.instantBalanceEnabled;
    }
}
