/*
 * Wraps a SettingsBridge so that most preference reads, writes and resource lookups turn
 * StorageException into null, false, 0 or a silent no-op; nearly every method forwards one call to
 * the bridge. init chooses a logging policy and, only when that policy's check passes, opens the
 * default shared preferences and gathers key names from an XML resource. getIntValue,
 * getStringPref and getBooleanPref then prefer a value stored in shared preferences over the
 * bridge value and log both. Before init runs, those three readers return bridge values only.
 */
package org.velravia.mobilebanking;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.versionedparcelable.R$1;

import com.google.inject.Inject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.xmlpull.v1.XmlPullParserException;

public class AppPreferences {
    private static final String EMPTY = "";
    /**
     * Set only by init when the policy check passes; loadKeyNames reads its package name.
     */
    private Context context;
    /**
     * Attribute values gathered by loadKeyNames; filled only during init.
     */
    private List<String> keyNames;
    /**
     * Null until init runs; init replaces a null AppConfig with NoOpChecker, so afterwards this
     * field is non-null.
     */
    private AppConfig loggingPolicy;
    /**
     * Default shared preferences, opened by init only when the policy check passes; the three
     * override readers consult it.
     */
    private SharedPreferences sharedPrefs;
    /**
     * Bridge that does the real storage work; it is injected and public.
     */
    public SettingsBridge storage;

    @Inject
    public AppPreferences(SettingsBridge settingsBridge) {
        this.storage = settingsBridge;
    }

    /**
     * Forwards to saveStringPreference and drops any StorageException, so the caller cannot tell
     * whether the write happened.
     */
    public void store(String key, String value) {
        try {
            this.storage.saveStringPreference(key, value);
        } catch (StorageException unused) {
        }
    }

    /**
     * Returns null if the bridge throws StorageException.
     */
    public XmlResourceParser getXmlParser(int resId) {
        XmlResourceParser xmlResourceParser = null;
        try {
            return this.storage.getXmlResource(resId);
        } catch (StorageException unused) {
            return xmlResourceParser;
        }
    }

    /**
     * Returns the result of putStringPreference, or false when it throws, so false covers both a
     * refused write and a failure.
     */
    public boolean isStored(String key, String value, boolean flag) {
        boolean result = false;
        try {
            return this.storage.putStringPreference(key, value, flag);
        } catch (StorageException unused) {
            return result;
        }
    }

    /**
     * Reads the value through readPreferenceDecrypted; null means either that no value exists or
     * that a StorageException occurred.
     */
    public String getStringValue(String key, boolean flag) {
        String result = null;
        try {
            return this.storage.readPreferenceDecrypted(key, flag);
        } catch (StorageException unused) {
            return result;
        }
    }

    /**
     * Forwards the array to loadPendingUrl on the bridge and drops any StorageException.
     */
    @Deprecated
    public void putJsonArray(JSONArray array) {
        try {
            this.storage.loadPendingUrl(array);
        } catch (StorageException unused) {
        }
    }

    /**
     * Returns the bridge's readPreference value, or null on StorageException.
     */
    public String getValueAsString(String key) {
        String result = null;
        try {
            return this.storage.readPreference(key);
        } catch (StorageException unused) {
            return result;
        }
    }

    /**
     * Forwards the pair to the bridge's initialize method; failures are dropped.
     */
    public void setString(String key, String value) {
        try {
            this.storage.initialize(key, value);
        } catch (StorageException unused) {
        }
    }

    /**
     * Returns the bridge's resource value for the key, or null on StorageException.
     */
    public Object getObject(String key) {
        Object obj = null;
        try {
            return this.storage.getResourceValue(key);
        } catch (StorageException unused) {
            return obj;
        }
    }

    // With an active logging policy, values saved in the default shared preferences override the bundled ones.
    public int getIntValue(String key) {
        try {
            // The bridge value is read first so it can act as the default when shared preferences
            // hold no entry for the key; for example, bridge 5 with no stored entry gives 5, and a
            // stored 9 gives 9.
            int integerValue = this.storage.getIntegerValue(key);
            // A null policy means init has not run yet.
            if (this.loggingPolicy == null || !this.loggingPolicy.check()) {
                return integerValue;
            }
            int i = this.sharedPrefs.getInt(key, integerValue);
            // Logs the key together with the bundled value and the overriding value.
            Log.d(StringDecoder.decode(60, ""), R$1.startsWith("", -58) + key + StringDecoder.decode(6, "") + integerValue + StringDecoder.decode(407, "") + i + StringDecoder.decode(126, ""));
            return i;
        } catch (StorageException unused) {
            // On StorageException the result is 0, which callers cannot tell apart from a real 0.
            return 0;
        }
    }

    /**
     * Forwards to getResourceIdInPackage and returns 0 on failure; 0 is the Android value for a
     * resource that is not found.
     */
    public int getIntWithDefault(String name, String type, String packageName) {
        int i = 0;
        try {
            return this.storage.getResourceIdInPackage(name, type, packageName);
        } catch (StorageException unused) {
            return i;
        }
    }

    /**
     * Forwards to dispatchCallback with the flag; failures are dropped.
     */
    public void writeArray(JSONArray array, boolean flag) {
        try {
            this.storage.dispatchCallback(array, flag);
        } catch (StorageException unused) {
        }
    }

    /**
     * Forwards the key to the bridge's setLastValue; failures are dropped.
     */
    @Deprecated
    public void removeKey(String key) {
        try {
            this.storage.setLastValue(key);
        } catch (StorageException unused) {
        }
    }

    /**
     * Forwards the array to getPreferenceCallback; failures are dropped.
     */
    public void removeAll(JSONArray array) {
        try {
            this.storage.getPreferenceCallback(array);
        } catch (StorageException unused) {
        }
    }

    public String getStringPref(String key) {
        // Nothing here catches StorageException, so any exception from the bridge reaches the
        // caller.
        String string = this.storage.getString(key);
        if (this.loggingPolicy == null || !this.loggingPolicy.check()) {
            return string;
        }
        // The bridge value doubles as the default, so the result differs only when shared
        // preferences store this key.
        String overridden = this.sharedPrefs.getString(key, string);
        Log.d(StringDecoder.decode(4, ""), R$1.startsWith("", 196) + key + R$1.startsWith("", 24) + string + StringDecoder.decode(4, "") + overridden + R$1.startsWith("", 22));
        return overridden;
    }

    /**
     * Forwards to buildQueryAndLoad; failures are dropped.
     */
    public void saveArray(JSONArray array) {
        try {
            this.storage.buildQueryAndLoad(array);
        } catch (StorageException unused) {
        }
    }

    /**
     * Returns the bridge's context, not the context field set by init, or null on failure.
     */
    public Context getContext() {
        Context result = null;
        try {
            return this.storage.getContext();
        } catch (StorageException unused) {
            return result;
        }
    }

    /**
     * Hands the context to the bridge; failures are dropped.
     */
    public void attachContext(Context newContext) {
        try {
            this.storage.setContext(newContext);
        } catch (StorageException unused) {
        }
    }

    /**
     * Forwards to savePreferenceAndNotify; failures are dropped.
     */
    public void addDefaults(JSONArray array) {
        try {
            this.storage.savePreferenceAndNotify(array);
        } catch (StorageException unused) {
        }
    }

    /**
     * Returns the bridge's getLastValue result, or null on failure.
     */
    @Deprecated
    public String getAccountName() {
        String result = null;
        try {
            return this.storage.getLastValue();
        } catch (StorageException unused) {
            return result;
        }
    }

    /**
     * Forwards the array to the bridge's notSupported method; failures are dropped.
     */
    public void putArray(JSONArray array) {
        try {
            this.storage.notSupported(array);
        } catch (StorageException unused) {
        }
    }

    public boolean getBooleanPref(String key) {
        // As in getStringPref, exceptions from the bridge are not caught here, and the bridge
        // value serves as the shared-preferences default.
        boolean booleanResource = this.storage.getBooleanResource(key);
        if (this.loggingPolicy == null || !this.loggingPolicy.check()) {
            return booleanResource;
        }
        boolean overridden = this.sharedPrefs.getBoolean(key, booleanResource);
        Log.d(R$1.startsWith("", 299), R$1.startsWith("", 3) + key + StringDecoder.decode(87, "") + booleanResource + R$1.startsWith("", -12) + overridden + StringDecoder.decode(1505, ""));
        return overridden;
    }

    /**
     * Returns the result of savePreference, or false when it throws.
     */
    public boolean matches(String key, String value) {
        boolean result = false;
        try {
            return this.storage.savePreference(key, value);
        } catch (StorageException unused) {
            return result;
        }
    }

    /**
     * Forwards the array to logCall; failures are dropped.
     */
    public void removeArray(JSONArray array) {
        try {
            this.storage.logCall(array);
        } catch (StorageException unused) {
        }
    }

    /**
     * Forwards the array to clearPreference; failures are dropped.
     */
    public void writeDefaults(JSONArray array) {
        try {
            this.storage.clearPreference(array);
        } catch (StorageException unused) {
        }
    }

    /**
     * Passes the flag to saveBooleanPreference and returns its result, or false on failure.
     */
    public boolean getBoolean(String key, boolean flag) {
        boolean result = false;
        try {
            return this.storage.saveBooleanPreference(key, flag);
        } catch (StorageException unused) {
            return result;
        }
    }

    /**
     * Forwards the array to handleGet; failures are dropped.
     */
    public void removeAllKeys(JSONArray array) {
        try {
            this.storage.handleGet(array);
        } catch (StorageException unused) {
        }
    }

    /**
     * Returns the bridge's getPreferenceValue result, or null on failure.
     */
    public String getOptionalString(String key) {
        String result = null;
        try {
            return this.storage.getPreferenceValue(key);
        } catch (StorageException unused) {
            return result;
        }
    }

    /**
     * Returns the bridge's map for the given keys, or null rather than an empty map when it
     * throws.
     */
    public HashMap<String, String> getValues(String[] keys) {
        HashMap<String, String> hashMap = null;
        try {
            return this.storage.readPreferences(keys);
        } catch (StorageException unused) {
            return hashMap;
        }
    }

    /**
     * Calling init again replaces the policy; the shared preferences and key list are reloaded
     * only if the new policy passes, and otherwise the earlier ones stay.
     */
    public void init(AppConfig appConfig, Context appContext) {
        if (appConfig != null) {
            this.loggingPolicy = appConfig;
        } else {
            this.loggingPolicy = new NoOpChecker();
        }
        // Only a passing check opens the default shared preferences and reads the key list;
        // otherwise the override readers go on returning bridge values.
        if (this.loggingPolicy.check()) {
            this.context = appContext;
            this.sharedPrefs = PreferenceManager.getDefaultSharedPreferences(appContext);
            // Must come after context is assigned, because loadKeyNames reads its package name.
            this.keyNames = loadKeyNames();
        }
    }

    // Collects the attribute values of matching start tags in the bundled XML resource.
    private final List<String> loadKeyNames() {
        List<String> arrayList = new ArrayList<>();
        String packageName = this.context.getPackageName();
        // Looks up the resource id in this app's package and opens that resource as an XML parser
        // through the bridge.
        XmlResourceParser xmlParser = getXmlParser(getIntWithDefault(StringDecoder.decode(87, ""), StringDecoder.decode(134, ""), packageName));
        try {
            while (true) {
                // next() returns XmlPullParser event codes, where 1 is END_DOCUMENT and 2 is
                // START_TAG.
                int next = xmlParser.next();
                if (next == 1) {
                    break;
                }
                if (next == 2) {
                    if (xmlParser.getName().equals(StringDecoder.decode(5, ""))) {
                        String attributeValue = xmlParser.getAttributeValue(StringDecoder.decode(2915, ""), StringDecoder.decode(96, ""));
                        // Tags that lack the attribute are skipped.
                        if (attributeValue != null) {
                            arrayList.add(attributeValue);
                        }
                    }
                }
            }
        } catch (IOException | XmlPullParserException e) {
            String tag = R$1.startsWith("", 891);
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(1927, ""));
            sb.append(e);
            Log.e(tag, sb.toString());
        }
        return arrayList;
    }
}
