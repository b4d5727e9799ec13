/*
 * Fragment for one multi-factor challenge: it shows the challenge question and collects an answer.
 * parseParameters supplies the challenge, the LoginHandler and an optional restart flag. The
 * challenge must be set before onCreateView, which reads its question. The answer is validated
 * when the field loses focus, on the Go action or the Enter key, and on the button. A valid answer
 * is written into the challenge and handed to handleMFAScreen. A configuration flag decides
 * whether the answer is masked and comes with a show-answer checkbox.
 */
package nz.co.lorvario.phone.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.versionedparcelable.R$1;

import java.util.Map;

import nz.co.lorvario.toolkit.ui.EditTextWithValidation;
import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.R;
import org.velravia.mobilebanking.activities.MobilitiActivity;
import org.velravia.mobilebanking.TransactionMarker;
import org.velravia.mobilebanking.LoginHandler;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.ChallengeData;
import org.velravia.mobilebanking.ActivityUtils;
import org.velravia.mobilebanking.ValidationPatterns;
import org.velravia.mobilebanking.InputValidator;
import org.velravia.mobilebanking.Strings;
import org.velravia.mobilebanking.LoginConfiguration;

/**
 * Display Multi-Factor Authentication (MFA) flow view.
 */
public class MFAViewFragment extends FragmentBase implements
        TransactionMarker {

    // constraints related to the answer text box
    public static final int MIN_OTP_ANSWER_LENGTH = 3;

    /**
     * Public and also set by parseParameters, setChallenge and updateMFAQuestion. The last one set
     * is the one whose answer is submitted.
     */
    public ChallengeData challenge;
    private TextView mQuestion;
    public EditTextWithValidation mfaEditText;

    // The challenge flow controller helps the parent login activity handle the MFA flow.
    public LoginHandler loginFlowController;

    /**
     * Boxed Boolean read by onBackPressed. It stays false unless the parameters contain the
     * restart key.
     */
    private Boolean shouldRestartApp = false;

    /**
     * Get the challenge model.
     *
     * @return The challenge model.
     */
    public ChallengeData getChallenge() {
        return challenge;
    }

    /**
     * Get a reference to the login flow controller.
     *
     * @return A reference to the login flow controller.
     */
    public LoginHandler getLoginFlowController() {
        return loginFlowController;
    }

    @Override
    public String getTitle(FragmentActivity activity) {
        try {
            return activity.getString(R.string.title_mfa);
        } catch (MFAViewFragment$NullPointerException e) {
            return null;
        }
    }

    @Override
    public boolean onBackPressed() {

        // when a restart was requested, back press restarts the app instead of navigating back
        if (shouldRestartApp) {
            // The flag is cleared before logout so that a second back press does not log out
            // again. When the activity is not a MobilitiActivity, the flag stays set and false is
            // still returned.
            if (getActivity() instanceof MobilitiActivity) {
                shouldRestartApp = false;
                ((MobilitiActivity) getActivity()).logout(false);
            }

            return false;
        }

        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent, so layout parameters from the container are not applied to
        // the root view.
        View rootView = inflater.inflate(R.layout.common_mfa_layout, null, false);

        mfaEditText = (EditTextWithValidation) rootView.findViewById(R.id.answerTextbox);
        mQuestion = (TextView) rootView.findViewById(R.id.questionText);
        mQuestion.setText(challenge.getQuestion());

        mfaEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                // Validating on focus loss shows the error message on the field early. The result
                // itself is ignored here.
                if (!hasFocus) {
                    isValidInput();
                }
            }
        });

        mfaEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                try {
                    boolean answerInput = false;
                    // Submit the answer on the 'Go' action or the Enter key.
                    if (actionId == EditorInfo.IME_ACTION_GO
                            || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        // The event is reported as handled whenever a submit key is seen, even
                        // when validation fails. In that case only the keyboard is hidden.
                        answerInput = true;
                        if (isValidInput()) {
                            answerAction();
                        } else {
                            ActivityUtils.hideKeyboard(getActivity());
                        }
                    }

                    return answerInput;
                } catch (MFAViewFragment$NullPointerException e) {
                    return false;
                }
            }
        });

        Button answerButton = (Button) rootView.findViewById(R.id.answerButton);
        answerButton.setClickable(true);
        answerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidInput()) {
                    answerAction();
                }
            }
        });

        LoginConfiguration serviceGateway = InjectorHolder.getInstanceOrNull(LoginConfiguration.class);
        LinearLayout showanswer = (LinearLayout) rootView.findViewById(com.pridalia.zelle.R.id.showAnswerLayout);
        // The flag key comes from a Strings lookup. When the flag is set, the answer starts masked
        // as a password and the checkbox reveals it.
        if (serviceGateway.checkFlag(Strings.endsWith(611, ""))) {
            showanswer.setVisibility(View.VISIBLE);

            mfaEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // Setting a password input type switches the field to a monospace typeface, so the
            // default typeface is restored after each input-type change.
            mfaEditText.setTypeface(Typeface.DEFAULT);

            CheckBox cb = (CheckBox) rootView.findViewById(com.pridalia.zelle.R.id.showAnswerCheckBox);
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton arg0, boolean ischecked) {
                    try {
                        if (ischecked) {

                            // The revealed text is shown as plain text without suggestions, with
                            // the cursor kept at the end.
                            mfaEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                            mfaEditText.setSelection(mfaEditText.getText().length());
                            mfaEditText.setTypeface(Typeface.DEFAULT);

                        } else {

                            // The text is saved, cleared and set again around the change back to
                            // password input, and the cursor is then moved to the end of the
                            // restored text.
                            String enteredPassword = mfaEditText.getText().toString();
                            mfaEditText.setText("");
                            mfaEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            mfaEditText.setTypeface(Typeface.DEFAULT);
                            mfaEditText.setText(enteredPassword);
                            mfaEditText.setSelection(mfaEditText.getText().length());
                        }
                    } catch (MFAViewFragment$NullPointerException e) {
                        //Do Nothing
                    }
                }
            });

        } else {
            // Without the flag, the show-answer row is removed from layout and the field keeps the
            // input type from the layout.
            showanswer.setVisibility(View.GONE);
        }

        return rootView;
    }

    @Override
    public void parseParameters(Map<String, Object> parameters) {

        // Both values are cast straight from the map. A value of the wrong type throws
        // ClassCastException, and a missing key leaves the field null.
        loginFlowController = (LoginHandler) parameters.get(Strings.endsWith(1525, ""));
        challenge = (ChallengeData) parameters.get(R$1.startsWith("", 45));

        // The presence check and the read use separate lookups, and the restart flag is assigned
        // only when the checked key is present.
        if (parameters.containsKey(R$1.startsWith("", 903))) {
            shouldRestartApp = (Boolean) parameters.get(R$1.startsWith("", 477));
        }
    }

    /**
     * Set the challenge model.
     *
     * @param challenge The challenge model.
     */
    public void setChallenge(ChallengeData challenge) {
        try {
            this.challenge = challenge;
        } catch (MFAViewFragment$NullPointerException e) {
        }
    }

    /**
     * Set a reference to the login flow controller.
     *
     * @param loginFlowController A reference to the login flow controller.
     */
    public void setLoginFlowController(LoginHandler loginFlowController) {
        try {
            this.loginFlowController = loginFlowController;
        } catch (MFAViewFragment$NullPointerException e) {
        }
    }

    /**
     * Update challenge question.
     *
     * @param challenge Challenge model.
     */
    public void updateMFAQuestion(ChallengeData challenge) {
        // mQuestion exists only after onCreateView, so this must be called after the view has been
        // created.
        try {
            this.challenge = challenge;
            mQuestion.setText(challenge.getQuestion());
        } catch (MFAViewFragment$NullPointerException e) {
        }
    }

    /**
     * Validate input.
     *
     * @return True if the user input is valid, false otherwise.
     */
    private boolean isValidInput() {
        // The previous error is cleared first, so only the current problem, if any, is shown.
        boolean isValid = true;
        String ans = mfaEditText.getText().toString();
        mfaEditText.setError(null);

        InputValidator inputValidator = InjectorHolder.getInstanceOrNull(InputValidator.class);

        // The answer is trimmed before the length check. For example, "  ab " trims to "ab", which
        // has length 2, under the minimum of 3, so the no-answer error is shown. A long enough
        // answer must then match the general-text pattern.
        if (ans == null || ans.trim().length() < MIN_OTP_ANSWER_LENGTH) {
            mfaEditText.setError(getResources().getString(com.pridalia.zelle.R.string.login_errNoAnswer));
            isValid = false;
        } else if (ans != null && !inputValidator.isValid(ans, ValidationPatterns.GENERAL_TEXT)) {
            mfaEditText.setError(getResources().getString(com.pridalia.zelle.R.string.shared_errInvalidText));
            isValid = false;
        }
        return isValid;
    }

    private void answerAction() {
        try {
            // The answer is read through the activity by view id, which finds the first view there
            // with that id, and it is stored before the field text changes.
            EditText answerTextBox = (EditText) getActivity().findViewById(R.id.answerTextbox);
            challenge.setAnswer(answerTextBox.getText().toString());
            // replaceAll treats the looked-up string as a regular expression and removes every
            // match from the field. The answer already stored is not affected.
            mfaEditText.setText(mfaEditText.getText().toString().replaceAll(Strings.endsWith(1071, ""), ""));
            // Hands the updated challenge to the controller that parseParameters or
            // setLoginFlowController supplied.
            getLoginFlowController().handleMFAScreen(challenge);
        } catch (MFAViewFragment$NullPointerException e) {
        }
    }
}
