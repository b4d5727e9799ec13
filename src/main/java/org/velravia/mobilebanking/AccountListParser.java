/*
 * Turns an accounts reply into a map that keeps the reply's order and is keyed by account number.
 * The constructor sets the plugin and every request key on the inherited JsonFilterPresenter.
 * subscribe and refreshAccounts hand off to the base request methods. getAccountsList and
 * updateCachedAccount read the inherited endpointData as that map type.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountListParser extends JsonFilterPresenter 
{
    public AccountListParser() 
    {
        setPlugin(InjectorHolder.getInstanceOrNull(CordovaBridgePlugin.class));
        // Request name, endpoint, filter text, URL, response key and storage key are all set here,
        // before any subscribe or refresh call can use them.
        setRequestName(R$1.startsWith("", 45));
        setEndpoint(Strings.endsWith(6, ""));
        setFilterText(Strings.endsWith(-34, ""));
        setUrl(R$1.startsWith("", -21));
        setResponseKey(Strings.endsWith(-36, ""));
        setStorageKey(Strings.endsWith(529, ""));
    }

    public LinkedHashMap<String, Account2> getAccountsList()
    {
        // Unchecked cast, so a ClassCastException shows up at the caller if endpointData holds
        // another type. A null endpointData is returned as null.
        return (LinkedHashMap<String, Account2>) endpointData;
    }

    /**
     * Subscribes to the accounts with these request parameters.
     */
    public void subscribe(JSONArray params, Object subscriber)
    {
        requestData(params, subscriber);
    }

    /**
     * Asks for the accounts again.
     */
    public void refreshAccounts()
    {
        reload();
    }

    public void clearAccountsData()
    {
        invalidate();
        // Subscribers are dropped after the data is invalidated, so later results reach only those
        // who subscribe again.
        subscribers.clear();
    }

    public void updateCachedAccount(Account2 account)
    {
        LinkedHashMap<String, Account2> cache = (LinkedHashMap<String, Account2>) endpointData;
        // Only an account already in the cache is changed, and it is merged in place through
        // Account2.update. A null account, a null number, a null cache or an unknown number
        // changes nothing, and the account is not added.
        if(null != account && null != account.getAccountNumber() && null != cache && cache.containsKey(account.getAccountNumber()))
        {
            cache.get(account.getAccountNumber()).update(account);
        }

    }

    @Override
    public Object parseResultData(ResponseData data)
    {
        LinkedHashMap<String, Account2> accounts = new LinkedHashMap<>();
        JSONArray accountsDetails = data.getJsonArray();

        if (null != accountsDetails && accountsDetails.length() >= 0) {
            Account2 account;
            JSONObject details;
            for (int ui = 0; ui < accountsDetails.length(); ui++) {
                // A bad element is logged and skipped, so one bad entry does not drop the rest of
                // the list.
                try {
                    details =  accountsDetails.getJSONObject(ui);
                    if (null != details)
                    {
                        account = new Account2(details);
                        if (null != account)
                        {
                            // When two entries share an account number, the later one replaces the
                            // earlier value but keeps the first one's position in the order.
                            accounts.put(account.getAccountNumber(), account);
                        }
                    }
                }
                catch (JSONException e) {
                    Log.d(getClass().getName(), Strings.endsWith(3, "") + e.toString());
                }
            }
        }
        return accounts;
    }
}
