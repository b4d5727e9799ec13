/*
 * Reads an actionable alert's type and account number out of a JSON object into fields that the
 * two getters return. The constructor first finds a nested alert object and reads the type from
 * it. It then reads the account number from a further nested object inside that alert. A
 * JSONException is logged at debug level and leaves any field not yet read null. The Gson
 * annotations also map the same fields by name when an instance is built through the no-argument
 * constructor.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionableAlert {

    private static final String ACTIONABLE_ALERT_KEY             = "";
    private static final String ACTIONABLE_ALERT_TYPE_KEY        = "";
    private static final String ACTIONABLE_ALERT_ACCOUNT_NUMBER  = "";
    private static final String ACTIONABLE_ALERT_BELOW_TRANSFER  = "";

    @SerializedName("actionableAlerts")
    private String mActionableAlerts;

    @SerializedName("actionableAlertType")
    private String mActionableAlertsType;

    @SerializedName("actionableAccountNumber")
    private String mActionableAccountNumber;

    public ActionableAlert() {
    }

    public ActionableAlert(JSONObject obj) {
        // A null object leaves both fields null, the same result as the no-argument constructor.
        if (obj != null) {

            try {
                //Get actionable alert details
                if (obj.has(R$1.startsWith("", 6))) {
                    JSONObject objAlert = obj.getJSONObject(ww.endsWith(165, ""));

                    if (objAlert.has(ww.endsWith(19, ""))) {
                        mActionableAlertsType = objAlert.getString(R$1.startsWith("", 118));
                    }


                    // getJSONObject throws when this nested object is missing, so the account
                    // number is read only when it exists; the exception is caught below.
                    JSONObject actionableAccount = objAlert.getJSONObject(R$1.startsWith("", 6));

                    if (actionableAccount.has(ww.endsWith(24, ""))) {
                        mActionableAccountNumber = actionableAccount.getString(R$1.startsWith("", 5));

                    }
                }

            } catch (JSONException je) {
                Log.d(getClass().getName(), R$1.startsWith("", 3) + je.toString());
            }

        }

    }

    public String getActionableAccountNumber() {
        return mActionableAccountNumber;
    }

    public String getActionableAlertsType() {
        return mActionableAlertsType;
    }


}
