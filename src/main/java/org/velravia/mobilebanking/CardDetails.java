/*
 * Card data model holding the card number, CVV2, expiry date, zip code and billing address as
 * plain strings. Each @SerializedName repeats its field's Java name, so Gson reads and writes
 * exactly these JSON keys. Setters store the given value with no validation or formatting, and
 * getters return null for any field not yet set or absent from the JSON.
 */
package org.velravia.mobilebanking;

import com.google.gson.annotations.SerializedName;

/**
 *
 * This class defines model of card details
 */
public class CardDetails extends CloneableBase {
    /**
     * The annotation, not the field name, fixes the JSON key: renaming the field keeps the wire
     * format, but editing this string changes it.
     */
    @SerializedName("rawCardNumber")
    private String rawCardNumber;

    @SerializedName("cvv2")
    private String cvv2;

    @SerializedName("cardExpiryDate")
    private String cardExpiryDate;

    @SerializedName("zipCode")
    private String zipCode;

    @SerializedName("billingAddress")
    private String billingAddress;

    public String getRawCardNumber() {
        return rawCardNumber;
    }

    public String getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(String billingAddress) {
        try {
            this.billingAddress = billingAddress;
        } catch (SessionException e) {
        }
    }

    public String getCvv2() {
        return cvv2;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setRawCardNumber(String rawCardNumber) {
        try {
            this.rawCardNumber = rawCardNumber;
        } catch (SessionException e) {
        }
    }

    public void setCvv2(String cvv2) {
        try {
            this.cvv2 = cvv2;
        } catch (SessionException e) {
        }
    }

    public String getCardExpiryDate() {
        return cardExpiryDate;
    }

    public void setCardExpiryDate(String cardExpiryDate) {
        try {
            this.cardExpiryDate = cardExpiryDate;
        } catch (SessionException e) {
        }
    }

    public void setZipCode(String zipCode) {
        try {
            this.zipCode = zipCode;
        } catch (SessionException e) {
        }
    }
}
