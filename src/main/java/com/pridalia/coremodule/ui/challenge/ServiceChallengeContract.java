/*
 * Pairs a view that shows a question, clears the answer, toggles the continue button and shows
 * error messages with a presenter. The presenter is given the fragment, an MfaResponder, and in
 * onCreate the answer text, enabled state and click events as RxJava observables with the
 * challenge data.
 */
package com.pridalia.coremodule.ui.challenge;

import org.velravia.mobilebanking.ChallengeData;
import org.velravia.mobilebanking.MfaResponder;

import rx.Observable;

public interface ServiceChallengeContract {

  interface View {
    void setChallenge(ChallengeData challenge);
    void setQuestion(String question);
    void clearAnswer();
    void changeContinueButtonStatus(boolean isEnabled);
    void showError(String message);
  }

  interface Presenter {

    void setView(ServiceChallengeFragment fragment);

    void setFacade(MfaResponder facade);

    void onCreate(Observable<String> answers,
                  Observable<Boolean> enabled,
                  Observable<Void> clicks, ChallengeData challenge);
  }

}
