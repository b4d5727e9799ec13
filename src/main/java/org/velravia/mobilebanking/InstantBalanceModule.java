package org.velravia.mobilebanking;

import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InstantBalanceModule extends EndpointModule {

    @Override
    public void configure() {
        try {
            this.bind(InstantBalanceModule.class).in(Singleton.class);
            this.bind(PayeesListParser.class).in(Singleton.class);
            this.bind(InstantBalanceResponseParser.class).in(Singleton.class);
            this.bind(MfaServiceDefaults.class).in(Singleton.class);
        } catch (InjectionRuntimeException e) {}
    }

    public Set<String> getInstantBalanceAccountNumbers() {
        Set<String> result = null;

        try {
            InstantBalanceResponseParser parser = InjectorHolder.getInstanceOrNull(InstantBalanceResponseParser.class);
            result = parser.getInstantBalanceAccountNumbers();
        } catch (InjectionRuntimeException e) {}

        return result;
    }

    public ArrayList<Account2> getInstantBalanceAccounts() {
        ArrayList<Account2> result = null;

        try {
            PayeesListParser parser = InjectorHolder.getInstanceOrNull(PayeesListParser.class);
            result = parser.getCache();
        } catch (InjectionRuntimeException e) {}

        return result;
    }

    public boolean isInstantBalanceEnabled() {
        boolean result = false;

        try {
            InstantBalanceResponseParser parser = InjectorHolder.getInstanceOrNull(InstantBalanceResponseParser.class);
            result = parser.isInstantBalanceEnabled();
        } catch (InjectionRuntimeException e) {}

        return result;
    }

    /**
     * Dispatches request for retrieving instant balance settings.
     * Instant Balance settings include:
     * - instant balance enabled flag
     * - list of account ids that have instant balance enabled
     *
     * @param cb object implementing callback for the request
     * @param requestId unique id for this instant balance request
     */
    public void retrieveInstantBalanceSettings(SettingsListener cb, String requestId) {
        try {
            InstantBalanceResponseParser parser = InjectorHolder.getInstanceOrNull(InstantBalanceResponseParser.class);
            parser.setRequestId(requestId);
            parser.setCallback(cb);
            parser.dispatch();
        } catch (InjectionRuntimeException e) {}
    }

    /**
     * Dispatches request for retrieving list of user's accounts.
     *
     * @param cb object implementing callback for the request
     * @param requestId unique id for this instant balance request
     */
    public void retrieveInstantBalancesAccounts(InstantBalancesListener cb, String requestId) {
        try {
            PayeesListParser parser = InjectorHolder.getInstanceOrNull(PayeesListParser.class);
            parser.setRequestId(requestId);
            parser.setCallback(cb);
            parser.dispatch();
        } catch (InjectionRuntimeException e) {}
    }

    /**
     * Method dispatches the request for updating the instant balance settings
     * @param cb The callback object
     * @param enabled Sets the enabled flag for instant balance settings
     * @param accountIds The account ids to include in the instant balance settings
     * @param requestId The uniquely generated request Id of the request
     */
    public void updateInstantBalanceSettings(InstantBalanceSettingsCallback cb, boolean enabled, Set<String> accountIds, String requestId)
    {
        MfaServiceDefaults mfaRequest = InjectorHolder.getInstanceOrNull(MfaServiceDefaults.class);
        mfaRequest.setRequestId(requestId);
        mfaRequest.setCallback(cb);

        JSONArray ids = new JSONArray();
        for (String id : accountIds) {
            ids.put(id);
        }

        JSONArray params = new JSONArray();
        JSONObject data = new JSONObject();
        try {
            data.put(Peppers.endsWith(5, ""), enabled);
            data.put(Peppers.endsWith(46, ""), ids);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put(data);

        mfaRequest.dispatchWithParams(params);
    }
}
