/*
 * Runs a change-password screen with three fields: the current password, a new password and a
 * confirmation of the new password. Each field is checked when it loses focus. The new-password
 * field is rated for strength after every edit, which updates a progress bar and a label. Pressing
 * the button runs all three checks again, and only when every check passes are both passwords
 * handed to the LoginController, with this fragment as the result callback. Both result callbacks
 * clear the fields, and only the success callback notifies the optional ChangePasswordListener.
 */
package nz.co.lorvario.phone.modules.alerts.fragments;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.Html;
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

import com.pridalia.zelle.R;

import java.util.Map;

import nz.co.lorvario.phone.ui.PhoneBaseFragment;
import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.ActivityUtils;
import org.velravia.mobilebanking.ChangeOlbPasswordListener;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.InputValidator;
import org.velravia.mobilebanking.LoginController;
import org.velravia.mobilebanking.ProfileData;
import org.velravia.mobilebanking.Strings;
import org.velravia.mobilebanking.ValidationPatterns;
import org.velravia.mobilebanking.ViewException;

/**
 * Acts as the focus listener for all three fields and as the text watcher for the new-password
 * field only.
 */
public class ChangePasswordViewFragment extends PhoneBaseFragment implements ChangeOlbPasswordListener,
        TextWatcher, View.OnFocusChangeListener {

    private final String TAG = ChangePasswordViewFragment.class.getName();
    private ChangePasswordListener changePasswordListener;
    private TextView passwordRule1;
    private TextView passwordRule2;
    /**
     * Set to this in onCreateView. Used when registering listeners and as the callback passed to
     * changeOLBPassword, so it must be set before either happens.
     */
    private ChangePasswordViewFragment self;
    /**
     * Loaded in onCreateView. isPasswordTextfieldValid shows it when the new password equals the
     * current one.
     */
    public String identicalPasswordMessage;
    public EditText currentPassword;
    public EditText password;
    public EditText confirmPassword;
    public ProgressBar passwordStrengthIndicator;
    public TextView passwordStrengthText;
    public TextView passwordError;
    public TextView confirmPasswordError;
    public TextView currentPasswordError;
    public static final String EMPTY = "";

    /**
     * Strength levels chosen by evaluatePasswordStrength. H_EMPTY covers both a null password and
     * text that matches none of the strength patterns.
     */
    private final int H_EMPTY = 0;

    private final int H_WEAK = 1;

    private final int H_MEDIUM = 2;

    private final int H_STRONG = 3;

    /**
     * Validate password value entered by user and change the UI.
     */
    private final void evaluatePasswordStrength(String password) {
        Drawable rank = null;
        // Stays 0 for the H_EMPTY level, so the bar is shown empty in that case.
        int progress = 0;
        String s = null;
        int passwordType = H_EMPTY;

        if (password != null) {
            InputValidator validator = InjectorHolder.getRequiredInstance(InputValidator.class);
            
            // The patterns are tested strongest first, so text matching several patterns gets the
            // highest level. For example, text matching MEDIUM_PASSWORD and WEAK_PASSWORD but not
            // STRONG_PASSWORD is rated H_MEDIUM.
            if (validator.matches(password, ValidationPatterns.STRONG_PASSWORD)) {
                passwordType = H_STRONG;
            } else if (validator.matches(password, ValidationPatterns.MEDIUM_PASSWORD)) {
                passwordType = H_MEDIUM;
            } else if (validator.matches(password, ValidationPatterns.WEAK_PASSWORD)) {
                passwordType = H_WEAK;
            }
        }

        switch (passwordType) {
        case H_WEAK:
            // we got a weak password
            s = getActivity().getString(R.string.login_lblWeakPassword);
            rank = getActivity().getResources().getDrawable(R.drawable.weak_password_strength_indicator);
            // The three levels fill the bar in roughly equal thirds: 33, 66 and 100.
            progress = 33;
            break;
        case H_MEDIUM:
            // we got a medium password
            s = getActivity().getString(R.string.login_lblMediumPassword);
            rank = getActivity().getResources().getDrawable(R.drawable.medium_password_strength_indicator);
            progress = 66;
            break;
        case H_STRONG:
            // we got a strong password
            s = getActivity().getString(R.string.login_lblStrongPassword);
            rank = getActivity().getResources().getDrawable(R.drawable.strong_password_strength_indicator);
            progress = 100;
            break;
        case H_EMPTY:
            // Empty text shows no label. Non-empty text that matched no pattern shows the
            // invalid-strength label. Both cases use the weak drawable.
            if (password.length() == 0) {
                s = EMPTY;
            } else {
                s = getActivity().getString(R.string.login_lblInvalidPasswordStrength);
            }
            rank = getActivity().getResources().getDrawable(R.drawable.weak_password_strength_indicator);
            break;
        default:
            break;
        }

        passwordStrengthText.setText(s);
        // The drawable is swapped only when the level's progress differs from the bar's current
        // value. The old drawable's bounds are copied onto the new one so it keeps the same
        // drawing area.
        if (passwordStrengthIndicator.getProgress() != progress) {
            Rect r = passwordStrengthIndicator.getProgressDrawable().getBounds();
            passwordStrengthIndicator.setProgressDrawable(rank);
            passwordStrengthIndicator.getProgressDrawable().setBounds(r);
            passwordStrengthIndicator.setProgress(progress);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            Log.d(TAG, R$1.startsWith(EMPTY, 6));
            evaluatePasswordStrength(s.toString());
        } catch (ViewException e) {
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Setting the new-password text to empty also fires afterTextChanged, which rates it as
     * H_EMPTY. The error labels are not hidden here.
     */
    public void clearViewData() {
        try {
            currentPassword.setText(EMPTY);
            password.setText(EMPTY);
            confirmPassword.setText(EMPTY);
            passwordStrengthText.setText(EMPTY);
            passwordStrengthIndicator.setProgress(0);
        } catch (ViewException e) {
        }
    }

    @Override
    public String getTitle(FragmentActivity activity) {
        String title = null;

        try {
            // If the exception is caught, the title stays null.
            title = activity.getString(R.string.login_titleCP);
        } catch (ViewException e) {
        }
        return title;
    }

    @Override
    public void handleChangeOLBPassword() {
        Log.d(TAG, Strings.get(225, EMPTY));
        clearViewData();
        if (changePasswordListener != null) {
            changePasswordListener.onPasswordChanged();
        }
    }

    @Override
    public void handleChangeOLBPasswordException(ProfileData profileData) {
        try {
            Log.d(TAG, R$1.startsWith(EMPTY, 369) + profileData.getDisplayName());
            clearViewData();
        } catch (ViewException e) {
        }
    }

    /**
     * Checks for empty text first, then for an exact match with the new-password field. For
     * example, "abc" against "abd" shows the do-not-match message and returns false.
     */
    public boolean isConfirmPasswordTextfieldValid() {
        try {
            boolean isConfirmPasswordFieldValid = false;
            String password = this.password.getText().toString();
            String confirmPassword = this.confirmPassword.getText().toString();
            if (ActivityUtils.isEmpty(confirmPassword)) {
                confirmPasswordError.setText(getResources().getString(R.string.login_errEmptyConfirmPasswordCP));
                confirmPasswordError.setVisibility(View.VISIBLE);
            } else if (!confirmPassword.equals(password)) {
                confirmPasswordError.setText(getResources().getString(R.string.login_errPasswordsDoNotMatchCP));
                confirmPasswordError.setVisibility(View.VISIBLE);
            } else {
                isConfirmPasswordFieldValid = true;
                confirmPasswordError.setVisibility(View.GONE);
            }
            return isConfirmPasswordFieldValid;
        } catch (ViewException e) {
        }
        return false;
    }

    /**
     * The only rule for the current password is that it is not empty.
     */
    public boolean isCurrentPasswordTextfieldValid() {
        try {
            boolean isCurrentPasswordFieldValid = false;

            String currentPassword = this.currentPassword.getText().toString();
            if (ActivityUtils.isEmpty(currentPassword)) {
                currentPasswordError.setText(getResources().getString(R.string.login_errEmptyCurrentPassword));
                currentPasswordError.setVisibility(View.VISIBLE);
            } else {
                isCurrentPasswordFieldValid = true;
                currentPasswordError.setVisibility(View.GONE);
            }
            return isCurrentPasswordFieldValid;
        } catch (ViewException e) {
        }
        return false;
    }

    /**
     * The checks run in order and only the first failing check's message is shown. The text passes
     * only if it matches PASSWORD_FORMAT, matches INVALID_CHARACTERS, and differs from the
     * current-password field.
     */
    public boolean isPasswordTextfieldValid() {
        try {
            boolean isPasswordFieldValid = false;

            String password = this.password.getText().toString();
            InputValidator validator = InjectorHolder.getRequiredInstance(InputValidator.class);
            if (ActivityUtils.isEmpty(password)) {
                passwordError.setText(getResources().getString(R.string.login_errEmptyPassword));
            } else if (!validator.matches(password, ValidationPatterns.PASSWORD_FORMAT)) {
                passwordError.setText(getResources().getString(R.string.login_errPasswordInvalidFormat));
            } else if (!validator.matches(password, ValidationPatterns.INVALID_CHARACTERS)) {
                passwordError.setText(getResources().getString(R.string.login_errPasswordInvalidCharacter));
            } else if (password.equals(currentPassword.getText().toString())) {
                passwordError.setText(identicalPasswordMessage);
            } else {
                isPasswordFieldValid = true;
            }
            if (!isPasswordFieldValid) {
                // The label is redrawn and re-measured so that a message longer or shorter than
                // the last one is laid out correctly when it becomes visible.
                passwordError.invalidate();
                passwordError.requestLayout();
                passwordError.setVisibility(View.VISIBLE);
            } else {
                passwordError.setVisibility(View.GONE);
            }
            return isPasswordFieldValid;
        } catch (ViewException e) {
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = null;
        try {
            self = this;
            root = inflater.inflate(R.layout.change_password_view, null, false);

            // get the reference to the layout objects
            Button changePasswordButton = (Button) root.findViewById(R.id.change_password);
            currentPassword = (EditText) root.findViewById(R.id.currentPasswordTextBox);
            // All three fields share this focus listener, and onFocusChange tells them apart by
            // view id.
            currentPassword.setOnFocusChangeListener(self);

            password = (EditText) root.findViewById(R.id.passwordTextBox);
            password.setOnFocusChangeListener(self);

            confirmPassword = (EditText) root.findViewById(R.id.confirmPasswordTextBox);
            confirmPassword.setOnFocusChangeListener(self);
            // check the password strength
            passwordStrengthIndicator = (ProgressBar) root.findViewById(R.id.password_strength_indicator);
            passwordStrengthText = (TextView) root.findViewById(R.id.password_strength_value_text_view);
            // Only the new-password field is watched, so strength is rated for that field alone.
            password.addTextChangedListener(self);

            currentPasswordError = (TextView) root.findViewById(R.id.currentPasswordError);
            passwordError = (TextView) root.findViewById(R.id.passwordError);
            confirmPasswordError = (TextView) root.findViewById(R.id.confirmPasswordError);
            passwordRule1 = (TextView) root.findViewById(R.id.passwordRule1);
            // Each rule label's existing text is passed as the second format argument, and the
            // result is rendered as HTML.
            passwordRule1.setText(Html.fromHtml(String.format(R$1.startsWith(EMPTY, 507), Strings.get(305, EMPTY), passwordRule1.getText())));
            passwordRule2 = (TextView) root.findViewById(R.id.passwordRule2);
            passwordRule2.setText(Html.fromHtml(String.format(R$1.startsWith(EMPTY, 819), R$1.startsWith(EMPTY, -4), passwordRule2.getText())));

            currentPassword.setTypeface(Typeface.DEFAULT);
            password.setTypeface(Typeface.DEFAULT);
            confirmPassword.setTypeface(Typeface.DEFAULT);

            // Tapping the button runs the full check-and-submit path in
            // submitChangePasswordRequest.
            changePasswordButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        submitChangePasswordRequest();
                    } catch (ViewException e) {
                    }
                }
            });
            TextView pageDetailTextview = (TextView) root.findViewById(R.id.pageDetailTextview);
            pageDetailTextview.setVisibility(View.GONE);

            View titleDetailContentDivider = root.findViewById(R.id.titleDetailContentDivider);
            titleDetailContentDivider.setVisibility(View.GONE);

            // Must be loaded before any new-password check runs, because that check falls back to
            // this field's value.
            identicalPasswordMessage = getResources().getString(R.string.login_errIdenticalNewCurrentPassword);

        } catch (ViewException e) {
            root = null;
        }

        return root;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        EditText editText = (EditText) view;
        if (!hasFocus) {
            if (editText.getId() == R.id.currentPasswordTextBox) {
                isCurrentPasswordTextfieldValid();
            } else if (editText.getId() == R.id.passwordTextBox) {
                isPasswordTextfieldValid();
            } else if (editText.getId() == R.id.confirmPasswordTextBox) {
                isConfirmPasswordTextfieldValid();
            }
        }
    }

    @Override
    public void onPause() {
        try {
            super.onPause();
            clearViewData();
        } catch (ViewException e) {
        }
    }

    @Override
    public void onStartFromBackground() {
        try {
            super.onStartFromBackground();
            clearViewData();
            confirmPasswordError.setVisibility(View.GONE);
            passwordError.setVisibility(View.GONE);
        } catch (ViewException e) {
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void parseParameters(Map<String, Object> parameters) {
        if (parameters.containsKey(R$1.startsWith(EMPTY, 5))) {
            changePasswordListener = (ChangePasswordListener) parameters.get(Strings.get(-113, EMPTY));
        }
    }

    public void setChangePasswordListener(ChangePasswordListener listener) {
        try {
            this.changePasswordListener = listener;
        } catch (ViewException e) {
        }
    }

    /**
     * All three validators run before the results are combined, so every field's error label is
     * updated in one press. For example, an empty current password and a mismatched confirmation
     * both show their errors at the same time.
     */
    public void submitChangePasswordRequest() {
        Log.d(TAG, Strings.get(77, EMPTY));
        boolean isCurrentPasswordFieldValid = isCurrentPasswordTextfieldValid();
        boolean isPasswordFieldValid = isPasswordTextfieldValid();
        boolean isConfirmPasswordFieldValid = isConfirmPasswordTextfieldValid();
        if (isCurrentPasswordFieldValid && isPasswordFieldValid && isConfirmPasswordFieldValid) {
            LoginController loginController = InjectorHolder.getRequiredInstance(LoginController.class);
            // The result arrives in handleChangeOLBPassword or handleChangeOLBPasswordException.
            // The last argument is the progress message text.
            loginController.changeOLBPassword(currentPassword.getText().toString(), password.getText().toString(),
                    self, getString(R.string.login_msgUpdatingPassword));
        }
    }

    /**
     * Of these methods, onPasswordChanged is the only one called here.
     */
    public interface ChangePasswordListener {
        public void onSubmitPassword(String oldPassword, String newPassword);

        public void onShowFragment(FragmentBase v);

        public void onPasswordChanged();
    }
}
