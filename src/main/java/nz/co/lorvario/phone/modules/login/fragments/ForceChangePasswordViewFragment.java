/*
 * Adapts the inherited change-password form for a forced change, where the current password is a
 * temporary one. It relabels that field and its hint, shows the detail text and divider, and swaps
 * the identical-password message. Submission runs all three field checks and hands the temporary
 * and new passwords to a ChangePasswordListener, which comes from the setter or the parameter map.
 * The listener is also told on back, and the form data is cleared on each pause.
 */
package nz.co.lorvario.phone.modules.login.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.versionedparcelable.R$1;

import com.pridalia.zelle.R;

import java.util.Map;

import nz.co.lorvario.phone.modules.alerts.fragments.ChangePasswordViewFragment;

import org.velravia.mobilebanking.ActivityUtils;
import org.velravia.mobilebanking.Strings;
import org.velravia.mobilebanking.UiRuntimeException;

public class ForceChangePasswordViewFragment extends ChangePasswordViewFragment {

    private final String tag = ForceChangePasswordViewFragment.class.getName();

    /**
     * Null until setChangePasswordListener or parseParameters sets it; every use checks for null
     * first.
     */
    private ChangePasswordListener changePasswordListener2;

    @Override
    public boolean isCurrentPasswordTextfieldValid() {
        boolean isValid = false;

        try {
            String currentPasswordText = currentPassword.getText().toString();

            // An empty field shows the temporary-password error under it and leaves the result
            // false, while a filled field hides the error; only emptiness is checked here.
            if (ActivityUtils.isEmpty(currentPasswordText)) {
                currentPasswordError.setText(getResources().getString(R.string.login_errEmptyTemporaryPassword));
                currentPasswordError.setVisibility(View.VISIBLE);
            } else {
                currentPasswordError.setVisibility(View.GONE);
                isValid = true;
            }
        } catch (UiRuntimeException e) {}

        return isValid;
    }

    @Override
    public boolean onBackPressed() {
        if (changePasswordListener2 != null) {
            // Back asks the listener to show this fragment rather than leaving; false is returned
            // whether or not a listener is set.
            changePasswordListener2.onShowFragment(this);
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v;
        try {
            v = super.onCreateView(inflater, container, savedInstanceState);
            currentPassword.setHint(R.string.login_phlTemporaryPassword);
            ((TextView) v.findViewById(R.id.currentPasswordTextView)).setText(R.string.login_lblTemporaryPassword);
            ((TextView) v.findViewById(R.id.pageDetailTextview)).setVisibility(View.VISIBLE);
            v.findViewById(R.id.titleDetailContentDivider).setVisibility(View.VISIBLE);
            // Replaces the inherited message for a new password that matches the current one, so
            // it names the temporary password instead.
            identicalPasswordMessage = getResources().getString(R.string.login_errIdenticalNewTemporaryPassword);
        } catch (UiRuntimeException e) {
            v = null;
        }

        return v;
    }

    @Override
    public void onPause() {
        try {
            super.onPause();
            // clearViewData runs after the superclass pause, on every pause.
            clearViewData();
        } catch (UiRuntimeException e) {}
    }

    @Override
    public void parseParameters(Map<String, Object> parameters) {
        // The listener is only replaced when the checked key is present; otherwise any listener
        // from an earlier setter call stays.
        if (parameters.containsKey(Strings.endsWith(56, ""))) {
            changePasswordListener2 = (ChangePasswordListener) parameters.get(R$1.startsWith("", 152));
        }
    }

    @Override
    public void setChangePasswordListener(ChangePasswordListener listener) {
        try {
            changePasswordListener2 = listener;
        } catch (UiRuntimeException e) {}
    }

    @Override
    public void submitChangePasswordRequest() {
        Log.d(tag, Strings.endsWith(4, ""));

        // All three checks run before the combined test, so each field shows its own error even
        // when an earlier field already failed; evaluating them inside the if would short-circuit
        // and skip later errors.
        boolean isCurrentPswdValid = isCurrentPasswordTextfieldValid();
        boolean isPswdValid = isPasswordTextfieldValid();
        boolean isConfirmPswdValid = isConfirmPasswordTextfieldValid();

        if (isCurrentPswdValid && isPswdValid && isConfirmPswdValid && changePasswordListener2 != null) {
            // The current-password field holds the temporary password here; the confirmation text
            // is not passed on.
            changePasswordListener2.onSubmitPassword(currentPassword.getText().toString(), password.getText().toString());
        }
    }
}
