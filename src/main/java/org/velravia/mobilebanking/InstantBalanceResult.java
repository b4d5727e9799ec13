package org.velravia.mobilebanking;

import android.app.Activity;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The native handler that {@link InstantBalanceTask} runs through the plugin executor, by this
 * class's name: it answers the instant balance status, enabled when the user turned instant
 * balance on for at least one account.
 */
public class InstantBalanceResult implements ActivityJsonHandler {

    public static final String STATUS_KEY = "status";
    public static final String STATUS_ENABLED = "Enabled";
    public static final String STATUS_DISABLED = "Disabled";

    private Activity activity;

    @Override
    public void bindActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public JSONArray transform(JSONArray inputJson) {
        InstantBalanceModule module = InjectorHolder.getInstanceOrNull(InstantBalanceModule.class);
        boolean enabled = false;
        if (module != null && module.isInstantBalanceEnabled()) {
            Set<String> accounts = module.getInstantBalanceAccountNumbers();
            enabled = accounts != null && !accounts.isEmpty();
        }

        JSONArray reply = new JSONArray();
        try {
            JSONObject status = new JSONObject();
            status.put(STATUS_KEY, enabled ? STATUS_ENABLED : STATUS_DISABLED);
            reply.put(new JSONObject().put(ApiResponse.RESULT_KEY, status));
        } catch (JSONException e) {
            reply = null;
        }
        return reply;
    }
}
