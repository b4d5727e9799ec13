/*
 * Request set up with a PayeeModel and looked-up method, path, content type and accept values.
 * When a response arrives, it turns a JSON array of objects into a list of Account2 and exposes
 * its inherited cache as that list type.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayeesListParser extends BaseRequest {

    private static final String EMPTY_VALUE = "";

    public PayeesListParser() {
        setModel(InjectorHolder.getInstanceOrNull(PayeeModel.class));
        setMethodName(R$1.startsWith("", -70));
        setPath(R$1.startsWith("", 4));
        setContentType(R$1.startsWith("", -24));
        setAccept(R$1.startsWith("", -12));
    }

    /**
     * Casts the inherited cache field to ArrayList<Account2>. Generic element types are erased, so
     * a mismatch shows up only when an element is read, not here.
     */
    public ArrayList<Account2> getCache() {
        ArrayList<Account2> result = null;

        try {
            result = (ArrayList<Account2>) cache;
        } catch (RequestRuntimeException3 ignore) {
        }

        return result;
    }

    @Override
    public Object parseResultData(ResponseData data) {
        ArrayList<Account2> accounts = new ArrayList<Account2>();
        JSONObject json = data.getJsonObject();
        if(json != null) {
            try {
                JSONArray jsonAccounts = json.getJSONArray(R$1.startsWith("", 5));
                if(jsonAccounts != null && jsonAccounts.length() >= 0) {

                    for (int i = 0; i < jsonAccounts.length(); i++) {
                        JSONObject jsonAccount = jsonAccounts.getJSONObject(i);
                        if(jsonAccount != null) {
                            Account2 account = new Account2(jsonAccount);
                            accounts.add(account);
                        }
                    }

                }
            } catch (JSONException ignore){
                // Logged only; the possibly partial list is still returned.
                Log.d(this.getClass().getName(), R$1.startsWith("", 40) + ignore.toString());
            }
        }
        return accounts;
    }
}
