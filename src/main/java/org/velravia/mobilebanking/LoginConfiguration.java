/*
 * Reads typed settings from an AppPreferences instance taken from InjectorHolder and turns each
 * MobileBankingException1 into a fallback value: null for strings, false for flags and 0 for ints.
 * The fixed-key accessors build their key with StringDecoder.endsWith or R$1.startsWith, while the
 * key-taking accessors pass the caller's key straight through. initialize forwards the config and
 * context to prefs. getVersionInfo instead asks the package manager of the context held by prefs.
 */
package org.velravia.mobilebanking;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.versionedparcelable.R$1;

public class LoginConfiguration {
	
	/**
	 * Resolved once per instance at construction and shared by every method below.
	 */
	private AppPreferences prefs = InjectorHolder.getRequiredInstance(AppPreferences.class);
	
	public void initialize(AppConfig config, Context context) {
		try {
			// A failed init is swallowed and is not reported to the caller.
			prefs.init(config, context);
		} catch (MobileBankingException1 e) {}
	}

	public String fetchStringByKey(String key) {
		try {
			return prefs.getStringPref(key);
		} catch (MobileBankingException1 e) {
			return null;
		}
	}

	/**
	 * A false result cannot tell a stored false from a failed read, and the same holds for the
	 * other flag getters.
	 */
	public boolean isSupported() {
		try {
			return prefs.getBooleanPref(StringDecoder.endsWith(391, ""));
		} catch (MobileBankingException1 e) {
			return false;
		}
	}

	public boolean isVerified() {
		try {
			return prefs.getBooleanPref(StringDecoder.endsWith(122, ""));
		} catch (MobileBankingException1 e) {
			return false;
		}
	}

	public boolean isLocked() {
		try {
			return prefs.getBooleanPref(StringDecoder.endsWith(26, ""));
		} catch (MobileBankingException1 e) {
			return false;
		}
	}

	public boolean isEnabled() {
		try {
			return prefs.getBooleanPref(R$1.startsWith("", -37));
		} catch (MobileBankingException1 e) {
			return false;
		}
	}

	public boolean isActive() {
		try {
			return prefs.getBooleanPref(R$1.startsWith("", 1375));
		} catch (MobileBankingException1 e) {
			return false;
		}
	}

	public boolean isDebugMode() {
		try {
			return prefs.getBooleanPref(R$1.startsWith("", 36));
		} catch (MobileBankingException1 e) {
			return false;
		}
	}

	public boolean isConnected() {
		try {
			return prefs.getBooleanPref(StringDecoder.endsWith(22, ""));
		} catch (MobileBankingException1 e) {
			return false;
		}
	}

	/**
	 * Same lookup and null fallback as fetchStringByKey.
	 */
	public String fetchString(String key) {
		try {
			return prefs.getStringPref(key);
		} catch (MobileBankingException1 e) {
			return null;
		}
	}

	/**
	 * 0 is returned both for a stored 0 and for a failed read.
	 */
	public int fetchIntByKey(String key) {
		try {
			return prefs.getIntValue(key);
		} catch (MobileBankingException1 e) {
			return 0;
		}
	}

	public int fetchLimit() {
		try {
			return prefs.getIntValue(R$1.startsWith("", 203));
		} catch (MobileBankingException1 e) {
			return 0;
		}
	}

	public int fetchTimeout() {
		try {
			return prefs.getIntValue(StringDecoder.endsWith(-24, ""));
		} catch (MobileBankingException1 e) {
			return 0;
		}
	}

	public int fetchCode() {
		try {
			return prefs.getIntValue(StringDecoder.endsWith(27, ""));
		} catch (MobileBankingException1 e) {
			return 0;
		}
	}

	public boolean checkFlag(String key) {
		try {
			return prefs.getBooleanPref(key);
		} catch (MobileBankingException1 e) {
			return false;
		}
	}

	public String fetchToken() {
		try {
			return prefs.getStringPref(R$1.startsWith("", 12));
		} catch (MobileBankingException1 e) {
			return null;
		}
	}

	/**
	 * The two parts are joined with nothing between, so "a" and "b" read key "ab", and a null part
	 * becomes the text "null".
	 */
	public String fetchConcat(String value1, String value2) {
		try {
			return prefs.getStringPref(value1 + "" + value2);
		} catch (MobileBankingException1 e) {
			return null;
		}
	}

	/**
	 * Returns an empty string when the package is not found, because nothing is appended before
	 * the exception.
	 */
	public String getVersionInfo() {
		StringBuilder result = new StringBuilder();
		try {
			String versionName = prefs.getContext().getPackageManager()
					.getPackageInfo(prefs.getContext().getPackageName(), 0).versionName;
			int versionCode = prefs.getContext().getPackageManager()
					.getPackageInfo(prefs.getContext().getPackageName(), 0).versionCode;
			// versionCode is boxed so it can fill a format argument alongside versionName.
			result.append(String.format(R$1.startsWith("", -17), versionName, Integer.valueOf(versionCode)));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return result.toString();
	}

}
