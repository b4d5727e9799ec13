/*
 * Validates a challenge answer and submits it. onCreate shows the question, enables the continue
 * button while the text is non-empty, and validates when the field loses focus. Each click sends a
 * valid answer to the responder. setView and setFacade must be called before onCreate, since the
 * subscriptions use the fragment and the facade. Outcomes are reported through the fragment's
 * showError, with the messages and the answer pattern taken from
 * ServiceChallengeResourceRepository.
 */
package com.pridalia.coremodule.ui.challenge;

import android.support.v4.util.Pair;

import com.google.inject.Inject;

import java.util.regex.Pattern;

import org.velravia.mobilebanking.ChallengeData;
import org.velravia.mobilebanking.MfaResponder;

import rx.Observable;

public class ServiceChallengePresenter implements ServiceChallengeContract.Presenter {
    private ServiceChallengeResourceRepository resourceRepository;
    private MfaResponder facade;
    public ServiceChallengeFragment fragment;

    @Inject
    public ServiceChallengePresenter(final ServiceChallengeResourceRepository resourceRepository) {
        this.resourceRepository = resourceRepository;
    }

    /**
     * Returns true only for a non-empty answer that matches the resource pattern over its whole
     * length, because Pattern.matches anchors both ends. For example, with the pattern [0-9]+ the
     * answer "12a" fails. Each outcome sets the error: the empty message, the invalid message, or
     * null to clear it.
     */
    private boolean isValidInput(final String answer) {
        try {
            if (answer == null || answer.isEmpty()) {
                fragment.showError(resourceRepository.emptyAnswerField());
            } else if (!Pattern.matches(resourceRepository.answerRegularExpression(), answer)) {
                fragment.showError(resourceRepository.invalidAnswerField());
            } else {
                fragment.showError(null);
                return true;
            }

            return false;
        } catch (ServiceChallengePresenterNullPointerException throwable) {
            return false;
        }
    }

    @Override
    public void onCreate(final Observable<String> answerChanges, final Observable<Boolean> focusChanges,
                         final Observable<Void> clicks, final ChallengeData challengeData) {
        try {
            fragment.setQuestion(challengeData.getQuestion());
            // share() covers only this subscription; the two withLatestFrom calls below subscribe
            // to answerChanges separately.
            answerChanges.share().subscribe(answer -> fragment.changeContinueButtonStatus(!answer.isEmpty()));
            // Pairs each focus event with the latest text, dropping focus events that arrive
            // before any text event. Only losing focus (false) validates, so no error appears
            // while the user is still typing.
            focusChanges.withLatestFrom(answerChanges, (hasFocus, answer) -> new Pair<>(hasFocus, answer)).subscribe(pair -> {
                if (false == pair.first) {
                    isValidInput(pair.second);
                }

            });
            // A click submits only after validation passes. The answer is written into the
            // challenge before answerMfa so the responder receives it; an invalid click only shows
            // the error.
            clicks.withLatestFrom(answerChanges, (click, answer) -> new Pair<>(click, answer)).subscribe(pair -> {
                if (isValidInput(pair.second)) {
                    challengeData.setAnswer(pair.second);
                    facade.answerMfa(challengeData);
                }

            });
        } catch (ServiceChallengePresenterNullPointerException throwable) {
        }

    }

    @Override
    public void setFacade(final MfaResponder responder) {
        try {
            this.facade = responder;
        } catch (ServiceChallengePresenterNullPointerException throwable) {
        }

    }

    @Override
    public void setView(final ServiceChallengeFragment view) {
        try {
            this.fragment = view;
        } catch (ServiceChallengePresenterNullPointerException throwable) {
        }

    }
}
