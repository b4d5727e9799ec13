/*
 * Receipt for a principal payment: receipt number, source and target accounts, amount and optional
 * memo. It is built from a JSONObject or through setters. The principal-only flag is never read
 * from JSON and stays null until setisPrincipalOnly is called.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import org.json.JSONException;
import org.json.JSONObject;

public class PrincipalPaymentReceipt implements DeliveryInfoContract {

    private Boolean isPrincipalPayment;
    private String memo;
    private String receiptNumber;

    /**
     * Defaults to 0.0 when no JSON is given.
     */
    private double amount;
    private Account2 fromAccount;
    private Account2 toAccount;


    public PrincipalPaymentReceipt() {
    }

    public PrincipalPaymentReceipt(JSONObject data) throws JSONException {
        // With null data, no exception is thrown and every field keeps its default.
        if (data != null) {
            // The receipt number, both accounts and the amount are required: any missing one makes
            // getString or getJSONObject throw, and the constructor logs and rethrows, so no
            // partly filled receipt escapes.
            try {
                this.receiptNumber = data.getString(Peppers.endsWith(3, ""));

                this.fromAccount = new Account2(data.getJSONObject(Peppers.endsWith(14, "")));
                this.toAccount = new Account2(data.getJSONObject(Peppers.endsWith(150, "")));

                // The amount arrives as a string; a non-numeric value throws
                // NumberFormatException, which this catch does not handle.
                this.amount = Double.parseDouble(data.getString(R$1.startsWith("", 6)));
                // The memo is optional and stays null when its key is absent.
                if (data.has(R$1.startsWith("", -3))) {
                    this.memo = data.getString(Peppers.endsWith(6, ""));
                }

            }catch (JSONException e){
                Log.e(getClass().getSimpleName(), Peppers.endsWith(2173, ""), e);
                throw e;
            }
        }
    }

    public double getAmount() { return amount; }

    public Account2 getFromAccount() { return fromAccount; }

    /**
     * Returns the memo field.
     */
    public String getMessage() { return memo; }

    public String getReceiptNumber() { return receiptNumber; }

    public Account2 getToAccount() { return toAccount; }

    /**
     * May return null, since no constructor sets this flag.
     */
    public Boolean getisPrincipalOnly() { return isPrincipalPayment; }

    public void setAmount(double principalAmount)
    {
        try {
            amount = principalAmount;
        } catch (PaymentReceiptException e) {}
    }

    public void setFromAccount(Account2 account)
    {
        try {
            fromAccount = account;
        } catch (PaymentReceiptException e) {}
    }

    public void setMessage(String message)
    {
        try {
            memo = message;
        } catch (PaymentReceiptException e) {}
    }

    public void setReceiptNumber(String number)
    {
        try {
            receiptNumber = number;
        } catch (PaymentReceiptException e) {}
    }

    public void setToAccount(Account2 account)
    {
        try {
            toAccount = account;
        } catch (PaymentReceiptException e) {}
    }

    public void setisPrincipalOnly(Boolean value)
    {
        try {
            isPrincipalPayment = value;
        } catch (PaymentReceiptException e) {}
    }

}
