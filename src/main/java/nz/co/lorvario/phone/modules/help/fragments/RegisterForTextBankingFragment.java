/*
 * Shows a screen where the user enters a mobile number and registers it for text banking, either
 * with the register button or with the GO or Enter action on the field. Both paths run the same
 * check and pass the number to TextBankingTacHandler only when it passes. The check sets an error
 * on the field when the number is empty or doesn't match the phone pattern. The field is looked up
 * in onCreateView and read later by the listeners and the check, so onCreateView must run first.
 */
package nz.co.lorvario.phone.modules.help.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import com.pridalia.zelle.R;

import nz.co.lorvario.toolkit.ui.EditTextWithValidation;
import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.ActivityUtils;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.InputValidator;
import org.velravia.mobilebanking.LoyaltyRuntimeException;
import org.velravia.mobilebanking.TextBankingTacHandler;
import org.velravia.mobilebanking.ValidationPatterns;

public class RegisterForTextBankingFragment extends FragmentBase {
    /**
     * Set in onCreateView; the listeners and isValidInput depend on it being assigned there.
     */
    public EditTextWithValidation mobileNumberField;

    @Override
    public String getTitle(FragmentActivity activity) {
        String title = null;
        try {
            title = activity.getString(R.string.login_titleRegisterTextBanking);
        } catch (LoyaltyRuntimeException e) {

        }
        // Null when getString throws LoyaltyRuntimeException.
        return title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            // Inflated with no parent and not attached, so the layout's own root is returned as
            // is.
            view = inflater.inflate(org.velravia.mobilebanking.R.layout.help_register_for_text_banking_view, null, false);

            mobileNumberField = (EditTextWithValidation) view.findViewById(org.velravia.mobilebanking.R.id.help_textBanking_textbox_mobileNumber);
            mobileNumberField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                    boolean handled = false;
                    // The key event is null when the action comes from the IME rather than a key press
                    if ((actionId == EditorInfo.IME_ACTION_GO) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        // On invalid input this path also calls showError, while the button path
                        // only leaves the error on the field.
                        if (isValidInput()) {
                            new TextBankingTacHandler().registerForTextBanking(mobileNumberField.getText().toString());
                        }
                        else {
                            ActivityUtils.showError(getActivity());
                        }

                        // The GO or Enter action is consumed whether or not registration started.
                        handled = true;
                    }
                    
                    // Any other editor action returns false, leaving it to the default handling.
                    return handled;
                }
            });

            Button button = (Button) view.findViewById(org.velravia.mobilebanking.R.id.help_textBanking_btn_register);
            button.setClickable(true);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isValidInput()) {
                        new TextBankingTacHandler().registerForTextBanking(mobileNumberField.getText().toString());
                    }
                }
            });
        } catch (LoyaltyRuntimeException e) {
            // Any LoyaltyRuntimeException while building or wiring the view makes onCreateView
            // return null.
            view = null;
        }
        return view;
    }

    /**
     * Returns false on empty input, on a pattern mismatch, or when LoyaltyRuntimeException is
     * thrown. For example, an empty field gets the no-SMS-number error, while a number matching
     * ValidationPatterns.phoneNumber returns true with no error shown.
     */
    private final boolean isValidInput() {
        boolean valid = false;
        try {
            final String phoneNumber = mobileNumberField.getText().toString();
            // Clears any earlier error so that a corrected number doesn't keep showing the old
            // message.
            mobileNumberField.setError(null);

            final InputValidator validator = InjectorHolder.getInstanceOrNull(InputValidator.class);

            if (ActivityUtils.isEmpty(phoneNumber)) {
                mobileNumberField.setError(getResources().getString(R.string.login_errNoSmsPhoneNumber));
            }
            else {
                // The pattern is tried only on non-empty input, so an empty field shows only the
                // empty-number message.
                if (!validator.matches(phoneNumber, ValidationPatterns.phoneNumber)) {
                    mobileNumberField.setError(getResources().getString(R.string.login_errInvalidPhone));
                }
                else {
                    valid = true;
                }
            }
        } catch (LoyaltyRuntimeException e) {

        }
        return valid;
    }
}
