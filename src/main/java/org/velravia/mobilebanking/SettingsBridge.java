/*
 * Connects calls coming from the AppWebView singleton to Android preferences and app resources.
 * Handlers take a JSONArray, read named fields from its first object, and then read or write a
 * private preference file or the package default one. They reply by formatting a callback string
 * and loading it into AppWebView. Resource lookups turn a name into an id through getIdentifier in
 * the app's own package, and an id of 0 means not found. The static resources and preference
 * handles are set by initialize, which uses the context field, so setContext must come before
 * initialize and initialize before any read or write.
 */
package org.velravia.mobilebanking;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.versionedparcelable.R$1;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsBridge {
    /**
     * Static, so every instance shares it. loadPendingUrl and setLastValue write it, and
     * getLastValue reads it.
     */
    @Deprecated
    private static String lastValue = "";
    private static final String DEFAULT_EMPTY = "";
    public static final String KEY_NAME = "";
    public static final String KEY_VALUE = "";
    public static final String KEY_TYPE = "";
    public static final String TYPE_BOOLEAN = "";
    public static final String KEY_LABEL = "";
    public static final String KEY_ID = "";
    private static final String KEY_STATUS = "";
    public static final String KEY_ON = "";
    public static final String KEY_ENABLED = "";
    public static final String KEY_DISABLED = "";
    public static final String KEY_OFF = "";
    public static final String VALUE_TRUE = "";
    public static final String VALUE_FALSE = "";
    public static final String VALUE_NONE = "";
	/**
	 * Shared by every instance and null until initialize runs, so any lookup before that fails
	 * with a NullPointerException that the AuthFault handlers do not catch.
	 */
	private static Resources resources;
	/**
	 * The private preference file that every string and boolean read or write in this class goes
	 * through. setSharedPreferences can replace it, and each initialize call resets it.
	 */
	private static SharedPreferences sharedPrefs;
	/**
	 * The package default preferences, used only by getPreferenceValue and getPreferenceType.
	 */
	private static SharedPreferences defaultPrefs;
	/**
	 * A snapshot of defaultPrefs taken on the first getPreferenceType call. The shown code never
	 * reloads it, so keys written to defaultPrefs afterwards keep reporting the type they had at
	 * snapshot time, or Boolean if they were absent.
	 */
	private Map<String, ?> allPrefs;
	private Context context;
	
	/**
	 * Returns a five-slot array, and callers read the slots by position, not by these local names.
	 * A missing field leaves its slot empty. On a JSONException, such as an empty array or a first
	 * element that is not an object, slots filled before the error are kept and the rest stay
	 * empty.
	 */
	private final String[] parseArgs(JSONArray args) {
		String name = "";
		String key = "";
		String defValue = "";
		String onSuccess = "";
		String onFailure = "";
		try {
			JSONObject firstArg = args.getJSONObject(0);
			if(firstArg.has(StringDecoder.endsWith(127, ""))) name = firstArg.getString(R$1.startsWith("", 195));
			if(firstArg.has(R$1.startsWith("", -62))) key = firstArg.getString(StringDecoder.endsWith(5, ""));
			if(firstArg.has(StringDecoder.endsWith(3135, ""))) defValue = firstArg.getString(R$1.startsWith("", 231));
			if(firstArg.has(R$1.startsWith("", 170))) onSuccess = firstArg.getString(R$1.startsWith("", 245));
			if(firstArg.has(StringDecoder.endsWith(3245, ""))) onFailure = firstArg.getString(R$1.startsWith("", 50));
		} catch (JSONException e) {
		}

		String[] result = { name, key, defValue, onSuccess, onFailure };
		return result;
	}
	
	/**
	 * A null or empty key returns null without touching storage, and an absent key also gives
	 * null. With encrypted set, a new StringTransformer2 is built on each call to decrypt the
	 * stored text. An AuthFault from any step turns the result into null.
	 */
	public String readPreferenceDecrypted(String key, boolean encrypted) {
		String preference = null;
		try {
			boolean isValidKey = (key != null) && (!key.equals(""));
			Log.d(StringDecoder.endsWith(3, ""), R$1.startsWith("", -78) + key + "");
			if(isValidKey) {
				preference = sharedPrefs.getString(key, null);
				if(preference != null) {
					if(encrypted) {
						StringTransformer2 sc =  new StringTransformer2(new KeyProvider(context));
						preference = sc.decrypt(preference);
					}
					/* decrypted values stay out of the log */
					if(!encrypted) {
						Log.d(StringDecoder.endsWith(8, ""), StringDecoder.endsWith(2793, "") + key + R$1.startsWith("", 78) + preference + "");
					}
				}
			}	
		} catch (AuthFault af) {
			preference = null;
		}	
		return preference;
	}
	
	/**
	 * A null or empty key returns false with nothing written. A null or empty value removes the
	 * key instead of writing it, and encryption is skipped in that case. For example, ("pin",
	 * null, true) removes "pin" and returns whatever commit reports.
	 */
	public boolean putStringPreference(String key, String value, boolean encrypt) {
		SharedPreferences.Editor editor = sharedPrefs.edit();
		boolean result = false;

		if((key != null) && (!key.equals(""))) {
			if((value != null) && (!value.equals(""))) {
				if(encrypt) {
					StringTransformer2 sc =  new StringTransformer2(new KeyProvider(context));			
					value = sc.encrypt(value);
				}
				editor.putString(key, value);
			} else { 
				editor.remove(key); /* an empty value removes the key */
			}
			// commit writes to disk synchronously, and its boolean is the only success signal
			// callers get.
			result = editor.commit();
		}
		return result;
	}
	
	/*	 package */ final boolean saveBoolean(String key, boolean value) {
		// Unlike putStringPreference, commit runs whatever the key is, so a null or empty key
		// still returns commit's result even though nothing was staged.
		SharedPreferences.Editor editor = sharedPrefs.edit();
		boolean result = false;
		if ((key != null) && (!key.equals(""))) {
			editor.putBoolean(key, value);
		}
		result = editor.commit();
		return result;
	}

	/**
	 * Reads a list of keys plus success and failure callback names. It looks up each key
	 * unencrypted in the private file and joins the found key/value pairs into one string. If at
	 * least one key is found, the success callback is loaded with that string; otherwise the
	 * failure callback is loaded with the raw key text.
	 */
	public void buildQueryAndLoad( JSONArray args) {
		String notFormatted = null;
		StringBuffer formatted = new StringBuffer();
		String onSuccess = null;
		String onFailure = null;
		String[] keyList = new String[0];
		try {
			JSONObject firstArg = args.getJSONObject(0);
			if (firstArg.has(R$1.startsWith("", 54))) {
				notFormatted = firstArg.getString(R$1.startsWith("", -99));
			}

			if (firstArg.has(R$1.startsWith("", 3))) {
				onSuccess = firstArg.getString(R$1.startsWith("", 275));
			}

			if (firstArg.has(R$1.startsWith("", 4))) {
				onFailure = firstArg.getString(StringDecoder.endsWith(4, ""));
			}

		} catch (Exception e) {
			// Any exception while parsing clears only onFailure. notFormatted and onSuccess keep
			// whatever was read before the error.
			onFailure = null;
		}

		Log.d(StringDecoder.endsWith(46, ""),  StringDecoder.endsWith(6, "") + notFormatted + " " + onSuccess + " " + onFailure);
		
		// With no key list, keyList stays a zero-length array, the loop is skipped, and the
		// failure branch runs.
		if(notFormatted != null) {
			keyList = notFormatted.split("");
		} 
		
		formatted.append("");
		String value = null;
		String key = null;
		int valueCount = 0;
		for (int i = 0; i < keyList.length; i++) {
			key = keyList [i];
			value = this.readPreferenceDecrypted(key, false); /* assume all keys are not encrypted */

			if (value != null) {
				// The separator goes only between entries. For example, with keys a, b and c where
				// only a and c are stored, there are two entries, one separator, and valueCount
				// ends at 2.
				if (valueCount > 0) {
					formatted = formatted.append(""); 
				}
				valueCount++;
				formatted = formatted.append("").append(key).append(R$1.startsWith("", 117));
				formatted = formatted.append(value).append("");
			}
		}
		formatted = formatted.append("");

		// An empty or missing callback name means nothing is loaded, so the web view gets no
		// reply.
		if (valueCount > 0) {
			if ((onSuccess != null) && (!onSuccess.equals(""))) { 
				String input = String.format(StringDecoder.endsWith(315, ""), onSuccess, formatted.toString());
				Log.d(StringDecoder.endsWith(95, ""), input);
				AppWebView.getInstance().loadUrl(input);
			}
		} else {
			if ((onFailure != null) && (!onFailure.equals(""))) {
				String input = String.format(R$1.startsWith("", 61), onFailure, notFormatted);
				Log.d(StringDecoder.endsWith(6, ""), input);
				AppWebView.getInstance().loadUrl(input);
			}
		}	
	}

	/**
	 * Decrypts only for the two compared keys and reads every other key as plain text. The key
	 * must be non-null, because equals is called on it before readPreferenceDecrypted's own null
	 * check.
	 */
	public String readPreference(String key) {
		return readPreferenceDecrypted(key, (key.equals(R$1.startsWith("", 5))) || (key.equals(StringDecoder.endsWith(161, ""))));
	}
	
	/**
	 * Reads slot 0 from the default preferences through getPreferenceValue. It then loads the
	 * callback named in slot 2 with the value, or the callback in slot 3 with fixed text when the
	 * value is null.
	 */
	public void handleGet(JSONArray args) {
		try {
			String[] pValues = parseArgs(args);
			Log.d(StringDecoder.endsWith(4, ""), String.format(StringDecoder.endsWith(112, ""),	pValues[0], pValues[1], pValues[2], pValues[3]));
			
			String value = this.getPreferenceValue(pValues[0]); 
			
			if(value != null) {
				String input = String.format(R$1.startsWith("", 9), pValues[2], value);
				Log.d(StringDecoder.endsWith(1935, ""), StringDecoder.endsWith(825, "") + input);
				AppWebView.getInstance().loadUrl(input);
			} else {
				String input = String.format(StringDecoder.endsWith(6, ""), pValues[3], StringDecoder.endsWith(97, ""));
				Log.d(StringDecoder.endsWith(5, ""), R$1.startsWith("", 63) + input);
				AppWebView.getInstance().loadUrl(input);
			}
		} catch(AuthFault af) {
		}
	}
	
	/**
	 * Always writes unencrypted, and an AuthFault gives false.
	 */
	public boolean savePreference(String key, String value) {
		boolean result = false;
		try {
			result = this.putStringPreference(key, value, false);
		} catch(AuthFault af) {}
		return result;
	}

	/**
	 * Three outcomes: the resource's integer, -1 when no integer resource has that name, or 0 when
	 * an AuthFault occurs. A stored resource value of -1 therefore looks the same as not found.
	 */
	public int getIntegerValue(String pCallback) {
		int result = 0;
		try {
			int resourceId = getIntegerResId(pCallback);
			if (resourceId == 0) { /* 0 is invalid */
				Log.w(StringDecoder.endsWith(-4, ""), StringDecoder.endsWith(-67, "") + pCallback + R$1.startsWith("", 6));
				result = -1;
			} else {
				result = resources.getInteger(resourceId);
			}
		} catch (AuthFault e) {}
		return result;
	}	

	/**
	 * pValue is used as the preference key and pCallback as the stored value, so a null or empty
	 * pCallback removes the key.
	 */
	public boolean saveStringPreference(String pValue, String pCallback) {
		boolean result = false;
		try {
			result = putStringPreference(pValue, pCallback, false);
		} catch(AuthFault af) {}
		return result;
	}

	/**
	 * Returns false both when no boolean resource has that name and when the resource itself is
	 * false.
	 */
	public boolean getBooleanResource(String pCallback) {
		boolean result = false;

		try {
			int resourceId = getBoolResId(pCallback);
			if(resourceId == 0) { /* 0 is invalid */
				Log.w(StringDecoder.endsWith(185, ""), R$1.startsWith("", -61) + pCallback + StringDecoder.endsWith(138, ""));
			} else {
				result = resources.getBoolean(resourceId);
			}
		} catch (AuthFault e) {}
		return result;
	}
	
	public boolean saveBooleanPreference(String pValue, boolean pCallback) {
		boolean result = false;
		
		try {
			result = saveBoolean(pValue, pCallback);
		} catch(AuthFault af) {}
		return result;
	}
	
	/**
	 * Returns null when no string resource has that name or when an AuthFault occurs.
	 */
	public String getString(String pCallback){
		String sString = null;
		
		try {
			int resourceId = getStringResId(pCallback);
			if(resourceId == 0) { /* 0 is invalid */
				Log.w( R$1.startsWith("", 2209), R$1.startsWith("", -91) + pCallback + StringDecoder.endsWith(15, ""));
			} else {
				sString = resources.getString(resourceId);
			}
		} catch (AuthFault e) {}
		return sString;
	}
	
	public Context getContext() {
		return this.context;
	}

	/**
	 * Must run before initialize and before any resource or preference lookup, since all of them
	 * read context.
	 */
	public void setContext(Context pValue) {
		try {
			this.context = pValue;
		} catch(AuthFault af) {}
	}

	/**
	 * Tries the string, boolean and integer resource types in that order, and the first type with
	 * a non-zero id wins. A name defined as both a string and a boolean therefore returns the
	 * String. The result is a String, Boolean, Integer or null.
	 */
	public Object getResourceValue(String pCallback) {
		Object result = null;
		try {
			int resourceId = getStringResId(pCallback);
			if (resourceId != 0) {
				result = resources.getString(resourceId);
			} else {
				resourceId = getBoolResId(pCallback);
				if (resourceId != 0) {
					result = resources.getBoolean(resourceId);
				} else {
					resourceId = getIntegerResId(pCallback);
					if (resourceId != 0) {
						result = resources.getInteger(resourceId);
					} else {
						Log.w(R$1.startsWith("", -22), StringDecoder.endsWith(-77, "") + pCallback + StringDecoder.endsWith(4, ""));
					}
				}
			} 
		} catch(AuthFault af) {}
		return result;
	} 
	
	/**
	 * The caller should close the returned parser when done, as XmlResourceParser requires.
	 */
	public XmlResourceParser getXmlResource(int resId) {
		XmlResourceParser result = null;
		try {
 			result = resources.getXml(resId);
		} catch (AuthFault e) {}
		return result;
	}

	/**
	 * args is ignored, and only a fixed log line is written.
	 */
	public void logCall( JSONArray args) {
		try {
			Log.d( R$1.startsWith("", -24), R$1.startsWith("", 3));
		} catch(AuthFault af) {}
	}
	
	/**
	 * args is ignored, and the body raises UnsupportedOperationException on every call.
	 */
	public void notSupported( JSONArray args) {
		try {
			throw new UnsupportedOperationException( StringDecoder.endsWith(-3, ""));
		} catch(AuthFault af) {}
	}
	
	/**
	 * Unlike getResourceId, this searches the given package, and a result of 0 means not found.
	 */
	public int getResourceIdInPackage(String name, String defType, String pack) {
		int result = 0;
		try {
			result = resources.getIdentifier(name, defType, pack);
		} catch(AuthFault af) {}
		return result;
	}

	/**
	 * This and the two sibling methods below differ only in the resource type name they pass to
	 * getResourceId, and each returns 0 when nothing matches.
	 */
	private final int getStringResId(String pValue) {
		int resourceId = 0;
		try {
			resourceId = getResourceId(pValue, StringDecoder.endsWith(136, ""));
		} catch(AuthFault af) {}
		return resourceId;
	}

	private final int getBoolResId(String pValue) {
		int resourceId = 0;
		try {
			resourceId = getResourceId(pValue, R$1.startsWith("", 95));
		} catch(AuthFault af) {}
		return resourceId;
	}

	private final int getIntegerResId(String pValue) {
		int resourceId = 0;
		try {
			resourceId = getResourceId(pValue, R$1.startsWith("", 1007));
		} catch(AuthFault af) {}
		return resourceId;
	}

	/**
	 * Always searches the app's own package, taken from context.
	 */
	private final int getResourceId(String pValue, String pType) {
		int resourceId = 0;
		try {
			resourceId = resources.getIdentifier(pValue, pType, context.getPackageName());
		} catch(AuthFault af) {}
		return resourceId;
	}

	
	/**
	 * A stored value yields its runtime class, for example String.class for a string preference.
	 * An AuthFault yields null, which never equals Boolean.class in getPreferenceValue.
	 */
	private final Class<?> getPreferenceType(String pValue) {
		Class<?> classType = null;
		
		try {
			if(allPrefs == null) {
				allPrefs = defaultPrefs.getAll(); /* cache */
			}
			/* a missing preference is treated as a boolean one */
			Object value = allPrefs.get(pValue);
			classType = (value == null) ? Boolean.class : value.getClass();
		} catch(AuthFault af) {}
		return classType;	
	}	

	private final String getDeviceId() {
		String deviceId = null;
		
		try {
			// Reads a Settings.Secure value, which may be null. initialize stores the result, and
			// a null result removes the stored key.
			deviceId = Settings.Secure.getString(context.getContentResolver(), R$1.startsWith("", -28));
		} catch(AuthFault af) {}
		return deviceId;	
	}
	
	/**
	 * Matches the ids of the enabled input methods against a Settings.Secure string. It returns
	 * true only when one id matches and that method's owning app lacks FLAG_SYSTEM. If nothing
	 * matches, or the setting is null, it returns false.
	 */
	private final boolean isNonSystemInputMethod() {
		boolean isNonSystem = false;
		
		try {
		    List<InputMethodInfo> inputMethods = ((InputMethodManager) context.getSystemService(R$1.startsWith("", 204))).getEnabledInputMethodList();		
			int count = inputMethods.size();
			String activeInputMethod = Settings.Secure.getString(context.getContentResolver(), R$1.startsWith("", 148));
			
			for(int i = 0; i < count; i++) {
			    InputMethodInfo im = inputMethods.get(i);
			    if(im.getId().equals(activeInputMethod)) {
				    /* non-system input methods flags will not be FLAG_SYSTEM */
			    	isNonSystem = (im.getServiceInfo().applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0;
			    	break;
			    }
			}
		} catch(AuthFault af) {}

		return isNonSystem;
	}
	
	/**
	 * The resources and both preference handles are assigned first because every
	 * saveStringPreference call below writes through sharedPrefs. pValue and pCallback are stored
	 * as plain preference values.
	 */
	public void initialize(String pValue, String pCallback) {
		resources = context.getResources();
		SettingsBridge.sharedPrefs = context.getSharedPreferences(R$1.startsWith("", 3477), Context.MODE_PRIVATE);
		SettingsBridge.defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
		String versionName = null;
		
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);    
			versionName = packageInfo.versionName;
			// If getPackageInfo throws NameNotFoundException, versionName stays null and the save
			// below removes that key.
			versionName = versionName.replaceAll(StringDecoder.endsWith(6, ""), DEFAULT_EMPTY);
		} catch (PackageManager.NameNotFoundException e) {}

		
		String buildNumber = context.getString(nz.co.lorvario.toolkit.R.string.build_number);
		
		// Each save follows putStringPreference's rules, so a null or empty value deletes its key
		// instead of storing it.
		saveStringPreference(StringDecoder.endsWith(7, ""), StringDecoder.endsWith(1599, ""));
		saveStringPreference(StringDecoder.endsWith(46, ""), ActivityUtils.formatVersion(Build.VERSION.RELEASE));
		saveStringPreference(R$1.startsWith("", 56), versionName);
		saveStringPreference(R$1.startsWith("", 126), buildNumber);
		saveStringPreference(StringDecoder.endsWith(82, ""), pValue);
		saveStringPreference(StringDecoder.endsWith(34, ""), pCallback);
		
		Log.d(StringDecoder.endsWith(56, ""), StringDecoder.endsWith(143, "") + pValue + R$1.startsWith("", -24) +  pCallback + "");
		
		Log.d( R$1.startsWith("", -29), StringDecoder.endsWith(158, ""));
		
		// Only one of the two keys is written, depending on ActivityUtils.isSupported.
		if(ActivityUtils.isSupported(null)) {
			saveStringPreference(R$1.startsWith("", 43), "");
			Log.d(R$1.startsWith("", 531), R$1.startsWith("", 225));

		} else {  
			saveStringPreference(StringDecoder.endsWith(1363, ""), "");
			Log.d( R$1.startsWith("", -79), StringDecoder.endsWith(301, ""));
		}
		
  		saveStringPreference(StringDecoder.endsWith(54, ""), getDeviceId());
		
		// Stores one of two keys depending on whether the active keyboard comes from a non-system
		// app.
		if (isNonSystemInputMethod()) {		
			saveStringPreference(R$1.startsWith("", -15), "");
		} else {
			saveStringPreference(StringDecoder.endsWith(3, ""), "");
		}
	}
	
	@Deprecated
	public void loadPendingUrl( JSONArray pValue) {
		try {
			Log.d( R$1.startsWith("", 66), StringDecoder.endsWith(-25, ""));
			String[] values = this.parseArgs(pValue);
			lastValue = values[1];
			String urlString = String.format( R$1.startsWith("", 207), values[2]);
			Log.d( R$1.startsWith("", 3721), StringDecoder.endsWith(-12, "") + urlString);
			AppWebView.getInstance().loadUrl(urlString);
		} catch(AuthFault af) {}
	}
	
	/**
	 * When pListener is false, slot 1 is written under the key in slot 0 and the result is
	 * reported through slots 2 and 3. When pListener is true, slot 0 is read and reported through
	 * slots 2 and 3, and slot 1 is ignored.
	 */
	public void dispatchCallback(JSONArray pValue, boolean pListener) {
		String[] values = this.parseArgs(pValue);
		if (!pListener) {
			this.dispatchSetResult(values[0], values[1], values[2], values[3]);
		} else {
			this.dispatchResult(values[0], values[2], values[3]);
		}
	}
	
	/**
	 * Reads the private file unencrypted. On success the key and value go to onSuccess, and when
	 * the value is absent the key goes to onFailure.
	 */
	private final void dispatchResult(String key, String onSuccess, String onFailure) {
		try {
			Log.d(R$1.startsWith("", 2583), R$1.startsWith("", 2) + key + " " + onSuccess + " " + onFailure);

			String value = this.readPreferenceDecrypted(key, false);
			
			if(value != null) {
				if ((onSuccess != null) && (!onSuccess.equals(""))) {
					String input = String.format(StringDecoder.endsWith(2989, ""), onSuccess, key, value);
					Log.d(R$1.startsWith("", 4), input);
					AppWebView.getInstance().loadUrl(input);
				} 
			} else {
				if ((onFailure != null) && (!onFailure.equals(""))) {
						String input = String.format(R$1.startsWith("", 133), onFailure, key);
						Log.d(R$1.startsWith("", 1107), input);
						AppWebView.getInstance().loadUrl(input);
				} 
			}	
		} catch(AuthFault af) {}
	}
	
	/**
	 * putStringPreference returns false for a null or empty key, which routes the reply to
	 * onFailure.
	 */
	private final void dispatchSetResult(String key, String value, String onSuccess, String onFailure) {
		boolean result = putStringPreference(key, value, false);
		Log.d(StringDecoder.endsWith(4, ""), StringDecoder.endsWith(2597, "") + key + R$1.startsWith("", 1125) + value + "");
		if(result) { 	
			if ((onSuccess != null) && (!onSuccess.equals(""))) {
				String input = String.format(StringDecoder.endsWith(-4, ""), onSuccess, key);
				Log.d(StringDecoder.endsWith(3, ""), input);
				AppWebView.getInstance().loadUrl(input);
			} 
		} else {
			if ((onFailure != null) && (!onFailure.equals(""))) {
					String input = String.format(R$1.startsWith("", 625), onFailure, key);
					Log.d(R$1.startsWith("", 3477), input);
					AppWebView.getInstance().loadUrl(input);
			} 
		}	
	}

	/**
	 * Replaces the handle for every instance, and the next initialize call overwrites it.
	 */
	public static void setSharedPreferences(SharedPreferences sharedPreferences) {
		SettingsBridge.sharedPrefs = sharedPreferences;
	}

	public static SharedPreferences getSharedPreferences() {
		return sharedPrefs;
	}

	/**
	 * Keys with no stored value are left out of the map. keyList and each of its keys must be
	 * non-null, because equals is called on every key.
	 */
	public HashMap<String, String> readPreferences(String [] keyList) {
		HashMap<String, String> result = new HashMap<String, String>();
		
		String key = null;
		String value = null;
		for(int i = 0; i < keyList.length; i++) {
			key = keyList[i];
			value = this.readPreferenceDecrypted(key,   key.equals(R$1.startsWith("", 87)) || key.equals(R$1.startsWith("", 2183)));
			if (value != null) {
				result.put(key, value);
			}
		}
		return result;
	}

	/**
	 * Both callback names are fixed here, and only slot 0 from the arguments is used. One key is
	 * answered by the injected Identifiable's identifier instead of by storage.
	 */
	public void getPreferenceCallback(JSONArray pValue) {
		
		try {
			
			String[] values = this.parseArgs(pValue);
			String key = values[0];	
			String onSuccess = R$1.startsWith("", 4);	
			String onFailure = StringDecoder.endsWith(735, "");	
			boolean encoded = false;
			
			String result = null;	
			if (key.equals(R$1.startsWith("", 6))) {
				result = (InjectorHolder.getRequiredInstance(Identifiable.class)).getIdentifier();
			} else {
				 /* decode sensitive values */
				encoded = key.equals(StringDecoder.endsWith(819, "")) || key.equals(StringDecoder.endsWith(41, ""));
				result = this.readPreferenceDecrypted(values[0],    encoded);
			}

			if(result != null) {
				String input = String.format(StringDecoder.endsWith(38, ""), onSuccess, key, result);
				if (!encoded) {
					Log.d(R$1.startsWith("", 3), StringDecoder.endsWith(83, "") + input);
				}
				AppWebView.getInstance().loadUrl(input);
			} else {
				// This branch runs only when result is null, so the formatted string receives null
				// as its third argument.
				String input = String.format(R$1.startsWith("", 969), onFailure, key, result);
				Log.d(R$1.startsWith("", 6), StringDecoder.endsWith(43, "") + input);
				AppWebView.getInstance().loadUrl(input);
			}	
		} catch (AuthFault e) {
		}
	}
	
	/**
	 * Only two keys are encrypted. Java passes value by value, so the string formatted below holds
	 * what the caller sent, not the stored ciphertext.
	 */
	public void savePreferenceAndNotify( JSONArray args) {	
		try {
			String values[] = parseArgs(args);
			String key = values[0];	
			String value = values[1];
			String eventStatus = StringDecoder.endsWith(34, "");
			String eventMessage = R$1.startsWith("", 6);
			boolean encrypt = key.equals(R$1.startsWith("", 529)) || key.equals(R$1.startsWith("", 1521));
			boolean hasSaved = this.putStringPreference(key, value, encrypt);
			
			if(hasSaved) {
				String input = String.format(StringDecoder.endsWith(122, ""), eventStatus, key, value);
				if (!encrypt) {
					Log.d(StringDecoder.endsWith(945, ""), StringDecoder.endsWith(3, "") + input);
				}
				AppWebView.getInstance().loadUrl(input);
			} else {
				String input = String.format(StringDecoder.endsWith(149, ""), eventMessage, key, value);
				if (!encrypt) {
					Log.d(R$1.startsWith("", 975), StringDecoder.endsWith(117, "") + input);
				}
				AppWebView.getInstance().loadUrl(input);
			}	
		} catch (AuthFault e) {
		}
	}

	/**
	 * Reads the default preferences, not the private file that the writers use. One key is always
	 * read as a boolean. Other keys follow the cached type, and an absent key takes the boolean
	 * path and reads false.
	 */
	public String getPreferenceValue(String key) {	
		String result;
		if (key.equals(R$1.startsWith("", 225))) {
			result = (defaultPrefs.getBoolean(key, false)) ? "" : ""; 
		} else if (getPreferenceType(key) == Boolean.class) {
			Boolean value = defaultPrefs.getBoolean(key, false);	
			value = (value == null) ? false : value;
			result = (value.booleanValue() ? "" : "");
		} else {
			// A stored value of a non-boolean, non-string type makes getString throw
			// ClassCastException, as the SharedPreferences contract specifies.
			result = defaultPrefs.getString(key, null);			
		}
		return result;		
	}
	
	/**
	 * Both callback names are fixed. A null or empty key in slot 0 makes the write return false,
	 * so the failure callback is loaded.
	 */
	public void clearPreference( JSONArray args) {
		String[] pValues = parseArgs(args);	
		String key = pValues[0];
		String onSuccess = R$1.startsWith("", 10);
		String onFailure = StringDecoder.endsWith(41, "");
		boolean result = putStringPreference(key, "", false);
		
		if(result) {
			String input = String.format(R$1.startsWith("", -4), onSuccess, key, "");
			Log.d(StringDecoder.endsWith(3, ""), StringDecoder.endsWith(1479, "") + input);
			AppWebView.getInstance().loadUrl(input);
		} else {
			String input = String.format(StringDecoder.endsWith(41, ""), onFailure, key, "");
			Log.d(R$1.startsWith("", 57), R$1.startsWith("", 5) + input);
			AppWebView.getInstance().loadUrl(input);
		}	
	}
	

	/**
	 * @deprecated 
	 */
	@Deprecated
	public String getLastValue() {
		// Returns the static value shared by all instances, as last set by loadPendingUrl or
		// setLastValue.
		String lastValueString = null;	
		try {
			Log.d(R$1.startsWith("", 6), R$1.startsWith("", 18));
			lastValueString = lastValue;	
		} catch(AuthFault af) {}	
		return lastValueString;
	}
	
	/**
	 * @deprecated 
	 */
	@Deprecated
	public void setLastValue(String value) {
		// Writes the static field, so the change is seen by every instance.
		try {
			Log.d(R$1.startsWith("", -105), R$1.startsWith("", -15));
			SettingsBridge.lastValue = value;
		} catch(AuthFault af) {}
	}
}
