/*
 * Drives a change-password form. onCreateView inflates the layout, binds the three password fields
 * and their error labels, and registers this fragment as focus listener on all three fields and as
 * text listener on the new-password field. Typing a new password recomputes the strength bar, and
 * leaving a field runs that field's validator. The submit button runs all three validators and,
 * only when each passes, hands the current and new passwords to the LoginController with this
 * fragment as the callback. A successful change clears the form and notifies the
 * ChangePasswordListener, while a failure only clears the form.
 */
package nz.co.lorvario.service.modules.help.ui;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.versionedparcelable.R$1;

import java.util.Map;

import nz.co.lorvario.service.R;
import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.ActivityUtils;
import org.velravia.mobilebanking.ChangeOlbPasswordListener;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.InputValidator;
import org.velravia.mobilebanking.LoginController;
import org.velravia.mobilebanking.ProfileData;
import org.velravia.mobilebanking.StringDecoder;
import org.velravia.mobilebanking.ValidationPatterns;
import org.velravia.mobilebanking.ViewException;

/**
 * One instance serves as TextWatcher, focus listener and password-change callback, so the widgets
 * and the LoginController all call back into it. The view fields below are only populated once
 * onCreateView has run.
 */
public class ChangePasswordViewFragment extends FragmentBase implements
        TextWatcher, View.OnFocusChangeListener, ChangeOlbPasswordListener {

    /**
     * Host callback, assigned through setListener or parseParameters. It may stay null, in which
     * case a successful change is not reported onward.
     */
    private ChangePasswordListener listener;
    // Change password text fields
    public EditText currentPasswordBox;
    public EditText passwordBox;
    public EditText confirmPasswordBox;
    // Error messages
    public TextView currentPasswordError;
    public TextView passwordError;
    public TextView confirmPasswordError;
    // Password strength fields
    public ProgressBar strengthBar;
    public TextView passwordStrengthText;
    /**
     * Message used when the new password equals the current one. It is loaded once in onCreateView
     * and reused by validateNewPassword.
     */
    public String identicalPasswordError;
    // TextViews containing the password rules text
    private TextView passwordRule1;
    private TextView passwordRule2;
    private TextView passwordRule3;
    /**
     * Holds this instance and is set at the start of onCreateView. It is the object registered
     * with the widgets and passed to the LoginController.
     */
    private ChangePasswordViewFragment self;
    /**
     * Log tag for the debug messages in this class: the fully qualified class name.
     */
    private final String TAG = ChangePasswordViewFragment.class.getName();

    // An empty literal string to save some typing
    public final static String EMPTY = "";

    /**
     * Interface for the parent activity to host this fragment.
     */
    public interface ChangePasswordListener {
        /**
         * Called from handleChangeOLBPassword after the form has been cleared.
         */
        void onPasswordChanged();

        void onChangePassword(String oldPassword, String newPassword);

        void showFragment(FragmentBase f);
    }

    /**
     * Set a listener which will receive callback events once the password has
     * been successfully changed.
     *
     * @param listener A change password listener instance.
     */
    public void setListener(ChangePasswordListener listener) {
        try {
            this.listener = listener;
        } catch (ViewException ignored) {
        }
    }

    /**
     * Gets the title string resource.
     *
     * @param parentActivity The hosting activity.
     * @return The title string.
     */
    @Override
    public String getTitle(FragmentActivity parentActivity) {
        String title = null;

        // If loading the string raises ViewException, the title stays null.
        try {
            title = parentActivity.getString(R.string.login_titleCP);
        } catch (ViewException ignored) {
        }

        return title;
    }

    /**
     * This methods handles the initialisation of the view. This includes
     * constructing the view, and configuration of specific view properties.
     *
     * @param inflater           A LayoutInflater object.
     * @param container          A Layout Container view object.
     * @param savedInstanceState A saved instance state object.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        View returnView = null;

        try {
            // self must be assigned before the widgets below are given it as their listener.
            self = this;

            returnView = inflater.inflate(R.layout.change_password_view, null, false);

            // Get a reference to the submit button
            Button submitButton = (Button) returnView.findViewById(R.id.change_password);

            currentPasswordBox = (EditText) returnView.findViewById(R.id.currentPasswordTextBox);
            // Each of the three fields validates itself when it loses focus, through
            // onFocusChange.
            currentPasswordBox.setOnFocusChangeListener(self);

            passwordBox = (EditText) returnView.findViewById(R.id.passwordTextBox);
            passwordBox.setOnFocusChangeListener(self);

            confirmPasswordBox = (EditText) returnView.findViewById(R.id.confirmPasswordTextBox);
            confirmPasswordBox.setOnFocusChangeListener(self);

            // Password Strength
            strengthBar = (ProgressBar) returnView.findViewById(R.id.password_strength_indicator);
            passwordStrengthText = (TextView) returnView
                    .findViewById(R.id.password_strength_value_text_view);

            // Only the new-password field drives the strength indicator; the current and confirm
            // fields have no text watcher.
            passwordBox.addTextChangedListener(self);

            // Get references to the various error fields
            currentPasswordError = (TextView) returnView.findViewById(R.id.currentPasswordError);
            passwordError = (TextView) returnView.findViewById(R.id.passwordError);
            confirmPasswordError = (TextView) returnView.findViewById(R.id.confirmPasswordError);

            // Set up password rules
            passwordRule1 = (TextView) returnView.findViewById(R.id.passwordRule1);
            // Each rule label is rebuilt by formatting a prefix and the label's existing layout
            // text as HTML, so the rule wording itself still comes from the layout.
            passwordRule1.setText(Html.fromHtml(String.format(
                    R$1.startsWith("", 100),
                    StringDecoder.endsWith(1357, ""), passwordRule1.getText())));

            passwordRule2 = (TextView) returnView.findViewById(R.id.passwordRule2);
            passwordRule2.setText(Html.fromHtml(String.format(
                    StringDecoder.endsWith(94, ""),
                    StringDecoder.endsWith(8, ""), passwordRule2.getText())));
            passwordRule3 = (TextView) returnView.findViewById(R.id.passwordRule3);
            passwordRule3.setText(Html.fromHtml(String.format(
                    R$1.startsWith("", 17),
                    R$1.startsWith("", -14), passwordRule3.getText())));

            // Set sans-serif fonts to all editable textboxes
            currentPasswordBox.setTypeface(Typeface.DEFAULT);
            passwordBox.setTypeface(Typeface.DEFAULT);
            confirmPasswordBox.setTypeface(Typeface.DEFAULT);

            // Taps go through submitPasswordChange, and a ViewException raised there is swallowed
            // inside the click handler.
            submitButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    try {
                        submitPasswordChange();
                    } catch (ViewException ignored) {
                    }
                }
            });

            // Remove the detail content sections in the header as we only use
            // the titlebar here
            final TextView pageDetail = (TextView) returnView.findViewById(R.id.pageDetailTextview);
            pageDetail.setVisibility(View.GONE);

            final View titleDetailContentDivider = returnView
                    .findViewById(R.id.titleDetailContentDivider);
            titleDetailContentDivider.setVisibility(View.GONE);

            // Read once here so that validateNewPassword can reuse the message without another
            // resource lookup.
            identicalPasswordError = getResources().getString(
                    R.string.login_errIdenticalNewCurrentPassword);

            // Spacing filter for textboxes
            InputFilter filter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end,
                                           Spanned dest, int dStart, int dEnd) {

                    // If any character in the inserted range is a space character, the whole
                    // insertion is replaced by an empty string. Typing a space, or pasting "ab c",
                    // therefore leaves the field unchanged; returning null keeps the input as
                    // entered.
                    for (int i = start; i < end; i++) {
                        if (Character.isSpaceChar(source.charAt(i))) {
                            return "";
                        }
                    }

                    return null;
                }
            };

            // Only the new and confirm fields get the filter; the current-password field accepts
            // spaces as typed.
            passwordBox.setFilters(new InputFilter[]{filter});
            confirmPasswordBox.setFilters(new InputFilter[]{filter});

        } catch (ViewException ignored) {
            // A ViewException anywhere in the setup discards the view entirely, even if inflation
            // itself succeeded.
            returnView = null;
        }

        return returnView;
    }

    /**
     * Updates the drawable strength indicator.
     *
     * @param password Password string to check
     */
    private void updateStrengthIndicator(String password) {

        // Patterns are tried from strongest to weakest, so a password matching several gets the
        // highest one. For example, text matching MEDIUM and WEAK but not STRONG is category 2;
        // text matching none is category 0.
        int strengthCategory = 0;
        if (password == null) {
            strengthCategory = 0;
        } else {
            InputValidator validator = InjectorHolder.getInstanceOrNull(InputValidator.class);
            if (validator.matches(password, ValidationPatterns.STRONG_PASSWORD)) {
                strengthCategory = 3;
            } else if (validator.matches(password, ValidationPatterns.MEDIUM_PASSWORD)) {
                strengthCategory = 2;
            } else if (validator.matches(password, ValidationPatterns.WEAK_PASSWORD)) {
                strengthCategory = 1;
            } else {
                strengthCategory = 0;
            }
        }

        String strengthText = null;
        Drawable passwordStrengthIndicator = null;
        int strengthStatus = 0;
        // The category maps to bar progress 0, 33, 66 or 100, plus a label and a drawable.
        // Category 0 shows the invalid label only for non-empty text, so an empty field shows no
        // label and an empty bar.
        switch (strengthCategory) {
            case 0:
                // Invalid
                strengthText = "";
                if (password.length() != 0) {
                    strengthText = getActivity().getString(R.string.login_lblInvalidPasswordStrength);
                }
                strengthStatus = 0;
                passwordStrengthIndicator = getActivity().getResources()
                        .getDrawable(R.drawable.weak_password_strength_indicator);
                break;
            case 1:
                // Weak
                strengthText = getActivity().getString(R.string.login_lblWeakPassword);
                strengthStatus = 33;
                passwordStrengthIndicator = getActivity().getResources()
                        .getDrawable(R.drawable.weak_password_strength_indicator);
                break;
            case 2:
                // Medium
                strengthText = getActivity().getString(R.string.login_lblMediumPassword);
                strengthStatus = 66;
                passwordStrengthIndicator = getActivity().getResources().getDrawable(
                        R.drawable.medium_password_strength_indicator);
                break;
            case 3:
                // Strong
                strengthText = getActivity().getString(R.string.login_lblStrongPassword);
                strengthStatus = 100;
                passwordStrengthIndicator = getActivity().getResources().getDrawable(
                        R.drawable.strong_password_strength_indicator);
                break;
        }
        passwordStrengthText.setText(strengthText);

        // Updating the strength changes the default set bounds thereby we need
        // to reset the
        // drawable bounds back to the original after setting the progress
        // drawable
        if (strengthBar.getProgress() != strengthStatus) {
            // The drawable is swapped only when the level changes, for example from 33 to 66.
            // Typing within the same category leaves the bar untouched; the old bounds are copied
            // onto the new drawable so it keeps its size.
            Rect bounds = strengthBar.getProgressDrawable().getBounds();
            strengthBar.setProgressDrawable(passwordStrengthIndicator);
            strengthBar.getProgressDrawable().setBounds(bounds);
            strengthBar.setProgress(strengthStatus);
        }

    }


    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {

        // Runs after every edit of the new-password field, deletions included, so the bar follows
        // each keystroke.
        try {
            Log.d(TAG, R$1.startsWith("", 4));
            String text = editable.toString();

            updateStrengthIndicator(text);
        } catch (ViewException ignored) {
        }
    }

    /**
     * Clear fields on a successful password change.
     */
    public void clearFields() {

        try {
            // Setting passwordBox to empty also fires afterTextChanged, which already drives the
            // bar to category 0; the explicit progress reset below repeats that. The error labels
            // keep their current visibility.
            currentPasswordBox.setText(EMPTY);
            passwordBox.setText(EMPTY);
            confirmPasswordBox.setText(EMPTY);
            passwordStrengthText.setText(EMPTY);
            strengthBar.setProgress(0);
        } catch (ViewException ignored) {
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        EditText cv;
        try {
            cv = (EditText) v;

            // Validation runs only when a field loses focus, and the validator is chosen by the
            // view's id. Views with any other id are ignored.
            if (!hasFocus && cv.getText().toString() != null) {
                if (cv.getId() == R.id.currentPasswordTextBox) {
                    this.validateCurrentPassword();
                } else if (cv.getId() == R.id.passwordTextBox) {
                    this.validateNewPassword();
                } else if (cv.getId() == R.id.confirmPasswordTextBox) {
                    this.validateConfirmPassword();
                }
            }
        } catch (ViewException ignored) {
        }

    }

    /**
     * Validates the current password field
     */
    public boolean validateCurrentPassword() {

        boolean retValue = false;

        try {
            String data_value = currentPasswordBox.getText().toString();

            // Only emptiness is checked for the current password; no pattern is applied to it.
            if (ActivityUtils.isEmpty(data_value)) {
                currentPasswordError.setText(getResources().getString(
                        R.string.login_errEmptyCurrentPassword));

                currentPasswordError.setVisibility(View.VISIBLE);
            } else {

                currentPasswordError.setVisibility(View.GONE);
                retValue = true;
            }

        } catch (ViewException ignored) {
        }

        return retValue;
    }

    /**
     * Validates the new password field
     */
    public boolean validateNewPassword() {

        boolean isValid;

        try {
            // Checks run in order and the first failure sets the message: empty, then characters
            // outside VALID_CHARACTERS, then PASSWORD_FORMAT, then equality with the current
            // password. A well-formed password identical to the current one therefore gets the
            // identical-password message.
            String new_password = passwordBox.getText().toString();
            InputValidator validator = InjectorHolder.getInstanceOrNull(InputValidator.class);


            if (ActivityUtils.isEmpty(new_password)) {

                passwordError.setText(getResources().getString(R.string.login_errEmptyPassword));

                isValid = false;

            } else if (!validator.matches(new_password,
                    ValidationPatterns.VALID_CHARACTERS)) {
                passwordError.setText(getResources().getString(
                        R.string.login_errPasswordInvalidCharacter));

                isValid = false;

            } else if (!validator.matches(new_password,
                    ValidationPatterns.PASSWORD_FORMAT)) {
                passwordError.setText(getResources().getString(
                        R.string.login_errPasswordInvalidFormat));

                isValid = false;

            } else if (new_password.equals(currentPasswordBox.getText().toString())) {
                passwordError.setText(identicalPasswordError);

                isValid = false;
            } else {

                // valid
                isValid = true;

            }

            if (!isValid) {

                // The message text may have changed, so the label is redrawn and re-laid out
                // before it is shown.
                passwordError.invalidate();
                passwordError.requestLayout();
                passwordError.setVisibility(View.VISIBLE);
            } else {
                passwordError.setVisibility(View.GONE);
            }
        } catch (ViewException ignored) {
            // A ViewException during validation counts as invalid.
            isValid = false;
        }
        return isValid;
    }

    /**
     * Validates the confirm password field
     *
     * @return true if the confirmation matches the new password
     */
    public boolean validateConfirmPassword() {

        boolean returnCode = false;

        try {
            // The confirm field is compared with whatever the new field holds now, even if that
            // value itself fails validateNewPassword.
            String password_data_value = passwordBox.getText().toString();
            String confirm_data_value = confirmPasswordBox.getText().toString();

            if (ActivityUtils.isEmpty(confirm_data_value)) {
                confirmPasswordError.setText(getResources().getString(
                        R.string.login_errEmptyConfirmPasswordCP));
                confirmPasswordError.setVisibility(View.VISIBLE);
            }
            // Confirmation password doesn't match new password
            else if (!confirm_data_value.equals(password_data_value)) {
                confirmPasswordError.setText(getResources().getString(
                        R.string.login_errPasswordsDoNotMatchCP));
                confirmPasswordError.setVisibility(View.VISIBLE);
            }
            // pass
            else {
                confirmPasswordError.setVisibility(View.GONE);
                returnCode = true;

            }
        } catch (ViewException ignored) {
        }

        return returnCode;
    }


	/*
     *
	 * Handle the submit click
	 */

    public void submitPasswordChange() {
        Log.d(TAG, StringDecoder.endsWith(78, ""));
        // All three validators run before their results are combined, instead of short-circuiting,
        // so every field's error is shown in one pass.
        boolean cpValid = this.validateCurrentPassword();
        boolean npValid = this.validateNewPassword();
        boolean npcValid = this.validateConfirmPassword();

        if (cpValid && npValid && npcValid) {
            // call the login controller with callbacks
            final LoginController loginController = InjectorHolder.getInstanceOrNull(LoginController.class);
            // This fragment, through self, is passed as the ChangeOlbPasswordListener, and the
            // last argument is the progress message text. Outcomes come back through
            // handleChangeOLBPassword or handleChangeOLBPasswordException.
            loginController.changeOLBPassword(
                    currentPasswordBox.getText().toString(),
                    passwordBox.getText().toString(),
                    self,
                    getString(R.string.login_msgUpdatingPassword)
            );
        }
    }

    @Override
    public void handleChangeOLBPassword() {
        Log.d(TAG, StringDecoder.endsWith(44, ""));
        // On success the form is emptied first and the host is told afterwards. With no listener
        // set, clearing the form is the only visible effect.
        clearFields();
        if (listener != null) {
            listener.onPasswordChanged();
        }
    }

    @Override
    public void handleChangeOLBPasswordException(ProfileData data) {
        try {
            // On failure the form is also cleared, but the host listener is not notified.
            Log.d(TAG, R$1.startsWith("", 3) + data.getDisplayName());
            clearFields();
        } catch (ViewException ignored) {
        }
    }

    @Override
    public void parseParameters(Map<String, Object> parameters) {
        // Lets the listener arrive through the parameter map instead of setListener. The stored
        // value must implement ChangePasswordListener, otherwise the cast throws
        // ClassCastException.
        if (parameters.containsKey(StringDecoder.endsWith(-45, ""))) {
            listener = (ChangePasswordViewFragment.ChangePasswordListener) parameters.get(StringDecoder.endsWith(3, ""));
        }
    }

}
