/*
 * Holds one account transaction's fields, filled either by Gson through the @SerializedName field
 * names or by the constructor that reads an org.json JSONObject. The JSONObject constructor copies
 * each field only when its key is present, so missing keys leave Java defaults: null, false or
 * 0.0. Getters and setters read and write the fields directly with no checks.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Transaction implements DeliveryInfoContract {

    private static final String TRANSACTION_ID_KEY = "";
    private static final String TRANSACTION_DATE_KEY = "";
    private static final String PROCESS_DATE_KEY = "";
    private static final String STATUS_KEY = "";
    private static final String IS_PENDING_KEY = "";
    private static final String DISPLAY_AMOUNT_KEY = "";
    private static final String AMOUNT_KEY = "";
    private static final String BALANCE_KEY = "";
    private static final String SHORT_DESCRIPTION_KEY = "";
    private static final String LONG_DESCRIPTION_KEY = "";
    private static final String HAS_TRANSACTION_IMAGE_KEY = "";
    private static final String CHECK_IMAGE_NUMBER_KEY = "";
    private static final String CHECK_NUMBER_KEY = "";
    private static final String CHECK_IMAGE_IDENTIFIER_KEY = "";
    private static final String DETAILED_DESCRIPTION_KEY = "";


    @SerializedName("transactionId")
    private String mTransactionId;

    /**
     * Kept as the received text; unlike mProcessDate, it is never parsed in this class.
     */
    @SerializedName("transactionDate")
    private String mTransactionDate;

    /**
     * Filled from text by DateUtils.parseDate in the JSONObject constructor, so its value depends
     * on the format that method accepts.
     */
    @SerializedName("processDate")
    private Date mProcessDate;

    /**
     * mStatus, mCheckNumber and mCheckImageIdentifier have getters but no setters, so only the
     * JSONObject constructor, Gson or reflection fill them.
     */
    @SerializedName("status")
    private String mStatus;

    @SerializedName("isPending")
    private boolean mIsPending;

    /**
     * mDisplayAmount is separate text and is not derived from mAmount, so the two can disagree
     * when only one of them is set.
     */
    @SerializedName("displayAmount")
    private String mDisplayAmount;

    @SerializedName("amount")
    private double mAmount;

    @SerializedName("balance")
    private String mBalance;

    @SerializedName("shortDescription")
    private String mShortDescription;

    @SerializedName("longDescription")
    private String mLongDescription;

    /**
     * Read through getHasTransactionImage rather than an is-prefixed getter; false when unset.
     */
    @SerializedName("hasTransactionImage")
    private boolean mHasTransactionImage;

    @SerializedName("checkImageNumber")
    private String mCheckImageNumber;

    @SerializedName("checkNumber")
    private String mCheckNumber;

    @SerializedName("checkImageIdentifier")
    private String mCheckImageIdentifier;

    @SerializedName("detailedDescription")
    private String mDetailedDescription;

    /**
     * Leaves every field at its default; Gson can use this no-argument constructor when
     * deserializing.
     */
    public Transaction(){

    }

    /**
     * Builds a transaction from a JSONObject; a null object gives the same result as the
     * no-argument constructor.
     */
    public Transaction(JSONObject jsonObject) {
        if (jsonObject != null) {

            // One try covers all reads, so the first JSONException stops the rest: if reading the
            // display amount fails, the transaction ID and amount keep their parsed values while
            // every later field stays at its default.
            try {
                if (jsonObject.has(R$1.startsWith("", 48))) {
                    this.mTransactionId = jsonObject.getString(StringDecoder.endsWith(4, ""));
                }

                if (jsonObject.has(StringDecoder.endsWith(3127, ""))) {
                    // org.json getDouble accepts numbers and numeric strings; other values throw
                    // JSONException and end parsing here.
                    this.mAmount = jsonObject.getDouble(R$1.startsWith("", 29));
                }

                if (jsonObject.has(R$1.startsWith("", 139))) {
                    this.mDisplayAmount = jsonObject.getString(StringDecoder.endsWith(-88, ""));
                }

                if (jsonObject.has(StringDecoder.endsWith(893, ""))) {
                    // getBoolean accepts true or false as a boolean or as matching text; anything
                    // else throws.
                    this.mIsPending = jsonObject.getBoolean(StringDecoder.endsWith(113, ""));
                }

                if (jsonObject.has(R$1.startsWith("", 5))) {
                    this.mLongDescription = jsonObject.getString(R$1.startsWith("", 6));
                }

                if (jsonObject.has(R$1.startsWith("", 3))) {
                    this.mProcessDate = DateUtils.parseDate(jsonObject.getString(StringDecoder.endsWith(78, "")));
                }

                if (jsonObject.has(StringDecoder.endsWith(71, ""))) {
                    this.mShortDescription = jsonObject.getString(R$1.startsWith("", 108));
                }

                if (jsonObject.has(R$1.startsWith("", 1769))) {
                    this.mTransactionDate = jsonObject.getString(R$1.startsWith("", 3));
                }

                if (jsonObject.has(StringDecoder.endsWith(118, ""))) {
                    this.mBalance = jsonObject.getString(R$1.startsWith("", 1));
                }

                if (jsonObject.has(StringDecoder.endsWith(1071, ""))) {
                    this.mHasTransactionImage = jsonObject.getBoolean(R$1.startsWith("", 399));
                }

                if (jsonObject.has(StringDecoder.endsWith(1995, ""))) {
                    this.mCheckImageNumber = jsonObject.getString(R$1.startsWith("", 4));
                }

                if (jsonObject.has(R$1.startsWith("", 3))) {
                    this.mDetailedDescription = jsonObject.getString(R$1.startsWith("", 6));
                }

                if (jsonObject.has(R$1.startsWith("", 299))) {
                    this.mStatus = jsonObject.getString(R$1.startsWith("", 168));
                }

                if (jsonObject.has(R$1.startsWith("", 55))) {
                    this.mCheckImageIdentifier = jsonObject.getString(R$1.startsWith("", -98));
                }

                if (jsonObject.has(StringDecoder.endsWith(3, ""))) {
                    this.mCheckNumber = jsonObject.getString(StringDecoder.endsWith(158, ""));
                }

            } catch (JSONException e) {
                // The failure is only logged at debug level under the class name, so callers
                // receive a partly filled object with no sign of the error.
                Log.d(this.getClass().getName(),
                        R$1.startsWith("", 217) + e.toString());
            }
        }
    }

    /**
     * Returns 0.0 both when the amount is absent and when it really is zero, so callers cannot
     * tell these apart from this value alone.
     */
    public double getAmount() {
        return mAmount;
    }

    /**
     * The balance stays as text, so no numeric work is done on it here.
     */
    public String getBalance() {
        return mBalance;
    }

    public String getCheckImageIdentifier() {
        return mCheckImageIdentifier;
    }

    public String getCheckImageNumber() {
        return mCheckImageNumber;
    }

    public String getCheckNumber() {
        return mCheckNumber;
    }

    public String getDetailedDescription() {
        return mDetailedDescription;
    }

    public String getDisplayAmount() {
        return mDisplayAmount;
    }

    public boolean getHasTransactionImage() {
        return mHasTransactionImage;
    }

    public String getLongDescription() {
        return mLongDescription;
    }

    public Date getProcessDate() {
        return mProcessDate;
    }

    public String getShortDescription() {
        return mShortDescription;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getTransactionDate() {
        return mTransactionDate;
    }

    public String getTransactionId() {
        return mTransactionId;
    }

    /**
     * Also false when the source had no pending key.
     */
    public boolean isPending() {
        return mIsPending;
    }

    public void setAmount(double amount) {
        this.mAmount = amount;
    }

    public void setBalance(String balance) {
        this.mBalance = balance;
    }

    public void setCheckImageNumber(String checkImageNumber) {
        this.mCheckImageNumber = checkImageNumber;
    }

    public void setDetailedDescription(String detailedDescription) {
        this.mDetailedDescription = detailedDescription;
    }

    public void setDisplayAmount(String displayAmount) {
        this.mDisplayAmount = displayAmount;
    }

    public void setHasTransactionImage(boolean hasTransactionImage) {
        this.mHasTransactionImage = hasTransactionImage;
    }

    public void setLongDescription(String longDescription) {
        this.mLongDescription = longDescription;
    }

    public void setPending(boolean pending) {
        this.mIsPending = pending;
    }

    public void setProcessDate(Date processDate) {
        this.mProcessDate = processDate;
    }

    public void setShortDescription(String shortDescription) {
        this.mShortDescription = shortDescription;

    }

    public void setTransactionDate(String transactionDate) {
        this.mTransactionDate = transactionDate;
    }

    public void setTransactionId(String transactionId) {
        this.mTransactionId = transactionId;
    }
}
