/*
 * Defines a request whose constructor sets its resource, name, cache, header and content type.
 * parseResultData turns the response body into a map holding one name and two boolean flags.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsResultParser extends BaseRequest {


	public SettingsResultParser() {
		super();

		setResourceName(InjectorHolder.getInstanceOrNull(CordovaBridgePlugin.class));
		setRequestName(Strings.endsWith(345, ""));
		setCacheable(R$1.startsWith( "", 4));
		setHeaderName(Strings.endsWith(69, ""));
		setContentType(R$1.startsWith( "", 102));
	}

	@Override
	public Object parseResultData(ResponseData pItem) {
		JSONObject settings = pItem.getBody();
		Map settingResultsMap = new HashMap();

		if (null != settings && settings.length() >= 0) {
				try {
					// All three values are read before any is put, so a missing or wrongly typed
					// key logs the JSONException and leaves the map empty instead of partly
					// filled.
					String name = settings.getString(SettingKeys.NAME);
					Boolean flagOne = settings.getBoolean(SettingKeys.FLAG_ONE);
					Boolean flagTwo = settings.getBoolean(SettingKeys.FLAG_TWO);

					settingResultsMap.put(SettingKeys.NAME, name);
					settingResultsMap.put(SettingKeys.FLAG_ONE, flagOne);
					settingResultsMap.put(SettingKeys.FLAG_TWO, flagTwo);

				} catch (JSONException e) {
					Log.d(getClass().getName(), Strings.endsWith( 403, "")
							+ e.toString());
				}
			}

		// Never null: a null body, or a failed parse, returns an empty map.
		return settingResultsMap;
	}
}
