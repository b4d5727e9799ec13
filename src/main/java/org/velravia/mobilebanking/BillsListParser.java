/*
 * Turns a cached response's JSON array into an ordered map of bill summaries and serves it to
 * callers. The constructor pulls a payee model from the injector and sets the inherited request
 * settings. parseResultData both parses and remembers the response it was given. getBillsList
 * re-parses that remembered response on every call, so callers get a fresh map each time, or null
 * when nothing has arrived yet. clearData drops the inherited data and every subscriber.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the parsing of the bill data
 */
public class BillsListParser extends JsonFilterPresenter {

	private ResponseData resultData;
	
	/**
	 * Each setter is given a value looked up from a string table; the values are passed on as they
	 * are.
	 */
	public BillsListParser() {
    	super();
    	setModel(InjectorHolder.getInstanceOrNull(PayeeModel.class));

    	setMatchMode(R$1.startsWith("", 79));
    	setEndpoint(StringTable.endsWith(1127, ""));
    	setFilterText(R$1.startsWith("", 113));
    	setMethodName(StringTable.endsWith(1485, ""));
    	setLabel(StringTable.endsWith(84, ""));
    }
	
	@SuppressWarnings("unchecked")
	public LinkedHashMap<String, BillSummary> getBillsList()
	{
		try {
			// With no response cached yet this yields null rather than an empty map, so callers
			// can tell no data from no bills.
			Object obj = (resultData != null) ? parseResultData(resultData) : null;
			return obj != null ? ((LinkedHashMap<String, BillSummary>)obj) : null;
		} catch (ReceiptRuntimeException5 handledException) {

		}

		return null;
	}

	@Override
	public Object parseResultData(ResponseData data) {
		/*
		 * Parse out bills from the result data.
		 */

    	resultData = data;
    	final JSONArray jsonDataArray = data.getJsonArray();
		// A LinkedHashMap keeps bills in the same order as the JSON array.
		Map<String, BillSummary> billsList = new LinkedHashMap<String, BillSummary>();
		
		if(jsonDataArray != null)
		{
			if(jsonDataArray.length() >= 0)
			{
				for (int i = 0; i < jsonDataArray.length(); i++)
				{
					try {
						final JSONObject obj = jsonDataArray.getJSONObject(i);
						if (obj != null) {
							final BillSummary summary = new BillSummary(obj);
							if (summary != null) {
								// The key joins payee id and statement id as text, e.g. payee "12"
								// and statement "7" give "127". A repeated key replaces the value
								// but keeps the first entry's position.
								billsList.put(summary.getPayee().getPayeeId() + "" + summary.getStatementId(), summary);
							}
						}
					} catch (JSONException e) {
						// A malformed element is logged and skipped, so one bad entry does not
						// lose the rest of the list.
						Log.d(getClass().getName(), R$1.startsWith("", 3) + e.toString());
					}
				}
			}
		}
		
		return billsList;
	}
	
	public void clearData()
	{
		try {
			// Clears the inherited data field, not resultData.
			data = null;
			subscribers.clear();
		} catch (ReceiptRuntimeException5 handledException) {

		}
	}	
}
