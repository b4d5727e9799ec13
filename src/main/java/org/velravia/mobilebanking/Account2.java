/*
 * Holds one account as a JSON object describes it. The constructor reads the object, and the
 * SerializedName annotations give the same keys so Gson can fill the fields too. Text fields that
 * are missing stay null, and permission flags that are missing are false. Balances become
 * BalanceInfo objects in the order the array lists them, and getPrimaryDisplayBalance picks the
 * one to show. update lets an instance that is already held take on a newer copy's values, so
 * existing references to it stay valid.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An account of the user as the accounts service lists it: its number and names, what may be
 * done with it and its balances.
 */
public class Account2 implements DeliveryInfoContract {
    /**
     * Each key names one JSON field. Both the constructor and the SerializedName annotations use
     * them, so the two ways of reading stay in step.
     */
    private static final String ACCOUNT_NUMBER_KEY = "accountNumber";
    private static final String DISPLAY_ACCOUNT_NAME_KEY = "displayAccountName";
    private static final String DISPLAY_ACCOUNT_NUMBER_KEY = "displayAccountNumber";
    private static final String ACCOUNT_TYPE_KEY = "accountType";
    private static final String BALANCES_KEY = "balances";
    private static final String LOAN_DUE_AMOUNT_KEY = "loanDueAmount";
    private static final String LOAN_DUE_DATE_KEY = "loanDueDate";
    private static final String CAN_TRANSFER_IN_KEY = "canTransferIn";
    private static final String CAN_TRANSFER_OUT_KEY = "canTransferOut";
    private static final String CAN_MAKE_PAYMENT_KEY = "canMakePayment";
    private static final String CAN_BILL_PAY_KEY = "canBillPay";
    private static final String CAN_POP_PAYMENT_KEY = "canPopPayment";
    private static final String CAN_MAKE_RDC_KEY = "canMakeRDC";
    private static final String CAN_SHOW_BALANCE_KEY = "canShowBalance";
    private static final String CAN_SHOW_STATEMENT_KEY = "canShowStatement";

    /** Account types that the accounts service names */
    public static final String TYPE_CREDIT_CARD = "CreditCard";
    public static final String TYPE_LOAN = "Loan";

    @SerializedName(ACCOUNT_NUMBER_KEY)
    private String mAccountNumber;
    @SerializedName(DISPLAY_ACCOUNT_NAME_KEY)
    private String mDisplayAccountName;
    @SerializedName(DISPLAY_ACCOUNT_NUMBER_KEY)
    private String mDisplayAccountNumber;
    @SerializedName(ACCOUNT_TYPE_KEY)
    private String mAccountType;
    @SerializedName(BALANCES_KEY)
    private ArrayList<BalanceInfo> mBalances = new ArrayList<BalanceInfo>();
    @SerializedName(LOAN_DUE_AMOUNT_KEY)
    private String mLoanDueAmount;
    @SerializedName(LOAN_DUE_DATE_KEY)
    private String mLoanDueDate;
    @SerializedName(CAN_TRANSFER_IN_KEY)
    private boolean mCanTransferIn;
    @SerializedName(CAN_TRANSFER_OUT_KEY)
    private boolean mCanTransferOut;
    @SerializedName(CAN_MAKE_PAYMENT_KEY)
    private boolean mCanMakePayment;
    @SerializedName(CAN_BILL_PAY_KEY)
    private boolean mCanBillPay;
    @SerializedName(CAN_POP_PAYMENT_KEY)
    private boolean mCanPopPayment;
    @SerializedName(CAN_MAKE_RDC_KEY)
    private boolean mCanMakeRDC;
    @SerializedName(CAN_SHOW_BALANCE_KEY)
    private boolean mCanShowBalance;
    @SerializedName(CAN_SHOW_STATEMENT_KEY)
    private boolean mCanShowStatement;

    /**
     * A null obj leaves every text field null, every flag false and the list empty.
     */
    public Account2(JSONObject obj) {
        if (obj != null) {
            try {
                // A null fallback makes a missing key come back as null rather than an empty
                // string.
                mAccountNumber = obj.optString(ACCOUNT_NUMBER_KEY, null);
                mDisplayAccountName = obj.optString(DISPLAY_ACCOUNT_NAME_KEY, null);
                mDisplayAccountNumber = obj.optString(DISPLAY_ACCOUNT_NUMBER_KEY, null);
                mAccountType = obj.optString(ACCOUNT_TYPE_KEY, null);
                mLoanDueAmount = obj.optString(LOAN_DUE_AMOUNT_KEY, null);
                mLoanDueDate = obj.optString(LOAN_DUE_DATE_KEY, null);
                // optBoolean gives false when the key is missing, so a permission not sent counts
                // as not granted.
                mCanTransferIn = obj.optBoolean(CAN_TRANSFER_IN_KEY);
                mCanTransferOut = obj.optBoolean(CAN_TRANSFER_OUT_KEY);
                mCanMakePayment = obj.optBoolean(CAN_MAKE_PAYMENT_KEY);
                mCanBillPay = obj.optBoolean(CAN_BILL_PAY_KEY);
                mCanPopPayment = obj.optBoolean(CAN_POP_PAYMENT_KEY);
                mCanMakeRDC = obj.optBoolean(CAN_MAKE_RDC_KEY);
                mCanShowBalance = obj.optBoolean(CAN_SHOW_BALANCE_KEY);
                mCanShowStatement = obj.optBoolean(CAN_SHOW_STATEMENT_KEY);
                // The has check keeps a missing array from throwing. getJSONArray still throws
                // when the value is present but not an array.
                if (obj.has(BALANCES_KEY)) {
                    JSONArray balances = obj.getJSONArray(BALANCES_KEY);
                    for (int i = 0; i < balances.length(); i++) {
                        // getJSONObject throws on an element that is not an object. Balances added
                        // before that element stay in the list.
                        mBalances.add(new BalanceInfo(balances.getJSONObject(i)));
                    }
                }
            } catch (JSONException e) {
                // The failure is only logged. Every other field is read before the balances, so
                // those values are kept and the balance list may be partial.
                Log.d(getClass().getName(), e.toString());
            }
        }
    }

    /**
     * Takes over the values of a newer copy of this account.
     */
    public void update(Account2 account) {
        // account must not be null, since its fields are read directly.
        mAccountNumber = account.mAccountNumber;
        mDisplayAccountName = account.mDisplayAccountName;
        mDisplayAccountNumber = account.mDisplayAccountNumber;
        mAccountType = account.mAccountType;
        // The other object's list itself is taken, not a copy, so afterwards both accounts share
        // one list and changes through either show in both.
        mBalances = account.mBalances;
        mLoanDueAmount = account.mLoanDueAmount;
        mLoanDueDate = account.mLoanDueDate;
        mCanTransferIn = account.mCanTransferIn;
        mCanTransferOut = account.mCanTransferOut;
        mCanMakePayment = account.mCanMakePayment;
        mCanBillPay = account.mCanBillPay;
        mCanPopPayment = account.mCanPopPayment;
        mCanMakeRDC = account.mCanMakeRDC;
        mCanShowBalance = account.mCanShowBalance;
        mCanShowStatement = account.mCanShowStatement;
    }

    public String getAccountNumber() {
        return mAccountNumber;
    }

    public String getDisplayAccountName() {
        return mDisplayAccountName;
    }

    public String getDisplayAccountNumber() {
        return mDisplayAccountNumber;
    }

    /**
     * Returns the live list. Changes by the caller change this account.
     */
    public ArrayList<BalanceInfo> getBalances() {
        return mBalances;
    }

    /**
     * The balance marked as the default one, else the first.
     */
    public BalanceInfo getPrimaryDisplayBalance() {
        // The first balance marked as default wins. For example, with [A, B (default), C
        // (default)] this returns B; with no default it falls through and returns A.
        for (BalanceInfo balance : mBalances) {
            if (balance.isDefaultBalance()) {
                return balance;
            }
        }
        // With no balances there is nothing to show, so the result is null.
        return mBalances.isEmpty() ? null : mBalances.get(0);
    }

    /**
     * Returned as the raw string received, without parsing.
     */
    public String getmLoanDueAmount() {
        return mLoanDueAmount;
    }

    public String getmLoanDueDate() {
        return mLoanDueDate;
    }

    public boolean isCreditCardAccount() {
        // Calling equalsIgnoreCase on the constant means a null type gives false rather than
        // throwing. "creditcard" matches as well.
        return TYPE_CREDIT_CARD.equalsIgnoreCase(mAccountType);
    }

    public boolean isLoanAccount() {
        return TYPE_LOAN.equalsIgnoreCase(mAccountType);
    }

    public boolean getCanTransferIn() {
        return mCanTransferIn;
    }

    public boolean getCanTransferOut() {
        return mCanTransferOut;
    }

    public boolean getCanMakePayment() {
        return mCanMakePayment;
    }

    public boolean getCanBillPay() {
        return mCanBillPay;
    }

    public boolean getCanPopPayment() {
        return mCanPopPayment;
    }

    public boolean getCanMakeRDC() {
        return mCanMakeRDC;
    }

    public boolean getCanShowBalance() {
        return mCanShowBalance;
    }

    public boolean getCanShowStatement() {
        return mCanShowStatement;
    }
}
