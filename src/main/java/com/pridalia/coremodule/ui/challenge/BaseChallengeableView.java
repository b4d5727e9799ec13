/*
 * View contract that adds a result screen and two challenge screens, OTP or question-based, to
 * BaseView's spinner methods.
 */
package com.pridalia.coremodule.ui.challenge;

import org.velravia.mobilebanking.Challenge;
import org.velravia.mobilebanking.ChallengeErrorResponse;

public interface BaseChallengeableView<T> extends BaseView {

  void showResultScreen(T data);

  void showOtpChallenge(Challenge challenge);

  void showChallengeScreen(ChallengeErrorResponse challenge);
}
