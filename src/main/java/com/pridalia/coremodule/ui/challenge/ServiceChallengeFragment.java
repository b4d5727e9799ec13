/*
 * Shows a challenge question and collects its answer. It reads a challenge and a responder class
 * from its arguments, then wires its answer field, focus changes and continue button into a
 * presenter obtained from InjectorHolder. newInstance packs the arguments, and onCreateView
 * inflates the layout. onViewCreated then calls setChallenge, which must run after the view exists
 * because it finds its widgets through getView(). The presenter calls back into setQuestion,
 * showError and changeContinueButtonStatus to update the screen.
 */
package com.pridalia.coremodule.ui.challenge;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.versionedparcelable.R$1;

import com.pridalia.coremodule.R;
import com.pridalia.coremodule.ui.CoreBaseFragment;
import com.pridalia.coremodule.ui.ModuleContainerUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import org.velravia.mobilebanking.ActivityUtils;
import org.velravia.mobilebanking.ChallengeData;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.MfaResponder;
import org.velravia.mobilebanking.LoginConfiguration;
import org.velravia.mobilebanking.Strings;

import rx.Observable;

/**
 * Fragment view of the challenge contract; its widget fields stay null until setChallenge assigns
 * them.
 */
public class ServiceChallengeFragment extends CoreBaseFragment implements ServiceChallengeContract.View {
    public static final String TAG = "ServiceChallengeFragment";
    private static final String challengeKey = "challenge";
    private static final String challengeFacadeClassKey = "challengeFacadeClass";
    public EditText answerTextBox;
    private TextInputLayout answerLayout;
    /**
     * Starts disabled in setChallenge and is enabled by the presenter only while the answer text
     * is non-empty.
     */
    private Button continueButton;

    @Override
    public void changeContinueButtonStatus(boolean isEnabled) {
        // Only ServiceChallengeFragmentException is caught here and in the other handlers; any
        // other runtime exception propagates to the caller.
        try {
            continueButton.setEnabled(isEnabled);
        } catch (ServiceChallengeFragmentException e) {
        }

    }

    @Override
    public void clearAnswer() {
        try {
            answerTextBox.setText("");
        } catch (ServiceChallengeFragmentException e) {
        }

    }

    /**
     * Stores the challenge and responder class under keys built by Strings.endsWith and
     * R$1.startsWith. onViewCreated and setChallenge read them back with their own generated keys,
     * so both sides must yield the same strings.
     */
    public static ServiceChallengeFragment newInstance(ChallengeData challenge, Class<? extends MfaResponder> facadeClass) {
        try {
            final ServiceChallengeFragment fragment = new ServiceChallengeFragment();
            final Bundle arguments = new Bundle();
            arguments.putSerializable(Strings.endsWith(20, "w}w{t|t|y"), challenge);
            arguments.putSerializable(R$1.startsWith("`ldjkmgmnJlmnttQ\u007fufe", 3), facadeClass);
            fragment.setArguments(arguments);
            return fragment;
        } catch (ServiceChallengeFragmentException e) {
            return null;
        }

    }

    @Override
    public String getTitle(final FragmentActivity context) {
        try {
            return getString(R.string.login_titleChallengeXR);
        } catch (ServiceChallengeFragmentException e) {
            return null;
        }

    }

    /**
     * Hides the keyboard and pops the parent's child back stack to leave the challenge, returning
     * false even after the pop.
     */
    @Override
    public boolean onBackPressed() {
        try {
            ActivityUtils.hideKeyboard(getActivity());
            getParentFragment().getChildFragmentManager().popBackStack();
        } catch (ServiceChallengeFragmentException e) {
        }

        return false;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        try {
            // Hides the extended toolbar before inflating; the layout is not attached to the
            // container, because the fragment manager attaches it.
            ModuleContainerUtil.getModuleContainer(this).showExtendedToolbar(false);
            return inflater.inflate(R.layout.challenge_layout, container, false);
        } catch (ServiceChallengeFragmentException e) {
            return null;
        }

    }

    @Override
    public void onStart() {
        // Runs after onViewCreated in the lifecycle, so setChallenge has already assigned the
        // widgets it clears; each restart shows a blank field with no error.
        try {
            super.onStart();
            answerLayout.setError(null);
            answerTextBox.setText("");
        } catch (ServiceChallengeFragmentException e) {
        }

    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        try {
            super.onViewCreated(view, savedInstanceState);
            ModuleContainerUtil.getModuleContainer(this).setupToolbar(false, false, true);
            // Reads the challenge object back from the arguments Bundle.
            final ChallengeData challengeData = (ChallengeData) getArguments().get(R$1.startsWith("bjbhiciol", -95));
            setChallenge(challengeData);
        } catch (ServiceChallengeFragmentException e) {
        }

    }

    @Override
    public void setChallenge(ChallengeData challengeData) {
        // A fresh presenter lookup happens on each call, and it receives this view and the
        // responder before onCreate, because its subscriptions use both.
        final ServiceChallengeContract.Presenter presenter = InjectorHolder.getRequiredInstance(ServiceChallengeContract.Presenter.class);
        presenter.setView(this);
        // The stored Class is cast through Class<?> to Class<MfaResponder> so the injector can
        // resolve it to a responder instance.
        presenter.setFacade(InjectorHolder.getRequiredInstance((Class<MfaResponder>) (Class<?>) getArguments().get(Strings.endsWith(30, "}wamnfjbcAijkoiNbncb"))));
        answerLayout = getView().findViewById(R.id.AnswerLayout);
        answerTextBox = getView().findViewById(R.id.AnswerTextBox);
        answerTextBox.setText("");
        continueButton = getView().findViewById(R.id.AnswerButton);
        continueButton.setEnabled(false);
        Observable<String> answerChanges;
        // Maps every after-text-change event to the field's current text, which the presenter uses
        // both for the button state and for validation.
        answerChanges = RxTextView.afterTextChangeEvents(answerTextBox)
                .map((TextViewAfterTextChangeEvent editTextAfterTextChange) -> {
                    try {
                        return answerTextBox.getText().toString();
                    } catch (ServiceChallengeFragmentException e) {
                        return null;
                    }

                });
        Observable<Boolean> focusChanges = RxView.focusChanges(answerTextBox);
        // The IME Go action or an Enter key both click the continue button, which reaches the
        // presenter through RxView.clicks, then hide the keyboard; returning true consumes the
        // event.
        answerTextBox.setOnEditorActionListener((TextView view, int actionId, KeyEvent keyEvent) -> {
            try {
                if (actionId == EditorInfo.IME_ACTION_GO
                        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    continueButton.callOnClick();
                    ActivityUtils.hideKeyboard(getActivity());
                    return true;
                }
            } catch (ServiceChallengeFragmentException e) {
            }

            return false;
        });
        // When the login configuration flag named by the generated string is set, the answer is
        // masked. Typeface.DEFAULT is reapplied because a password input type otherwise switches
        // the field to a monospace font.
        if (InjectorHolder.getRequiredInstance(LoginConfiguration.class).checkFlag(Strings.endsWith(6, "kaiHdx{h|BqbyzzrSyy{v~x"))) {
            // masked text input (TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD)
            answerTextBox.setInputType(129);
            answerTextBox.setTypeface(Typeface.DEFAULT);
        }
        // Hands over the text, focus and click streams together with the challenge; the presenter
        // subscribes to all three.
        presenter.onCreate(answerChanges, focusChanges,
                RxView.clicks(continueButton), challengeData);

    }

    @Override
    public void setQuestion(String question) {
        try {
            // The question view is looked up on each call rather than cached.
            final TextView questionDisplay = getView().findViewById(R.id.QuestionText);
            questionDisplay.setText(question);
        } catch (ServiceChallengeFragmentException e) {
        }

    }

    @Override
    public void showError(String errorMessage) {
        try {
            // A null message clears the error, which the presenter does after a successful
            // validation.
            answerLayout.setError(errorMessage);
        } catch (ServiceChallengeFragmentException e) {
        }

    }
}
