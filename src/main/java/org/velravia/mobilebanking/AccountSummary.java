package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountSummary implements DeliveryInfoContract {

    private static final String NUMBER_UNPAID_BILLS_KEY = "";
    private static final String ACCOUNT_NUMBER_KEY  = "";
    private static final String BILLS_KEY = "";
    private static final String CURRENT_BILL_STATEMENT_DATE_KEY = "";
    private static final String CURRENT_BILL_STATEMENT_ID_KEY = "";
    private static final String DISPLAY_NAME_KEY = "";
    private static final String DISPLAY_NAME_WITH_ACCOUNT_NUMBER_KEY = "";
    private static final String DISPLAY_NAME_WITH_MASKED_ACCOUNT_NUMBER_KEY = "";
    private static final String MASKED_ACCOUNT_NUMBER_KEY = "";
    private static final String PAYEE_ID_KEY = "";
    private static final String PAYEE_INDEX_KEY = "";

    @SerializedName("accountNumber")
    private String mAccountNumber;
    @SerializedName("currentBillStatementDate")
    private Date mCurrentBillStatementDate;
    @SerializedName("currentBillStatementId")
    private String mCurrentBillStatementId;
    @SerializedName("displayName")
    private String mDisplayName;
    @SerializedName("displayNameWithAccountNumber")
    private String mDisplayNameWithAccountNumber;
    @SerializedName("displayNameWithMaskedAccountNumber")
    private String mDisplayNameWithMaskedAccountNumber;
    @SerializedName("maskedAccountNumber")
    private String mMaskedAccountNumber;
    @SerializedName("numberUnpaidBills")
    private int mUnpaidBillsCount;
    @SerializedName("payeeId")
    private String mPayeeId;
    @SerializedName("payeeIndex")
    private String mPayeeIndex;
    @SerializedName("bills")
    private ArrayList<BillSummary> mBills;
    private double mTotalDue = 0.0;



    public AccountSummary(int unpaidBillsCount, ArrayList<BillSummary> bills, String displayName) {
        this.mUnpaidBillsCount = unpaidBillsCount;
        this.mPayeeId = "";
        this.mBills = bills;
        this.mDisplayName = displayName;
    }


    public AccountSummary(String displayName, String maskedAccountNumber, String accountNumber) {
        this.mMaskedAccountNumber = maskedAccountNumber;
        this.mAccountNumber = accountNumber;
        this.mDisplayName = displayName;
    }


    public AccountSummary(JSONObject activityJSON) {
        if( activityJSON != null ) {
            try {
                if( activityJSON.has( StringDecoder.endsWith(3, "") )) {
                    mAccountNumber = activityJSON.getString(R$1.startsWith("", 131));
                }
                if( activityJSON.has( StringDecoder.endsWith(27, "") )) {
                    mCurrentBillStatementDate = DateUtils.parseDate(activityJSON.getString(StringDecoder.endsWith(273, "")));
                }
                if( activityJSON.has( StringDecoder.endsWith(4, "") )) {
                    mCurrentBillStatementId = activityJSON.getString(StringDecoder.endsWith(139, ""));
                }
                if( activityJSON.has( R$1.startsWith("", 105) )) {
                    mDisplayName = activityJSON.getString(StringDecoder.endsWith(101, ""));
                }
                if( activityJSON.has( StringDecoder.endsWith(4, "") )) {
                    mDisplayNameWithAccountNumber = activityJSON.getString(StringDecoder.endsWith(3, ""));
                }
                if( activityJSON.has( StringDecoder.endsWith(16, "") )) {
                    mDisplayNameWithMaskedAccountNumber = activityJSON.getString(R$1.startsWith("", 3));
                }
                if( activityJSON.has( StringDecoder.endsWith(-15, "") )) {
                    mMaskedAccountNumber = activityJSON.getString(StringDecoder.endsWith(4, ""));
                }
                if( activityJSON.has( R$1.startsWith("", 33) )) {
                    if( activityJSON.getString(R$1.startsWith("", 147)).compareTo(R$1.startsWith("", 183)) != 0 ) {
                        mUnpaidBillsCount = activityJSON.getInt(StringDecoder.endsWith(833, ""));
                    } else {
                        mUnpaidBillsCount = 0;
                    }
                }
                if( activityJSON.has( R$1.startsWith("", 5) )) {
                    mPayeeId = activityJSON.getString(StringDecoder.endsWith(-36, ""));
                }
                if( activityJSON.has( StringDecoder.endsWith(108, "") )) {
                    mPayeeIndex = activityJSON.getString( R$1.startsWith("", -30) );
                }
                if(InjectorHolder.getInstanceOrNull(UserSessionState.class).getEnableBillPresent()){
                    if( activityJSON.has(R$1.startsWith("", 10)) ) {
                        if( ( activityJSON.get( R$1.startsWith("", 44) ) != null ) && ( activityJSON.get( StringDecoder.endsWith(-48, "") ) instanceof JSONArray ) ) {
                            JSONArray jsonBillsArray = activityJSON.getJSONArray(StringDecoder.endsWith(4, ""));
                            for (int iCount = 0; iCount < jsonBillsArray.length(); iCount++) {
                                try {
                                    JSONObject jsonBillObject = jsonBillsArray.getJSONObject(iCount);
                                    if (jsonBillObject != null) {
                                        BillSummary billSummary = new BillSummary(jsonBillObject);
                                        mTotalDue += billSummary.getBalance();
                                        if (billSummary != null) {
                                            billSummary.setPayee(this);
                                            addBill(billSummary);
                                        }
                                    }
                                } catch (JSONException jsonException) {
                                    Log.d(getClass().getName(), StringDecoder.endsWith(189, "") + jsonException.toString());
                                }
                            }
                            getTotalAmountDue();
                        }
                    }
                }

            } catch( JSONException jsonException ) {
                Log.d( getClass().getName(), R$1.startsWith("", -103) + jsonException.toString() );
            }
        }
    }

    public void addBill( BillSummary billSummary) {
        if( mBills == null ) {
            mBills = new ArrayList<>();
        }
        mBills.add( billSummary );
    }

    /**
     * Returns the mAccountNumber.
     * @return The String field mAccountNumber
     */
    public String getAccountNumber() {
        return this.mAccountNumber;
    }

    /**
     * Returns the mBills.
     * @return The ArrayList<BillSummary> field mBills
     */
    public ArrayList<BillSummary> getBills() {
        return this.mBills;
    }

    /**
     * Returns the mCurrentBillStatementDate.
     * @return The Date field mCurrentBillStatementDate
     */
    public Date getCurrentBillStatementDate() {
        return this.mCurrentBillStatementDate;
    }

    /**
     * Returns the mCurrentBillStatementId.
     * @return The String field mCurrentBillStatementId
     */
    public String getCurrentBillStatementId() {
        return this.mCurrentBillStatementId;
    }

    /**
     * Returns the mDisplayName.
     * @return The String field mDisplayName
     */
    public String getDisplayName() {
        return this.mDisplayName;
    }

    /**
     * Returns the mDisplayNameWithAccountNumber.
     * @return The String field mDisplayNameWithAccountNumber
     */
    public String getDisplayNameWithAccountNumber() {
        return this.mDisplayNameWithAccountNumber;
    }

    /**
     * Returns the mDisplayNameWithMaskedAccountNumber.
     * @return The String field mDisplayNameWithMaskedAccountNumber
     */
    public String getDisplayNameWithMaskedAccountNumber() {
        return this.mDisplayNameWithMaskedAccountNumber;
    }

    /**
     * Returns the mMaskedAccountNumber.
     * @return The String field mMaskedAccountNumber
     */
    public String getMaskedAccountNumber() {
        return this.mMaskedAccountNumber;
    }

    /**
     * Returns the mPayeeId.
     * @return The String field mPayeeId
     */
    public String getPayeeId() {
        return this.mPayeeId;
    }

    /**
     * Returns the mPayeeIndex.
     * @return The String field mPayeeIndex
     */
    public String getPayeeIndex() {
        return this.mPayeeIndex;
    }

    /**
     * Returns the total amount due for this payee, the sum of the balances of the parsed bills
     * unless set otherwise; 0.0 by default.
     * @return The double field mTotalDue
     */
    public double getTotalAmountDue(){
        return  mTotalDue;
    }


    /**
     * Returns the mUnpaidBillsCount.
     * @return The int field mUnpaidBillsCount
     */
    public int getUnpaidBillsCount() {
        return this.mUnpaidBillsCount;
    }

    /**
     * Sets the String mAccountNumber.
     * @param accountNumber The new String mAccountNumber
     */
    public void setAccountNumber(String accountNumber) {
        try{
            this.mAccountNumber = accountNumber;
        }catch (DeviceNotEnrolledException e){ }
    }


    /**
     * Sets the Date mCurrentBillStatementDate.
     * @param currentBillStatementDate The new Date mCurrentBillStatementDate
     */
    public void setCurrentBillStatementDate(Date currentBillStatementDate) {
        try{
            this.mCurrentBillStatementDate = currentBillStatementDate;
        }catch (DeviceNotEnrolledException e){ }
    }

    /**
     * Sets the String mCurrentBillStatementId.
     * @param currentBillStatementId The new String mCurrentBillStatementId
     */
    public void setCurrentBillStatementId(String currentBillStatementId) {
        try{
            this.mCurrentBillStatementId = currentBillStatementId;
        }catch (DeviceNotEnrolledException e){ }
    }

    /**
     * Sets the String mDisplayName.
     * @param displayName The new String mDisplayName
     */
    public void setDisplayName(String displayName) {
        try{
            this.mDisplayName = displayName;
        }catch (DeviceNotEnrolledException e){ }
    }

    /**
     * Sets the String mDisplayNameWithAccountNumber.
     * @param displayNameWithAccountNumber The new String mDisplayNameWithAccountNumber
     */
    public void setDisplayNameWithAccountNumber(String displayNameWithAccountNumber) {
        try{
            this.mDisplayNameWithAccountNumber = displayNameWithAccountNumber;
        }catch (DeviceNotEnrolledException e){ }
    }

    /**
     * Sets the String mDisplayNameWithMaskedAccountNumber.
     * @param displayNameWithMaskedAccountNumber The new String mDisplayNameWithMaskedAccountNumber
     */
    public void setDisplayNameWithMaskedAccountNumber(String displayNameWithMaskedAccountNumber) {
        try{
            this.mDisplayNameWithMaskedAccountNumber = displayNameWithMaskedAccountNumber;
        }catch (DeviceNotEnrolledException e){ }
    }

    /**
     * Sets the String mMaskedAccountNumber.
     * @param maskedAccountNumber The new String mMaskedAccountNumber
     */
    public void setMaskedAccountNumber(String maskedAccountNumber) {
        try{
            this.mMaskedAccountNumber = maskedAccountNumber;
        }catch (DeviceNotEnrolledException e){ }
    }

    /**
     * Sets the String mPayeeId.
     * @param payeeId The new String mPayeeId
     */
    public void setPayeeId(String payeeId) {
        try{
            this.mPayeeId = payeeId;
        }catch (DeviceNotEnrolledException e){ }
    }

    /**
     * Sets the String mPayeeIndex.
     * @param payeeIndex The new String mPayeeIndex
     */
    public void setPayeeIndex(String payeeIndex) {
        try{
            this.mPayeeIndex = payeeIndex;
        }catch (DeviceNotEnrolledException e){ }
    }

    /**
     * Sets the totalDue for this payee.
     * @param totalDue double
     */
    public void setTotalAmountDue(double totalDue){
        try{
            mTotalDue = totalDue;
        }catch (DeviceNotEnrolledException e){ }

    }

    /**
     * Sets the totalDue for this payee.
     * @param totalDue totalDue
     */
    public void setTotalDue(Double totalDue){
        try{
            mTotalDue = totalDue;
        }catch (DeviceNotEnrolledException e){ }

    }

    /**
     * Sets the int mUnpaidBillsCount.
     * @param unpaidBillsCount The new int mUnpaidBillsCount
     */
    public void setUnpaidBillsCount(int unpaidBillsCount) {
        try{
            this.mUnpaidBillsCount = unpaidBillsCount;
        }catch (DeviceNotEnrolledException e){ }
    }
}
