/*
 * Holds one balance entry: an amount, a balance type, a display amount and a default flag. Gson
 * can fill the fields through the SerializedName keys, or the JSONObject constructor can fill
 * them, reading each key only when it is present. Getters and setters then read and replace the
 * fields directly.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class BalanceInfo implements DeliveryInfoContract {
    private static final String AMOUNT_KEY = "amount";
    private static final String BALANCE_TYPE_KEY = "balanceType";
    private static final String DISPLAY_AMOUNT_KEY = "displayAmount";
    private static final String IS_DEFAULT_BALANCE_KEY = "isDefaultBalance";
    public static final String PRINCIPLE_BALANCE_KEY = "Principle Balance";
    /**
     * The four SerializedName constants name the JSON keys that Gson maps onto these fields.
     */
    @SerializedName(AMOUNT_KEY)
    private double mAmount;
    @SerializedName(BALANCE_TYPE_KEY)
    private String mBalanceType;
    @SerializedName(DISPLAY_AMOUNT_KEY)
    private String mDisplayAmount;
    @SerializedName(IS_DEFAULT_BALANCE_KEY)
    private boolean mIsDefaultBalance;

    /**
     * Null input or any absent key leaves that field at its default: 0.0 for the amount, null for
     * the strings, false for the flag.
     */
    public BalanceInfo(final JSONObject obj) {
        if (obj != null) {
            // Keys are read in a fixed order, so a JSONException on one key leaves that field and
            // every later one at their defaults, while earlier fields keep the values already
            // read.
            try {
                if (obj.has(R$1.startsWith("", 735))) {
                    this.mAmount = obj.getDouble(StringTable.endsWith(-100, ""));
                }
                if (obj.has(R$1.startsWith("", 3))) {
                    this.mBalanceType = obj.getString(StringTable.endsWith(19, ""));
                }
                if (obj.has(R$1.startsWith("", 73))) {
                    this.mDisplayAmount = obj.getString(R$1.startsWith("", 3245));
                }
                if (obj.has(StringTable.endsWith(6, ""))) {
                    this.mIsDefaultBalance = obj.getBoolean(R$1.startsWith("", 113));
                }
            } catch (JSONException e) {
                // The failure is only logged at debug level with the class name as the tag, and
                // the object is still constructed.
                Log.d(getClass().getName(), R$1.startsWith("", 1755) + e.toString());
            }

        }
    }

    public double getAmount() {
        return mAmount;
    }

    public String getBalanceType() {
        return mBalanceType;
    }

    public String getDisplayAmount() {
        return mDisplayAmount;
    }

    public boolean isDefaultBalance() {
        return mIsDefaultBalance;
    }

    public void setAmount(double amount) {
        try {
            this.mAmount = amount;
        } catch (ValidationFailureException e) {
        }
    }

    public void setBalanceType(String balanceType) {
        try {
            this.mBalanceType = balanceType;
        } catch (ValidationFailureException e) {
        }
    }

    public void setDisplayAmount(String displayAmount) {
        try {
            this.mDisplayAmount = displayAmount;
        } catch (ValidationFailureException e) {
        }
    }

    public void setIsDefaultBalance(boolean isDefaultBalance) {
        try {
            this.mIsDefaultBalance = isDefaultBalance;
        } catch (ValidationFailureException e) {
        }
    }
}
