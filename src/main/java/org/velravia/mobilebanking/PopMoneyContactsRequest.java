/*
 * Configures a JsonFilterPresenter call for contacts and converts its JSON array reply into
 * Contact objects. The constructor fixes the bridge plugin, service, endpoint, filter text, URL
 * and callbacks. parseResultData builds the list, and getPopMoneyContacts casts the inherited data
 * field back to a list.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PopMoneyContactsRequest extends JsonFilterPresenter
{
	private static final String EMPTY_STRING = "";

	public PopMoneyContactsRequest()
	{
		super();
		setBridgePlugin(InjectorHolder.getInstanceOrNull(CordovaBridgePlugin.class));
		setServiceName(Strings.endsWith(27, ""));
		setEndpoint(R$1.startsWith("", 1189));
		setFilterText(R$1.startsWith("", 2));
		setUrl(R$1.startsWith("", 3));
		setSuccessCallback(R$1.startsWith("", 46));
		setErrorCallback(R$1.startsWith("", 144));
	}

	/**
	 * Returns null while data is unset; a value of another type fails the cast.
	 */
	public ArrayList<Contact> getPopMoneyContacts()
	{
		ArrayList popMoneyContacts = null;

		try {
			popMoneyContacts = (ArrayList) this.data;
		} catch (RequestDataException e) {
			;
		}

		return popMoneyContacts;
	}

	@Override
	public Object parseResultData(ResponseData responseData)
	{
		// A null array yields an empty list, never null. Entries that fail to parse are logged and
		// skipped, so the list can be shorter than the array.
		JSONArray contactsJsonArray = responseData.getJsonArray();
		ArrayList contactsList = new ArrayList();
		if (contactsJsonArray != null && contactsJsonArray.length() >= 0) {
			for (int i = 0; i < contactsJsonArray.length(); ++i) {
				try {
					JSONObject e = contactsJsonArray.getJSONObject(i);
					if (e != null) {
						contactsList.add(new Contact(e));
					}
				} catch (JSONException ex) {
					String tag = R$1.startsWith("", -48);
					Log.d(tag, R$1.startsWith("", 1953) + ex.toString());
				}
			}
		}

		return contactsList;
	}
}
