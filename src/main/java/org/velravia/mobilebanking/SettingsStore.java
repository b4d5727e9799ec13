/*
 * Declares a settings lookup contract: checks whether a key is known, reads boolean toggles and
 * flags with caller-supplied defaults, and fetches named maps and lists of SessionStateListener.
 * It also declares JSON checks that callers must guard because they may throw JSONException.
 */
package org.velravia.mobilebanking;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsStore {

	public boolean isKnownKey(String key);

	public boolean checkToggle(String toggle, boolean defaultValue);

	public HashMap<String, String> fetchMap(String mapName);
	
	public ArrayList<SessionStateListener> listLinks(String listName);
	
	public ArrayList<SessionStateListener> listItems(String listName);
	
	public HashMap<String, String> fetchSettings(String settings);

	public boolean validateJson(JSONObject jsonObject) throws JSONException;

	public boolean resolveFlag(Context context, int resourceName, boolean defaultValue);

	public boolean parseFlag(JSONObject jsonObject) throws JSONException;

}
