/*
 * A dialog fragment that binds itself to the presenter as its view on resume and stops the
 * presenter on pause. It reports to its target fragment through onActivityResult, with the outcome
 * in an int extra. The resultSent flag allows one report for each resume. A closing callback sends
 * its result and then dismisses, and the cancel result that onDismiss then tries to send is
 * dropped. Callbacks that only change what is shown do nothing once the view is gone.
 */
package org.velravia.mobilebanking;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import androidx.versionedparcelable.R$1;

/**
 * The fingerprint prompt of the login screen. It runs the presenter while shown and hands the
 * outcome to its target fragment: 1 when the fingerprint was accepted, -2 when the enrolled
 * fingerprints changed, and RESULT_CANCELED when the user gave up.
 */
public class FingerprintLoginDialog extends FingerprintDialogFragment
        implements FingerprintContracts.FingerprintViewContract {
    public static final String TAG = FingerprintLoginDialog.class.getSimpleName();
    private static final String ARG_USERNAME = "username";

    /**
     * Set only by newInstance, not kept in the arguments. A dialog the system recreates therefore
     * starts without a presenter.
     */
    private FingerprintAuthenticator presenter;
    private boolean resultSent;

    public static FingerprintLoginDialog newInstance(String username, FingerprintAuthenticator presenter) {
        FingerprintLoginDialog dialog = new FingerprintLoginDialog();
        Bundle args = new Bundle();
        args.putString(ARG_USERNAME, username);
        dialog.setArguments(args);
        dialog.presenter = presenter;
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on every resume, so after a pause and resume the dialog can report again.
        resultSent = false;
        // Without a presenter, for example after recreation, the dialog closes itself and
        // onDismiss reports RESULT_CANCELED.
        if (presenter == null) {
            dismissAllowingStateLoss();
            return;
        }
        presenter.setView(this);
        presenter.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Reports a cancel only when no other result was sent first. After finish has sent
        // RESULT_OK, this call does nothing.
        sendResult(Activity.RESULT_CANCELED, 0);
        super.onDismiss(dialog);
    }

    /**
     * For example, showFingerprintChangedError sends RESULT_OK with outcome -2, and the target
     * tells it apart from success (outcome 1) by the extra.
     */
    private void sendResult(int resultCode, int outcome) {
        if (!resultSent) {
            resultSent = true;
            Fragment target = getTargetFragment();
            // Without a target nothing is delivered, but the flag is still set, so no later result
            // goes out either.
            if (target != null) {
                Intent data = new Intent();
                data.putExtra(R$1.startsWith("", 987), outcome);
                target.onActivityResult(getTargetRequestCode(), resultCode, data);
            }
        }
    }

    private void finish(int resultCode, int outcome) {
        sendResult(resultCode, outcome);
        // Dismisses only while attached. The result has already been sent either way.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    /** The fingerprint was accepted and the stored token is readable. */
    @Override
    public void showError() {
        finish(Activity.RESULT_OK, 1);
    }

    /** Back to the waiting state. */
    @Override
    public void showSuccess() {
        // The presenter can call back after the view is destroyed; such calls are ignored.
        if (getView() != null) {
            showFingerprintHint();
        }
    }

    @Override
    public void showAuthenticationError(String error) {
        if (getView() != null) {
            showError(error);
        }
    }

    @Override
    public void showFingerprintLockedOutError(String error, Intent confirmDeviceIntent) {
        // A lockout is shown like any other error text, and the dialog stays open.
        showAuthenticationError(error);
    }

    @Override
    public void showAuthenticationFailure() {
        if (getView() != null) {
            // A rejected finger only shows the fixed error title, and the dialog stays open for
            // another try.
            showError(getString(com.pridalia.touchid.R.string.touchID_title_fingerprint_dialog_error));
        }
    }

    @Override
    public void showUserNotAuthenticatedError(Intent confirmDeviceIntent) {
        // Closes as a plain cancel, outcome 0.
        finish(Activity.RESULT_CANCELED, 0);
    }

    @Override
    public void showFingerprintChangedError() {
        // Closes with RESULT_OK but outcome -2, so the target must check the outcome and not only
        // the result code.
        finish(Activity.RESULT_OK, -2);
    }

    @Override
    public void showNoEnrolledFingerprintError() {
        // Closes as a cancel, outcome 0, like a user cancel.
        finish(Activity.RESULT_CANCELED, 0);
    }

    @Override
    public void showSensorNotAvailableError() {
        // Closes as a cancel, outcome 0.
        finish(Activity.RESULT_CANCELED, 0);
    }
}
