/*
 * Shared presenter logic for a challenge screen. It keeps the view and the current
 * ChallengeErrorResponse, and onCreateView pushes the question to the view. It enables the
 * continue button on non-empty text and classifies answers as EMPTY, INVALID or VALID. Failed
 * requests go through parseErrorResponse, which picks between a full error screen, a new question
 * and an error dialog, and decides what dismissing that dialog does. view and challenge must be
 * set before onCreateView, and the injector must supply a Listener at construction.
 */
package com.pridalia.coremodule.ui.challenge;

import android.text.TextUtils;

import java.net.ConnectException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.velravia.mobilebanking.ChallengeErrorResponse;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.InputValidator;
import org.velravia.mobilebanking.JsonMapper;
import org.velravia.mobilebanking.Listener;
import org.velravia.mobilebanking.ParseableRequest;
import org.velravia.mobilebanking.ValidationPatterns;

public abstract class BaseChallengePresenter implements BaseChallengeContract.Presenter {

  public BaseChallengeContract.View view;
  public ChallengeErrorResponse challenge;
  private Listener eventBus;

  public BaseChallengePresenter() {
    eventBus = InjectorHolder.getRequiredInstance(Listener.class);
  }

  @Override
  public void onCreateView() {
    try {
      view.updateQuestion(challenge.getQuestion());
    } catch (BaseChallengePresenterException ex) {

    }
  }

  @Override
  public void onErrorPositiveButtonClicked() {
    try {
      view.handleErrorPositiveButtonClicked();
    } catch (BaseChallengePresenterException ex) {

    }
  }

  @Override
  public abstract void answerChallengeQuestion(String answer);

  @Override
  public void challengeAnswerFieldChanged(String answerText) {
    try {
      view.changeContinueButtonStatus(!answerText.isEmpty());
    } catch (BaseChallengePresenterException ex) {

    }
  }


  /**
   * Parses the error response returned from the service and determines the correct course of action
   *
   * @param request the failed request
   */
  @Override
  public void parseErrorResponse(ParseableRequest request) {
    try {
      // Connection-level failures (unknown host, TLS error, refused connection) go straight to the
      // error screen without clearing the answer or reading an HTTP status.
      if (request.getException() instanceof UnknownHostException || request.getException() instanceof SSLException || request.getException() instanceof ConnectException) {
        view.showError(request.getPayload());
      } else {
        view.handleException();

        if (request.getResponse().code() == 401) {
          // Overwrites the stored challenge; a 401 whose body parses to null or carries any other
          // code only clears the answer.
          challenge = JsonMapper.fromJson(request.getBody(), ChallengeErrorResponse.class);

          if (challenge != null && challenge.getErrorCode() == 1101) {
            view.updateQuestion(challenge.getQuestion());
          } else if ((challenge != null && challenge.getErrorCode() == 1000)) {
            // Error code 1000 shows a dialog that logs the user out when dismissed.
            view.showError(request.getPayload(), true, true);
          }

          return;
        } else if (request.getResponse().code() == 400) {
          ChallengeErrorResponse errorResponse = JsonMapper.fromJson(request.getBody(), ChallengeErrorResponse.class);
          // Error code 0 keeps the user on the challenge after dismissal; any other code, or a
          // body that parses to null, makes dismissal clear the back stack through the view.
          boolean hasFatalError = errorResponse != null && errorResponse.getErrorCode() == 0;
          view.showError(request.getPayload(), false, hasFatalError);
          return;
        }

        // Any other status, such as 500, shows a dialog whose dismissal clears the back stack
        // through the view.
        view.showError(request.getPayload(), false, false);
      }
    } catch (BaseChallengePresenterException ex) {

    }
  }

  @Override
  public void setChallenge(ChallengeErrorResponse challenge) {
    try {
      this.challenge = challenge;
    } catch (BaseChallengePresenterException ex) {

    }
  }

  /**
   * Validates the user's challenge answer
   */
  @Override
  public ChallengeAnswerValidationResult validateChallengeAnswer(String answerText) {
    ChallengeAnswerValidationResult validationStatus = null;
    try {
      InputValidator inputValidator = InjectorHolder.getRequiredInstance(InputValidator.class);
      if (TextUtils.isEmpty(answerText)) {
        validationStatus = ChallengeAnswerValidationResult.EMPTY;
      } else if (!inputValidator.isValid(answerText, ValidationPatterns.ANSWER_PATTERN)) {
        validationStatus = ChallengeAnswerValidationResult.INVALID;
      } else {
        validationStatus = ChallengeAnswerValidationResult.VALID;
      }
    } catch (BaseChallengePresenterException ex) {

    }
    // Null only when BaseChallengePresenterException is caught before a result is assigned.
    return validationStatus;
  }

  @Override
  public void onStart() {
    try {
      // Passes this presenter to the Listener's onError on start, and onStop passes it to
      // onSuccess.
      eventBus.onError(this);
    } catch (BaseChallengePresenterException ex) {

    }
  }

  @Override
  public void onStop() {
    try {
      eventBus.onSuccess(this);
    } catch (BaseChallengePresenterException ex) {

    }
  }
}
