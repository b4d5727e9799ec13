package com.pridalia.coremodule.ui.challenge;

import org.velravia.mobilebanking.ChallengeErrorResponse;
import org.velravia.mobilebanking.JsonPayload;
import org.velravia.mobilebanking.ParseableRequest;

/**
 * What the challenge screen and its presenter ask of each other.
 */
public interface BaseChallengeContract {

  interface View<T> extends BaseChallengeView<T> {

    /**
     * Clears the answer when the screen comes back from the background
     */
    void onStartFromBackground();

    void changeContinueButtonStatus(boolean isEnabled);

    /**
     * Shows the error screen for a failure to reach the service
     */
    void showError(JsonPayload payload);

    /**
     * Shows an error dialog; dismissing it logs out, stays on the challenge, or goes back
     */
    void showError(JsonPayload payload, boolean logoutOnDismiss, boolean stayOnChallenge);

    void handleErrorPositiveButtonClicked();
  }

  interface Presenter {

    /**
     * What an answer to the challenge question is worth sending
     */
    enum ChallengeAnswerValidationResult {
      VALID,
      EMPTY,
      INVALID
    }

    void onCreateView();

    void onStart();

    void onStop();

    void onErrorPositiveButtonClicked();

    void answerChallengeQuestion(String answer);

    void challengeAnswerFieldChanged(String answerText);

    void parseErrorResponse(ParseableRequest request);

    void setChallenge(ChallengeErrorResponse challenge);

    ChallengeAnswerValidationResult validateChallengeAnswer(String answerText);
  }
}
