/*
 * Configures a JSON list presenter for transactions and parses its responses. The constructor sets
 * the model from the injector, plus the method, endpoint, filter, tab, URL, title and query
 * parameter strings. parseResultData turns one array in the reply into Transaction objects and
 * updates the loading flag, and getTransactionByTransactionID searches the parsed items.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfig extends JsonFilterPresenter {

    public RemoteConfig() {
        this.setModel(InjectorHolder.getInstanceOrNull(PayeeModel.class));
        this.setMethodName(R$1.startsWith("", 27));
        this.setEndpoint(R$1.startsWith("", 2223));
        this.setFilterText(StringDecoder.endsWith(6, ""));
        this.setTabName(StringDecoder.endsWith(87, ""));
        this.setUrl(StringDecoder.endsWith(1927, ""));
        this.setTitle(R$1.startsWith("", 885));
        this.setQueryParam(R$1.startsWith("", 198));
    }

    /**
     * Linear search that returns the first transaction whose id equals the argument, or null when
     * none matches. The items must be Transaction objects held in an ArrayList.
     */
    public Transaction getTransactionByTransactionID(String transactionId) {
        Transaction transaction = null;
        try {
            ArrayList list = (ArrayList) this.items;
            Transaction candidate = null;
            Iterator iterator = list.iterator();
            // return if found
            while (iterator.hasNext()) {
                candidate = (Transaction) iterator.next();
                if (candidate.getTransactionId().equals(transactionId)) {
                    return candidate;
                }

            }
        } catch (NetworkRuntimeException9 e) {
            return transaction;
        }

        return transaction;
    }


    @Override
    public Object parseResultData(ResponseData response) {
        JSONObject json = response.getJsonObject();
        ArrayList transactions = new ArrayList();

        try {
            if (json != null && json.length() >= 0) {
                // A missing array raises JSONException, which is caught below, so the result is an
                // empty list and the loading flag is not updated.
                JSONArray arrayTrans = json.getJSONArray(StringDecoder.endsWith(-36, ""));
                for (int i = 0; i < arrayTrans.length(); ++i) {
                    // Each element is parsed separately, so an entry that fails is logged and
                    // skipped without dropping the others. For example, three entries with the
                    // second malformed give two transactions.
                    try {
                        JSONObject item = arrayTrans.getJSONObject(i);
                        if (item != null) {
                            transactions.add(new Transaction(item));
                        }
                    } catch (JSONException e) {
                        Log.d(this.getClass().getName(), R$1.startsWith("", 4) + e.toString());
                    }
                }

                // Read after the array, so the flag is set only when the array lookup succeeded.
                this.setLoading(json.getBoolean(StringDecoder.endsWith(4, "")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return transactions;
    }
}
