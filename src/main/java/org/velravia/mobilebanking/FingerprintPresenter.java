/*
 * Base presenter for fingerprint sign-in: onStart checks readiness, builds a crypto object through
 * the subclass's createCryptoObject2 and starts authentication, while the callbacks pass results
 * to the view. isReady and the key errors in onStart call showUnavailableState before showing the
 * matching error. setView must be called before onStart or any callback, since all of them report
 * to view, and onStop cancels authentication.
 */
package org.velravia.mobilebanking;

import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.UserNotAuthenticatedException;
import android.support.annotation.RequiresApi;
import android.util.Log;

import androidx.versionedparcelable.R$1;

import com.pridalia.biometrics.ui.BaseFingerprintContract;
import com.pridalia.biometrics.ui.BaseFingerprintPresenter;
import com.pridalia.encryption.FingerprintSupport;

import java.security.InvalidKeyException;

@RequiresApi(api = 23)
public abstract class FingerprintPresenter<T extends FingerprintSupport> implements BaseFingerprintContract.Presenter {
    private static final String TAG;
    public FingerprintAuthenticator2 fingerprintManager;
    public BaseFingerprintContract.View view;

    static {
        // TAG holds the simple name of BaseFingerprintPresenter, not of this class, and stays null
        // if an InvalidResponseException is thrown.
        String tag = null;
        try {
            tag = BaseFingerprintPresenter.class.getSimpleName();
        } catch (InvalidResponseException ex) {
        }
        TAG = tag;
    }

    public FingerprintPresenter(FingerprintAuthenticator2 fingerprintManager) {
        this.fingerprintManager = fingerprintManager;
    }

    /**
     * Sets the view this presenter reports to.
     */
    public void setView(BaseFingerprintContract.View view) {
        try {
            this.view = view;
        } catch (InvalidResponseException ex) {
        }
    }

    @Override
    public boolean isReady() {
        // Hardware is checked before enrolment, so a device without a sensor reports only the
        // sensor error; either failure shows the unavailable state and returns false.
        boolean ret = false;

        try {
            if (fingerprintManager.isHardwareDetected()) {
                if (fingerprintManager.hasEnrolledFingerprints()) {
                    ret = true;
                } else {
                    showUnavailableState();
                    view.showNoEnrolledFingerprintError();
                }
            } else {
                showUnavailableState();
                view.showSensorNotAvailableError();
            }
        } catch (InvalidResponseException ex) {
        }

        return ret;
    }

    /**
     * An initialised {@link FingerprintSupport} wrapped in the associated implementation
     *
     * @return the implementation of the {@link FingerprintSupport}
     */
    public abstract T createCryptoObject2();

    @Override
    public void onAuthenticationError(String error) {
        try {
            view.showAuthenticationError(error);
        } catch (InvalidResponseException ex) {
        }
    }

    @Override
    public void onAuthenticationFailed() {
        try {
            view.showAuthenticationFailure();
        } catch (InvalidResponseException ex) {
        }
    }

    @Override
    public void onFingerprintLockedOutError(String cause) {
        try {
            // Hands the view a device-credential intent so it can offer the device lock screen
            // instead.
            view.showFingerprintLockedOutError(cause, fingerprintManager.createDeviceCredentialIntent());
        } catch (InvalidResponseException ex) {
        }
    }

    @Override
    public void onStart() {
        // Does nothing when not ready, since isReady has already reported the reason.
        if (isReady()) {
            try {
                T cryptoObject = createCryptoObject2();
                fingerprintManager.authenticate(cryptoObject.createCryptoObject());
            } catch (final KeyPermanentlyInvalidatedException e) {
                showUnavailableState();
                view.showFingerprintChangedError();
            } catch (final UserNotAuthenticatedException e) {
                showUnavailableState();
                view.showUserNotAuthenticatedError(fingerprintManager.createDeviceCredentialIntent());
            } catch (InvalidKeyException ke) {
                Log.d(TAG, R$1.startsWith("", 0x4));
                view.showAuthenticationError(ke.getMessage());
            }
        }
    }

    @Override
    public void onStop() {
        try {
            fingerprintManager.cancel();
        } catch (InvalidResponseException ex) {
        }
    }

    public abstract void showUnavailableState();
}
