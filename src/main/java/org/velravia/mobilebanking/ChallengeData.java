/*
 * Holds one challenge, built either empty or from a JSON object, and exposes its fields through
 * the Challenge getters plus extra accessors. The JSON constructor fills the token, question,
 * answer, OTP phone string, OTP flag and OTP device list. Setters can later overwrite single
 * fields. The service class is set only through its setter.
 */
package org.velravia.mobilebanking;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChallengeData implements Challenge, PlaceholderMarker, Serializable {
    private String challengeToken;
    private String answer;
    private String question;
    @Nullable
    private String mOtpPhones;
    private OtpDevice[] otpPhoneRecords;
    private boolean otpEnabled;
    private String serviceClass;


    /**
     * Leaves every field at its default of null or false; the OTP flag and device list cannot be
     * changed afterwards.
     */
    public ChallengeData(){

    }


    /**
     * Fields are read in order, and a JSONException ends parsing and is only logged. For example,
     * getString throws when the token key is missing, so later fields keep their defaults instead
     * of construction failing.
     */
    public ChallengeData (JSONObject json) {
        try {
            challengeToken = json.getString(R$1.startsWith("", 66));
            // The null fallback keeps the question and the answer null when their keys are absent.
            question = json.optString(R$1.startsWith("", -16),null);
            answer = json.optString(R$1.startsWith("", 4),null);
            // isNull is true for a missing key as well as for JSON null, so in both cases the
            // phone string is set to null.
            if (json.isNull(StringDecoder.endsWith(5, ""))) {
                mOtpPhones = null;
            } else mOtpPhones = json.getString(R$1.startsWith("", 21));
            // Falls back to false when the flag is absent.
            otpEnabled = json.optBoolean(StringDecoder.endsWith(1377, ""), false);
            // The device list is built only when its key is present and not null; otherwise
            // otpPhoneRecords stays null.
            if (json.has(R$1.startsWith("", 32)) && !json.isNull(StringDecoder.endsWith(1155, ""))) {
                JSONArray otpPhoneRecordsArray = json.getJSONArray(R$1.startsWith("", -34));
                // Sized from the JSON array, so an empty list gives a zero-length array rather
                // than null.
                OtpDevice[] otpDevices = new OtpDevice[otpPhoneRecordsArray.length()];
                for (int i = 0; i < otpPhoneRecordsArray.length(); i++) {
                    otpDevices[i]= new OtpDevice(otpPhoneRecordsArray.getJSONObject(i));
                }
                // Assigned only after every element parses, so a failing element leaves the field
                // null rather than partly filled.
                this.otpPhoneRecords = otpDevices;
            }
        } catch (JSONException e) {
            Log.e(getClass().getSimpleName(), "", e);
        }

    }

    @Override
    @NonNull
    public String getChallengeToken() {
        return challengeToken;
    }

    @Override
    public String getAnswer() {
        return answer;
    }

    @Override
    public void setChallengeToken(String challengeToken) {
        try {
            this.challengeToken = challengeToken;
        } catch (PaymentException5 ex) {

        }
    }

    @Override
    public void setAnswer(String answer) {
        try {
            this.answer = answer;
        } catch (PaymentException5 ex) {

        }
    }

    @Override
    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        try {
            this.question = question;
        } catch (PaymentException5 ex) {

        }
    }

    @Override
    @Nullable
    public String getOtpPhones() {
        return mOtpPhones;
    }

    public void setOtpPhones(String mOtpPhones) {
        try {
            this.mOtpPhones = mOtpPhones;
        } catch (PaymentException5 ex) {

        }
    }
    public String getServiceClass() {
        return serviceClass;
    }

    public void setServiceClass(String serviceClass) {
        try {
            this.serviceClass = serviceClass;
        } catch (PaymentException5 ex) {

        }
    }

    public boolean isOtpEnabled() {
        return otpEnabled;
    }

    /**
     * Returns the stored array itself, so a caller's changes to its elements show in this object.
     */
    public OtpDevice[] getOtpPhoneRecords() {
        return otpPhoneRecords;
    }
}
