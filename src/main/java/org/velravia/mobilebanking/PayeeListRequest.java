/*
 * Requests the payee list, with the constructor supplying the bridge plugin, service, method,
 * entity, path and key from decoded constants. parseResultData builds an insertion-ordered map
 * from payee ID to AccountSummary. The lookup methods read that map back through the inherited
 * data field, and clearData drops it along with the subscribers.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayeeListRequest extends JsonFilterPresenter {

    public PayeeListRequest() {
        super.setPlugin(InjectorHolder.
                getInstanceOrNull(CordovaBridgePlugin.class));
        super.setServiceName(
                StringDecoder
                        .endsWith(3, ""));
        super.setMethodName(
                StringDecoder
                        .endsWith(61, ""));
        super.setEntityName(
                R$1
                        .startsWith("", 144));
        super.setPath(
                R$1
                        .startsWith("", 5));
        super.setKey(StringDecoder
                .endsWith(6, ""));
    }

    /**
     * A null array yields an empty map. Elements whose JSON access fails are logged and skipped. A
     * repeated payee ID replaces the earlier value but keeps its first position, so IDs A, B, A
     * give order A, B with the second A's data.
     */
    @Override
    public Object parseResultData(ResponseData response) {
        JSONArray arr = response.getResultArray();

        final Map<String, AccountSummary> payees =
                new LinkedHashMap<String, AccountSummary>();

        if ((arr != null) && (arr.length() >= 0)) {
            JSONObject tupleObj = null;

            AccountSummary payee = null;
            for (int i = 0; i < arr.length(); i++) {
                try {
                    tupleObj = arr.getJSONObject(i);
                    if (null != tupleObj) {
                        payee = new AccountSummary(tupleObj);
                        if (null != payee) {
                            payees.put(payee.getPayeeId(), payee);
                        }
                    }

                } catch (JSONException e) {
                    Log.d(getClass().getName(), R$1.startsWith("", 48)
                            + e.toString());
                }
            }
        }

        return payees;
    }

    /**
     * Clears the payees data and subscribers when model is no longer needed.
     */
    public void clearData() {

        // Afterwards getPayeesList and getPayeeByPayeeID return null until data is set again.
        try {
            data = null;
            subscribers.clear();
        } catch (ClearException ce) {

        }
    }

    /**
     * Returns a payee given an ID.
     *
     * @param pID payeeID
     * @return payee
     */
    public AccountSummary getPayeeByPayeeID(String pID) {

        // A null ID and missing data both return null, the same as an unknown ID.
        if (null != pID) {

            if (getPayeesList() != null) {
                return getPayeesList().get(pID);
            }
        }

        return null;
    }

    /**
     * Gets the payees list.
     *
     * @return the payees list
     */
    public LinkedHashMap<String, AccountSummary> getPayeesList() {

        LinkedHashMap<String, AccountSummary> payeesList =
                null;

        try {
            if (data != null) {
                // The unchecked cast expects data to hold the map built by parseResultData.
                payeesList =
                        (LinkedHashMap<String, AccountSummary>) data;
            }

            return payeesList;
        } catch (ClearException ce) {
        }

        return payeesList;
    }

}
