/*
 * Holds one phone's id and number and whether it takes calls and SMS, read once from a JSON object
 * and only read back afterwards through getters; the class implements Serializable.
 */
package org.velravia.mobilebanking;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A phone of the user that a one-time passcode can be sent to, by a call, by SMS or both.
 */
public class OtpDevice implements Serializable {
    private static final String PHONE_ID_KEY = "phoneId";
    private static final String PHONE_NUMBER_KEY = "phoneNumber";
    private static final String HAS_PHONE_KEY = "hasPhone";
    private static final String HAS_SMS_KEY = "hasSMS";

    private String phoneId;
    private String phoneNumber;
    private boolean phone;
    private boolean sms;

    public OtpDevice(JSONObject json) {
        // A null object leaves the id and number null and both flags false.
        if (json != null) {
            // The null fallback keeps an absent key as null rather than a string.
            this.phoneId = json.optString(PHONE_ID_KEY, null);
            this.phoneNumber = json.optString(PHONE_NUMBER_KEY, null);
            this.phone = json.optBoolean(HAS_PHONE_KEY, false);
            this.sms = json.optBoolean(HAS_SMS_KEY, false);
        }
    }

    public String getPhoneId() { return phoneId; }
    public String getPhoneNumber() { return phoneNumber; }
    public boolean hasPhone() { return phone; }
    public boolean hasSMS() { return sms; }
}
