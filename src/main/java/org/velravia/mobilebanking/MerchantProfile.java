/*
 * Read-only merchant profile that Gson fills by reflection, matching each field to the JSON key in
 * its SerializedName annotation. There are no setters and no constructor logic, so keys missing
 * from the JSON leave their fields null. The getters return the stored references as they are.
 */
package org.velravia.mobilebanking;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MerchantProfile { 

    @SerializedName("contactPhoneNumber")
    private String contactPhoneNumber;

    @SerializedName("merchantTypes")
    private List<CategoryInfo> merchantTypes;

    @SerializedName("emailAddress")
    private String emailAddress;

    @SerializedName("branding")
    private CardImageData branding;

    @SerializedName("defaultCurrencyCode")
    private String defaultCurrencyCode;

    public String getContactPhoneNumber() { return contactPhoneNumber; }

    public List<CategoryInfo> getMerchantTypes() { return merchantTypes; }

    public String getEmailAddress() { return emailAddress; }

    public CardImageData getBranding() { return branding; }

    public String getDefaultCurrencyCode() { return defaultCurrencyCode; }

}
