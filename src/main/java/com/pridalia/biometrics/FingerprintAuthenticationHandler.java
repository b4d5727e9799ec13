/*
 * Wraps the platform FingerprintManager and turns its callbacks into the simpler
 * AuthenticationCallback interface, which receives messages as plain strings. Setup fetches the
 * keyguard and fingerprint system services; startListening begins a scan with a fresh
 * CancellationSignal, and stopListening cancels it. The self-cancel flag links the two: a cancel
 * error caused by stopListening is absorbed instead of being reported to the listener. The
 * keyguard service supplies the confirm-device-credential intent that callers offer as a fallback.
 * When no listener is set, every event is dropped.
 */
package com.pridalia.biometrics;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.annotation.VisibleForTesting;

@RequiresApi(api = Build.VERSION_CODES.M)
public class FingerprintAuthenticationHandler extends FingerprintManager.AuthenticationCallback {
    /**
     * Receives the translated events; stays null after the one-argument constructor until
     * setAuthenticationCallback is called.
     */
    private AuthenticationCallback mAuthenticationCallback;

    private KeyguardManager mKeyguardManager;
    private FingerprintManager mFingerprintManager;
    private CancellationSignal mCancellationSignal;
    /**
     * True from stopListening until the FINGERPRINT_ERROR_CANCELED error that the cancel produces,
     * so that error is not shown to the user as a failure.
     */
    private boolean mSelfCancelled;

    public interface AuthenticationCallback {
        void onAuthenticationError(String error);

        void onFingerprintLockedOutError(String error);

        void onAuthenticationFailed();

        void onAuthenticationSucceeded(FingerprintManager.CryptoObject cryptoObject);
    }

    public FingerprintAuthenticationHandler(@NonNull Context context, @NonNull AuthenticationCallback authenticationCallback) {
        initialize(context);
        mAuthenticationCallback = authenticationCallback;
    }

    /**
     * Until setAuthenticationCallback supplies a listener, every callback below finds it null and
     * does nothing.
     */
    public FingerprintAuthenticationHandler(@NonNull Context context) {
        initialize(context);
    }

    private void initialize(Context context) {
        mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        mFingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    public void setAuthenticationCallback(AuthenticationCallback callback) {
        this.mAuthenticationCallback = callback;
    }

    public boolean checkDeviceSupport() {
        // The null check lets a device where the fingerprint service is absent report no support,
        // instead of failing.
        return mFingerprintManager != null && mFingerprintManager.isHardwareDetected();
    }

    public boolean checkEnrolledFingerprintAvailable() {
        // Dereferences the manager without a null check, so call it only after checkDeviceSupport
        // has returned true, as BaseFingerprintPresenter.isReady does.
        return mFingerprintManager.hasEnrolledFingerprints();
    }

    /**
     * Each scan gets a new signal and a cleared flag, so a cancel left over from an earlier scan
     * cannot hide this scan's errors; a null handler delivers callbacks on the main looper.
     */
    public void startListening(FingerprintManager.CryptoObject cryptoObject) {
        mSelfCancelled = false;
        mCancellationSignal = new CancellationSignal();
        mFingerprintManager.authenticate(cryptoObject, mCancellationSignal, 0, this, null);
    }

    public void stopListening() {
        // Does nothing when no scan is running, so repeated calls are harmless; the flag is set
        // before cancel() so the error it triggers is recognised.
        if (mCancellationSignal != null) {
            mSelfCancelled = true;
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }

    public Intent getConfirmDeviceCredentialIntent() {
        // Passes null title and description, so the system's default confirm-credential text is
        // shown.
        return mKeyguardManager.createConfirmDeviceCredentialIntent(null, null);
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        // While self-cancelled, every error is ignored, and only the CANCELED code clears the
        // flag; any other code arriving first leaves it set.
        if (mSelfCancelled) {
            // recieve error about self cancelled think like ACTION_CANCEL, so set back to false
            if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                mSelfCancelled = false;
            }
        } else if (mAuthenticationCallback != null) {
            // Lockout gets its own callback so the presenter can attach the confirm-credential
            // intent; every other error code goes through the generic path.
            if (errMsgId != FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                mAuthenticationCallback.onAuthenticationError(String.valueOf(errString));
            } else {
                mAuthenticationCallback.onFingerprintLockedOutError(String.valueOf(errString));
            }
        }
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        // Help prompts are forwarded through the error callback, so the view shows them the same
        // way it shows errors.
        if (mAuthenticationCallback != null) {
            mAuthenticationCallback.onAuthenticationError(String.valueOf(helpString));
        }
    }

    @Override
    public void onAuthenticationFailed() {
        if (mAuthenticationCallback != null) {
            mAuthenticationCallback.onAuthenticationFailed();
        }
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        if (mAuthenticationCallback != null) {
            // Hands over the result's CryptoObject so the listener can use the key that this
            // authentication unlocked.
            mAuthenticationCallback.onAuthenticationSucceeded(result.getCryptoObject());
        }
    }

    @VisibleForTesting
    CancellationSignal getCancellationSignal() {
        return mCancellationSignal;
    }

    @VisibleForTesting
    boolean getSelfCancelled() {
        return mSelfCancelled;
    }
}
