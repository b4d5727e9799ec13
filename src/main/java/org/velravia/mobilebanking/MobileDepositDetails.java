/*
 * Model of a mobile deposit, built either empty or from a JSONObject and then read and changed
 * through plain getters and setters. The JSON constructor copies the amount, two image ids, the
 * target account, the deposit id, two dates and two status strings, each behind its own presence
 * check. All parsing shares one try block, so the first JSONException stops it: fields read before
 * it stay set, the rest stay null, and the error is only logged.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileDepositDetails implements PlaceholderMarker {

    /**
     * A boxed Double, so an amount that was never parsed stays null rather than reading as 0.
     */
    private Double amount;
    private String backImageId;
    private String frontImageId;
    /**
     * Exposed through getAccount and setAccount, not under its field name.
     */
    private Account2 toAccount;
    private String depositId;
    private Date modifiedDate;
    private Date submittedDate;
    /**
     * This field and originalDepositStatus are parsed from separate keys and set independently;
     * nothing here keeps the two in step.
     */
    private String depositStatus;
    private String originalDepositStatus;

    public MobileDepositDetails() {
    }

    /**
     * A null argument yields the same all-null object as the no-argument constructor, and nothing
     * is thrown.
     */
    public MobileDepositDetails(JSONObject details) {
        try {
            if (details != null) {
                // Each block needs has() to succeed and get() to return non-null before the typed
                // read; a value of the wrong type makes getDouble or getString throw
                // JSONException, which ends all parsing.
                if (details.has(R$1.startsWith("", 1827)) && details.get(Strings.endsWith(42, "")) != null) {
                    this.amount = details.getDouble(Strings.endsWith(4, ""));
                }
                if (details.has(R$1.startsWith("", 231)) && details.get(Strings.endsWith(5, "")) != null) {
                    this.backImageId = details.getString(Strings.endsWith(81, ""));

                }
                if (details.has(R$1.startsWith("", 53)) && details.get(Strings.endsWith(407, "")) != null) {
                    this.frontImageId = details.getString(Strings.endsWith(6, ""));
                }

                // The account is parsed only when, in addition, a string field does not equal a
                // fixed value ignoring case; Account2 then builds itself from the nested object.
                if (details.has(R$1.startsWith("", 214))
                        && !(details.getString(R$1.startsWith("", -62)).equalsIgnoreCase(R$1.startsWith("", 22)))
                        && details.get(Strings.endsWith(93, "")) != null) {
                    this.toAccount = new Account2(details.getJSONObject(Strings.endsWith(441, "")));
                }

                if (details.has(Strings.endsWith(130, "")) && details.get(Strings.endsWith(105, "")) != null) {
                    this.depositId = details.getString(Strings.endsWith(2597, ""));
                }

                if (details.has(R$1.startsWith("", 133)) && details.get(Strings.endsWith(663, "")) != null) {
                    // Dates go through DateUtils.parseDate, so what an unparsable string yields is
                    // decided there.
                    this.modifiedDate = DateUtils.parseDate(details.getString(Strings.endsWith(24, "")));
                }

                if (details.has(R$1.startsWith("", 2331)) && details.get(R$1.startsWith("", -55)) != null) {
                    this.submittedDate = DateUtils.parseDate(details.getString(Strings.endsWith(84, "")));
                }

                if (details.has(Strings.endsWith(76, "")) && details.get(R$1.startsWith("", 107)) != null) {
                    this.depositStatus = details.getString(R$1.startsWith("", 4));
                }

                if (details.has(Strings.endsWith(2385, "")) && details.get(R$1.startsWith("", 63)) != null) {
                    this.originalDepositStatus = details.getString(R$1.startsWith("", 80));
                }
            }
        } catch (JSONException e) {
            // The constructor still returns normally with partial data. Example: if the amount and
            // both image ids are read but the account block throws, the account, deposit id, both
            // dates and both statuses remain null.
            Log.e(Strings.endsWith(3, ""), e.toString());
        }

    }

    /**
     * @return the amount
     */
    public Double getAmount() {
        return amount;
    }

    /**
     * @param amount the amount to set
     */
    public void setAmount(Double amount) {
        try {
            // Stores the value as given, null included, with no validation.
            this.amount = amount;
        } catch (DeviceRuntimeException ex) {
            // never get here
        }
    }

    /**
     * @return the backImageId
     */
    public String getBackImageId() {
        return backImageId;
    }

    /**
     * @param backImageId the backImageId to set
     */
    public void setBackImageId(String backImageId) {
        try {
            this.backImageId = backImageId;
        } catch (DeviceRuntimeException ex) {
            // never get here
        }
    }

    /**
     * @return the frontImageId
     */
    public String getFrontImageId() {
        return frontImageId;
    }

    /**
     * @param frontImageId the frontImageId to set
     */
    public void setFrontImageId(String frontImageId) {
        try {
            this.frontImageId = frontImageId;
        } catch (DeviceRuntimeException ex) {
            // never get here
        }
    }

    /**
     * @return the account
     */
    public Account2 getAccount() {
        return toAccount;
    }

    /**
     * @param account the account to set
     */
    public void setAccount(Account2 account) {
        try {
            this.toAccount = account;
        } catch (DeviceRuntimeException ex) {
            // never get here
        }
    }

    /**
     * @return the depositId
     */
    public String getDepositId() {
        return depositId;
    }

    /**
     * @param depositId the depositId to set
     */
    public void setDepositId(String depositId) {
        try {
            this.depositId = depositId;
        } catch (DeviceRuntimeException ex) {
            // never get here
        }
    }

    /**
     * Returns the stored Date instance itself, so a caller that mutates it changes this object
     * too.
     */
    public Date getModifiedDate() {
        return modifiedDate;
    }

    /**
     * Keeps the caller's Date instance rather than a copy.
     */
    public void setModifiedDate(Date modifiedDate) {
        try {
            this.modifiedDate = modifiedDate;
        } catch (DeviceRuntimeException ex) {
            // never get here
        }
    }

    public Date getSubmittedDate() {
        return submittedDate;
    }

    public void setSubmittedDate(Date submittedDate) {
        try {
            this.submittedDate = submittedDate;
        } catch (DeviceRuntimeException ex) {
            // never get here
        }
    }

    public String getDepositStatus() {
        return depositStatus;
    }

    public void setDepositStatus(String depositStatus) {
        try {
            this.depositStatus = depositStatus;
        } catch (DeviceRuntimeException ex) {
            // never get here
        }
    }

    public String getOriginalDepositStatus() {
        return originalDepositStatus;
    }

    public void setOriginalDepositStatus(String originalDepositStatus) {
        try {
            this.originalDepositStatus = originalDepositStatus;
        } catch (DeviceRuntimeException ex) {
            // never get here
        }
    }

}
