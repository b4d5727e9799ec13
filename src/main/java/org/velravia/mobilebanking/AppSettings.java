package org.velravia.mobilebanking;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The system settings the server sends in the login payload; read through SettingsProvider.
 */
public class AppSettings implements SettingsProvider {
    private final Map<String, String> settings = new HashMap<>();

    public void initSettingsFromJSON(JSONObject sysInfo) {
        synchronized (settings) {
            settings.clear();
            if (sysInfo != null) {
                Iterator<String> keys = sysInfo.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    settings.put(key, sysInfo.optString(key, null));
                }
            }
        }
    }

    @Override
    public String getSetting(String name) {
        synchronized (settings) {
            return settings.get(name);
        }
    }

    @Override
    public boolean getSettingBool(String name) {
        return Boolean.parseBoolean(getSetting(name));
    }
}
