/*
 * Holds a Gson-mapped card record: reference id, holder name, masked number and a nested
 * CardSettings2. Cloning goes through CloneableBase and then gives the copy its own clone of the
 * settings, so the copy's settings can change without touching the original's. Equality compares
 * all four fields.
 */
package org.velravia.mobilebanking;

import com.google.gson.annotations.SerializedName;

public class CardDetails2 extends CloneableBase {
    @SerializedName("referenceId")
    private String referenceId;
    @SerializedName("cardHolder")
    private String cardHolder;
    @SerializedName("maskedCardNumber")
    private String maskedCardNumber;
    @SerializedName("cardSettings")
    private CardSettings2 cardSettings;

    @Override
    public CardDetails2 clone() {
            try {
                // Gives a shallow copy first; the String fields are immutable, so the copy can
                // share them without a deep copy.
                CardDetails2 copy = (CardDetails2) super.clone();
                // A null settings object simply stays null in the copy.
                if (cardSettings != null) {
                    copy.setCardSettings(cardSettings.clone());
                }
                return copy;
            } catch (LocationRuntimeException runtimeException)
            {
                return null;
            }
    }

    public String getDisplayCardNumber(){
        try{
            return maskedCardNumber.replace("", "*");
        } catch (LocationRuntimeException ignored){}
        return null;
    }

    @Override
    public boolean equals(Object o){
        if(this == o) return true;

        // Because of the getClass comparison, an instance of a subclass never equals a plain
        // CardDetails2.
        if(o == null || getClass() != o.getClass()) return false;

        CardDetails2 that = (CardDetails2)o;

        if(!referenceId.equals(that.referenceId)) return false;
        // These comparisons allow null: two nulls count as equal, while null against a value does
        // not.
        if(cardHolder != null ? !cardHolder.equals(that.cardHolder) : that.cardHolder!= null) return false;
        if(maskedCardNumber != null ? !maskedCardNumber.equals(that.maskedCardNumber) : that.maskedCardNumber != null) return false;

        // Settings are compared through CardSettings2.equals, so the result depends on how that
        // class defines equality.
        return cardSettings != null ? cardSettings.equals(that.cardSettings) : that.cardSettings == null;
    }

    public CardSettings2 getCardSettings() {
        return cardSettings;
    }

    public void setCardSettings(CardSettings2 cardSettings) {

        try{
            this.cardSettings = cardSettings;
        }catch (LocationRuntimeException ignored){}
    }

    public String getCardHolder() {
        return cardHolder;
    }

    public String getMaskedCardNumber() {
        return maskedCardNumber;
    }

    public String getReferenceId() {
        return referenceId;
    }

}
