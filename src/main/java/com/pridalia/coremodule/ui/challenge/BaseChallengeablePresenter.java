/*
 * Checks whether an API response is a challenge. For HTTP 401 it parses the callback's label as a
 * ChallengeErrorResponse, and for error code 1101 it asks the view for the OTP challenge when
 * otpPhones is present, or the question screen otherwise. It returns true only then.
 */
package com.pridalia.coremodule.ui.challenge;

import java.net.HttpURLConnection;

import org.velravia.mobilebanking.ApiCallback;
import org.velravia.mobilebanking.ChallengeErrorResponse;
import org.velravia.mobilebanking.JsonMapper;

public abstract class BaseChallengeablePresenter {

  public BaseChallengeableView view;

  public boolean showMfaIfRequired(ApiCallback callback) {
    try {
      if(callback.getResponse().code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
        ChallengeErrorResponse error = JsonMapper.fromJson(callback.getLabel(), ChallengeErrorResponse.class);

        if(error != null && error.getErrorCode() == 1101){
          if(error.getOtpPhones() != null) {
            view.showOtpChallenge(error);
          } else {
            view.showChallengeScreen(error);
          }
          return true;
        } else {
          return false;
        }
      } else {
        return false;
      }
    } catch (BaseChallengeablePresenterException ex) {

    }
    return false;
  }
}
