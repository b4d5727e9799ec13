/*
 * Gson-mapped holder for one string, read and written under the JSON key ssoPayload through its
 * getter and setter.
 */
package org.velravia.mobilebanking;

import com.google.gson.annotations.SerializedName;

public class SsoPayload {

    @SerializedName("ssoPayload")
    private String ssoPayload;

    public void setSsoPayload(String ssoPayload)
    {
        try {
            this.ssoPayload = ssoPayload;
        } catch (SsoPayloadException e) { }
    }

    public String getSsoPayload()
    {
        return this.ssoPayload;
    }
}
