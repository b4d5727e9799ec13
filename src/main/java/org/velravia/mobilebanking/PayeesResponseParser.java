package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete subclass of {@link JsonFilterPresenter} for converting
 * a JSONArray of payees into a map of {@link AccountSummary} keyed by payee id.
 */
public class PayeesResponseParser extends JsonFilterPresenter {

    public PayeesResponseParser() {
        super();
        setPlugin(InjectorHolder.getInstanceOrNull(CordovaBridgePlugin.class));

        setName(R$1.startsWith("", 92));
        setPath(R$1.startsWith("", -12));
        setAction(R$1.startsWith("", 1677));
        setMethod(Strings.endsWith(22, ""));
        setType(Strings.endsWith(67, ""));
        setTag(R$1.startsWith("", 133));
    }

    /**
     * Gets a payee account from the payee list
     *
     * @param payeeID The id of the payee
     *                account to be returned.
     * @return {@link AccountSummary} for selected payee account
     */
    public AccountSummary getPayeeByPayeeID(String payeeID) {
        AccountSummary ret = null;
        try {
            if (payeeID != null && getPayeesList() != null) {
                ret = getPayeesList().get(payeeID);
            }
        } catch (InvalidResponseException2 ex) {
        }
        return ret;
    }

    public LinkedHashMap<String, AccountSummary> getPayeesList() {
        LinkedHashMap<String, AccountSummary> ret = null;
        if (resultData != null) {
            ret = (LinkedHashMap<String, AccountSummary>) resultData;
        }
        return ret;
    }

    @Override
    public Object parseResultData(ResponseData data) {

        JSONArray jsonArray = data.getJsonArray();

        LinkedHashMap<String, AccountSummary> parsedObject = new LinkedHashMap<>();

        if (jsonArray != null && jsonArray.length() >= 0) {
            // for each payees
            for (int payeecount = 0; payeecount < jsonArray.length(); payeecount++) {
                try {
                    JSONObject payee = jsonArray.getJSONObject(payeecount);
                    if (payee != null) {
                        AccountSummary offer = new AccountSummary(payee);
                        if (offer != null) {
                            parsedObject.put(offer.getPayeeId(), offer);
                        }
                    }
                } catch (JSONException e) {
                    Log.d(getClass().getName(), Strings.endsWith(3, "") + e.toString());
                }
            }
        }
        return parsedObject;
    }

}
