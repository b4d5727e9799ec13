/*
 * Declares a serializable challenge: a token, question and answer marked non-null, optional OTP
 * phones, and setters for the token and answer only.
 */
package org.velravia.mobilebanking;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.Serializable;

public interface Challenge extends Serializable {
    @NonNull
    String getChallengeToken();
    @NonNull
    String getAnswer();
    @NonNull
    String getQuestion();
    @Nullable
    String getOtpPhones();
    void setChallengeToken(String challengeToken);
    void setAnswer(String answer);

}
