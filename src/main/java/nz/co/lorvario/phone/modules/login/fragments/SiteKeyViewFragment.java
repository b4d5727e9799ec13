/*
 * Shows the site-key login step: the user's security image and stamp text appear above a password
 * field. A valid password is sent with the login id to the login handler. The image, text, login
 * id and handler come from the parameter map before the view is built. A missing image switches
 * the instructions to the enrolment message and hides the image, and empty stamp text hides its
 * view. Each login tap runs validation first, showing the field error for an empty password or one
 * that fails the password pattern.
 */
package nz.co.lorvario.phone.modules.login.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.versionedparcelable.R$1;

import com.pridalia.zelle.R;

import java.util.Map;

import nz.co.lorvario.toolkit.ui.EditTextWithValidation;
import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.ActivityUtils;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.InputValidator;
import org.velravia.mobilebanking.LoginHandler;
import org.velravia.mobilebanking.SiteKeyRuntimeException;
import org.velravia.mobilebanking.Strings;
import org.velravia.mobilebanking.TransactionMarker;
import org.velravia.mobilebanking.ValidationPatterns;

public class SiteKeyViewFragment extends FragmentBase implements TransactionMarker {

    /**
     * Set in onCreateView and read by isValidInput, so validation needs the view to exist.
     */
    public EditTextWithValidation passwordEditText;

    public LoginHandler loginFlowController;
    public Bitmap siteKeyImage;
    public String trueStampText;
    public String loginId;

    /**
     * Clears the previous error first, so a passing entry leaves no stale message; empty and
     * pattern-failing input both set the same error text. For example, an empty field stops at the
     * first branch without consulting the validator.
     */
    private final boolean isValidInput() {
        boolean isValidInput = false;
        try {
            String s = this.passwordEditText.getText().toString();
            this.passwordEditText.setError(null);

            // Looked up from the injector on each check and only used when the field is not empty.
            InputValidator iv = InjectorHolder.getInstanceOrNull(InputValidator.class);
            if (ActivityUtils.isEmpty(s)) {
                this.passwordEditText.setError(getResources().getString(R.string.login_errNoPassword));
                isValidInput = false;
            } else if (!iv.matches(s, ValidationPatterns.PASSWORD)) {
                this.passwordEditText.setError(getResources().getString(R.string.login_errNoPassword));
                isValidInput = false;
            } else {
                isValidInput = true;
            }
        } catch (SiteKeyRuntimeException e) {}
        return isValidInput;
    }

    private final void loginAction() {
        try {
            // Reads the password from the activity's view tree by the same id as passwordEditText,
            // not from that field itself, so it gets the same text when the hierarchy holds one
            // view with this id.
            EditText passwordText = (EditText) getActivity().findViewById(org.velravia.mobilebanking.R.id.passwordForSiteKeyTextBox);
            getLoginFlowController().handlePasswordScreen(passwordText.getText().toString(), this.loginId);
        } catch (SiteKeyRuntimeException e) {}
    }

    public LoginHandler getLoginFlowController() {
        return this.loginFlowController;
    }

    @Override
    public String getTitle(FragmentActivity activity) {
        String title = null;
        try {
            title = activity.getString(R.string.login_titleSiteKey);
        } catch (SiteKeyRuntimeException e) {}
        return title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(org.velravia.mobilebanking.R.layout.login_sitekey_layout, null, false);
        this.passwordEditText = (EditTextWithValidation) v.findViewById(org.velravia.mobilebanking.R.id.passwordForSiteKeyTextBox);
        EditText passwordText = (EditText) v.findViewById(org.velravia.mobilebanking.R.id.passwordForSiteKeyTextBox);
        // 128 is InputType.TYPE_TEXT_VARIATION_PASSWORD set alone; the
        // PasswordTransformationMethod set next is what masks the characters.
        passwordText.setInputType(128);
        passwordText.setTransformationMethod(new PasswordTransformationMethod());
        Button loginButton = (Button) v.findViewById(org.velravia.mobilebanking.R.id.loginButton);
        loginButton.setClickable(true);
        loginButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Submission happens only when validation passes; a failing check leaves the error
                // on the field and sends nothing.
                if (SiteKeyViewFragment.this.isValidInput()) {
                    SiteKeyViewFragment.this.loginAction();
                }
            }
        });
        ImageView image = (ImageView) v.findViewById(org.velravia.mobilebanking.R.id.trueStampImage);
        // Without an image, the instructions switch to the enrolment message and the image view is
        // removed from the layout.
        if (this.siteKeyImage != null) {
            image.setImageBitmap(this.siteKeyImage);
        } else {
            ((TextView) v.findViewById(org.velravia.mobilebanking.R.id.sitekey_instructions_view)).setText(getResources().getString(R.string.login_msgSiteKeyEnrol));
            image.setVisibility(View.GONE);
        }
        TextView stampText = (TextView) v.findViewById(org.velravia.mobilebanking.R.id.trueStampText);
        // Empty stamp text hides its view rather than showing a blank line.
        if (ActivityUtils.isEmpty(this.trueStampText)) {
            stampText.setVisibility(View.GONE);
        } else {
            stampText.setText(this.trueStampText);
        }
        // Gives focus to the scroll view rather than leaving it with the password field.
        v.findViewById(R.id.pageScrollView).requestFocus();
        return v;
    }

    @Override
    public void parseParameters(Map<String, Object> parameters) {
        try {
            // Each value is cast straight from the map; a missing key leaves that field null,
            // which onCreateView handles for the image and stamp text.
            this.loginFlowController = (LoginHandler) parameters.get(Strings.endsWith(1647, ""));
            this.loginId = (String) parameters.get(Strings.endsWith(3, ""));
            this.trueStampText = (String) parameters.get(R$1.startsWith("", -90));
            this.siteKeyImage = (Bitmap) parameters.get(Strings.endsWith(903, ""));
        } catch (SiteKeyRuntimeException e) {}
    }

    public void setLoginFlowController(LoginHandler loginFlowController) {
        try {
            this.loginFlowController = loginFlowController;
        } catch (SiteKeyRuntimeException e) {}
    }
}
