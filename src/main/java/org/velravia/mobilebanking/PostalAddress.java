/*
 * A mutable postal address with street, city, state and zip code. It is filled from a JSONObject
 * or through setters.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import org.json.JSONObject;

public class PostalAddress implements DeliveryInfoContract {
    private String city;
    private String state;
    private String street;
    private String zipCode;

    /**
     * Leaves all four fields null.
     */
    public PostalAddress() {
    }

    public PostalAddress(JSONObject addr) {
        // optString yields an empty string for a missing key, so after this branch every field is
        // non-null. A null object leaves them all null.
        if (addr != null) {
            this.street = addr.optString(R$1.startsWith("", 44));
            this.city   = addr.optString(R$1.startsWith("", 3));
            this.state  = addr.optString(Peppers.endsWith(111, ""));
            this.zipCode= addr.optString(R$1.startsWith("", 63));
        }
    }

    public String getCity() { return city; }
    public String getState() { return state; }
    public String getStreet() { return street; }
    public String getZipCode() { return zipCode; }

    public void setCity(String value)
    {
        try {
            city = value;
        } catch (AddressException e) {}
    }

    public void setState(String value)
    {
        try {
            state = value;
        } catch (AddressException e) {}
    }

    public void setStreet(String value)
    {
        try {
            street = value;
        } catch (AddressException e) {}
    }

    public void setZipCode(String value)
    {
        try {
            zipCode = value;
        } catch (AddressException e) {}
    }
}
