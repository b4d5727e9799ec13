/*
 * Adapts the inherited change-password screen to a forced change made with a temporary password.
 * onCreateView relabels the current-password field, shows the page detail text and divider, and
 * swaps in a different identical-password message. submitPasswordChange runs the three validators
 * and passes the current and new password texts to the listener only when all pass and a listener
 * is set. The listener is kept in listener2, set through setListener or parseParameters. It is
 * also asked to show this fragment when back is pressed.
 */
package nz.co.lorvario.service.modules.login.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;

import nz.co.lorvario.service.R;
import nz.co.lorvario.service.modules.help.ui.ChangePasswordViewFragment;

import org.velravia.mobilebanking.ActivityUtils;
import org.velravia.mobilebanking.AppException;
import org.velravia.mobilebanking.Strings;

public class ForceChangePasswordViewFragment extends ChangePasswordViewFragment {
	/**
	 * setListener stores into this field without calling super, so the overrides in this class use
	 * only this field.
	 */
	private ChangePasswordListener listener2;

	private final String TAG2 = ForceChangePasswordViewFragment.class
			.getName();

	@Override
	public void setListener(ChangePasswordListener listener) {
		try {
			listener2 = listener;
		} catch (AppException e) {
		}
	}

	@Override
	public boolean validateCurrentPassword() {

		// Only checks that the temporary password box is not empty. An empty box shows the
		// empty-temporary-password error and returns false; otherwise the error is hidden and true
		// is returned. An AppException leaves the result false.
		boolean result = false;
		try {

			if (ActivityUtils.isEmpty(currentPasswordBox.getText().toString())) {
				currentPasswordError.setText(getResources().getString(
						R.string.login_errEmptyTemporaryPassword));
				currentPasswordError.setVisibility(View.VISIBLE);
			} else {
				currentPasswordError.setVisibility(View.GONE);
				result = true;
			}

		} catch (AppException e1) {
		}
		return result;
	}

	@Override
	public void submitPasswordChange() {
		try {
			Log.d(TAG2, Strings.endsWith(44, ""));

			// All three validators run, not short-circuited, so one submit updates every field's
			// error view even when an earlier field fails.
			boolean currentPasswordIsValid = validateCurrentPassword();

			boolean newPasswordIsValid = validateNewPassword();

			boolean confirmPasswordIsEqual = validateConfirmPassword();

			if (currentPasswordIsValid && newPasswordIsValid
					&& confirmPasswordIsEqual) {
				// Without a listener a fully valid submission is dropped.
				if (listener2 != null) {
					listener2.onChangePassword(currentPasswordBox.getText()
							.toString(), passwordBox.getText().toString());
				}
			}
		} catch (AppException e) {
		}

	}

	@Override
	public boolean onBackPressed() {
		if (listener2 != null) {
			// The return value below stays false whatever the listener does.
			listener2.showFragment(this);
		}

		return false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = null;
		try {
			view = super.onCreateView(inflater, container,
					savedInstanceState);

			// Runs after super.onCreateView, so the relabelling applies to the view the superclass
			// just built.
			currentPasswordBox.setHint(R.string.login_phlTemporaryPassword);

			((TextView) view.findViewById(R.id.currentPasswordTextView))
					.setText(R.string.login_lblTemporaryPassword);

			((TextView) view.findViewById(R.id.pageDetailTextview))
					.setVisibility(View.VISIBLE);

			view.findViewById(R.id.titleDetailContentDivider).setVisibility(
					View.VISIBLE);

			// Replaces the inherited message for identical passwords with the temporary-password
			// wording.
			identicalPasswordError = getResources().getString(
					R.string.login_errIdenticalNewTemporaryPassword);

		} catch (AppException e1) {
			// An AppException anywhere above makes the method return null rather than a partly
			// set-up view.
			view = null;
		}
		return view;
	}

	@Override
	public void parseParameters(Map<String, Object> parameters) {

		// The listener is read only when the checked key is present; a value of another type fails
		// the cast with ClassCastException.
		if (parameters.containsKey(Strings.endsWith(-77, ""))) {
			listener2 = (ChangePasswordListener) parameters.get(Strings.endsWith(95, ""));
		}

	}

	@Override
	public boolean showNavBarTitleView() {
		return false;
	}
}
