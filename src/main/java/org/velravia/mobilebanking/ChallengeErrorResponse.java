package org.velravia.mobilebanking;

import com.google.gson.annotations.SerializedName;

/**
 * The error body of a request that the service answers with a challenge: the error code and,
 * for a challenge, its question, token and the phones a one-time passcode can go to.
 */
public class ChallengeErrorResponse implements Challenge {

    @SerializedName("errorCode")
    private int errorCode;

    @SerializedName("challengeToken")
    private String challengeToken;

    @SerializedName("question")
    private String question;

    @SerializedName("answer")
    private String answer;

    @SerializedName("otpPhones")
    private String otpPhones;

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String getChallengeToken() {
        return challengeToken;
    }

    @Override
    public String getAnswer() {
        return answer;
    }

    @Override
    public String getQuestion() {
        return question;
    }

    @Override
    public String getOtpPhones() {
        return otpPhones;
    }

    @Override
    public void setChallengeToken(String challengeToken) {
        this.challengeToken = challengeToken;
    }

    @Override
    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
