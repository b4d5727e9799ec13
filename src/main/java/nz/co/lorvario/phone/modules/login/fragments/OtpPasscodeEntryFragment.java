/*
 * Collects the OTP passcode and passes it to the login handler, or asks that handler to resend a
 * code. The continue button starts disabled and is enabled only once the text reaches the minimum
 * length, and the editor's go or enter action submits under the same rule. A text watcher keeps
 * the entry at no more than twelve characters. The handler must come in through parseParameters
 * before a button is pressed, since both actions call it without a null check.
 */
package nz.co.lorvario.phone.modules.login.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pridalia.zelle.R;

import java.util.Map;

import nz.co.lorvario.toolkit.ui.EditTextWithValidation;
import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.LoginHandler;
import org.velravia.mobilebanking.NetworkRuntimeException8;
import org.velravia.mobilebanking.Strings;

public class OtpPasscodeEntryFragment extends FragmentBase {

    private static final int MAX_PASSCODE_LENGTH = 12;
    private static final int MIN_PASSCODE_LENGTH = 4;

    private LoginHandler loginFlowController;
    private EditTextWithValidation passcodeEditText;

    /**
     * Sends false as the resend flag together with the typed passcode.
     */
    private final void continueButtonPressed() {
        if (isValidInput()) {
            this.loginFlowController.handleOtpPasscodePageAction(false, this.passcodeEditText.getText().toString());
        }
    }

    private final boolean isValidInput() {
        return true;
    }

    private final void resendButtonPressed() {
        try {
            // True marks a resend request, sent with an empty passcode because none is being
            // submitted.
            this.loginFlowController.handleOtpPasscodePageAction(true, "");
        } catch (NetworkRuntimeException8 e) {}
    }

    @Override
    public String getTitle(FragmentActivity activity) {
        String title = null;
        try {
            title = getString(R.string.login_titleOtpPasscodeVerification);
        } catch (NetworkRuntimeException8 e) {}
        return title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
        } catch (NetworkRuntimeException8 e) {}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v;
        try {
            v = inflater.inflate(org.velravia.mobilebanking.R.layout.otp_passcode_entry_fragment, container, false);
            Button resendButton = (Button) v.findViewById(org.velravia.mobilebanking.R.id.otp_passcode_resend_btn);
            final Button continueButton = (Button) v.findViewById(org.velravia.mobilebanking.R.id.otp_passcode_continue_btn);
            // Stays disabled until the text watcher sees at least MIN_PASSCODE_LENGTH characters,
            // so an empty field cannot be submitted with this button.
            continueButton.setEnabled(false);
            this.passcodeEditText = (EditTextWithValidation) v.findViewById(org.velravia.mobilebanking.R.id.otp_passcode_edittext);
            this.passcodeEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // 2 is the IME "go" action, 66 the enter key
                    if (actionId != 2 && (event == null || event.getKeyCode() != 66)) {
                        return false;
                    }
                    // For example, three typed digits consume the enter key without submitting,
                    // while four or more submit; a go or enter action is consumed either way.
                    if (v.getText().length() >= OtpPasscodeEntryFragment.MIN_PASSCODE_LENGTH) {
                        OtpPasscodeEntryFragment.this.continueButtonPressed();
                    }
                    return true;
                }
            });
            this.passcodeEditText.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    try {
                        // Trims anything past twelve characters right after the change; for
                        // example, pasting fifteen digits keeps the first twelve. The replace
                        // triggers this watcher again, and that second pass finds twelve
                        // characters and trims nothing.
                        if (s.length() > 12) {
                            s.replace(12, s.length(), "");
                        }
                        // Checked again on every change, so deleting below four characters
                        // disables the button again.
                        continueButton.setEnabled(s.toString().length() >= OtpPasscodeEntryFragment.MIN_PASSCODE_LENGTH);
                    } catch (NetworkRuntimeException8 e) {}
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                public void onTextChanged(CharSequence s, int start, int before, int count) {}
            });
            resendButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        OtpPasscodeEntryFragment.this.resendButtonPressed();
                    } catch (NetworkRuntimeException8 e) {}
                }
            });
            continueButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        OtpPasscodeEntryFragment.this.continueButtonPressed();
                    } catch (NetworkRuntimeException8 e) {}
                }
            });
        } catch (NetworkRuntimeException8 e) {
            v = null;
        }
        return v;
    }

    @Override
    public void parseParameters(Map<String, Object> parameters) {
        try {
            // The handler must be present under this key, since both button actions call it
            // without a null check.
            this.loginFlowController = (LoginHandler) parameters.get(Strings.endsWith(28, ""));
        } catch (NetworkRuntimeException8 e) {}
    }

    public void setPasscodeEntryText(String passcode) {
        // Does nothing before onCreateView has found the field. Text set here passes through the
        // text watcher, so it is trimmed and updates the continue button just like typed input.
        if (this.passcodeEditText != null) {
            this.passcodeEditText.setText(passcode);
        }
    }
}
