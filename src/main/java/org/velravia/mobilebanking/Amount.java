/*
 * Money value that pairs a currency code with a nullable Double, serialized by Gson under the
 * names currencyCode and value, with a shallow clone and field-by-field equality.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Amount extends CloneableBase implements Serializable {
    @SerializedName("currencyCode")
    private String currencyCode;

    @SerializedName("value")
    private java.lang.Double value;

    public Amount(Double value){
        // Delegates to the two-argument constructor with a currency string computed here rather
        // than supplied by the caller.
        this(R$1.startsWith("",42), value);
    }

    public Amount(String currency, Double value){
        this.currencyCode = currency;
        this.value = value;
    }

    @Override
    public Amount clone() {
        // Stays null, and is returned as null, when super.clone throws TokenRuntimeException.
        Amount cloned = null;

        try {
            cloned = (Amount) super.clone();
        } catch (TokenRuntimeException ignored) { }

        return cloned;
    }

    public java.lang.Double getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Comparing getClass means an instance of a subclass never equals an Amount.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Amount amount = (Amount) o;
        // Two null currency codes count as equal, while a null on only one side makes the amounts
        // unequal; the value check below follows the same rule.
        if (currencyCode != null ? !currencyCode.equals(amount.currencyCode) : amount.currencyCode != null) {
            return false;
        }
        if (value != null ? !value.equals(amount.value) : amount.value != null) {
            return false;
        }
        return true;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
