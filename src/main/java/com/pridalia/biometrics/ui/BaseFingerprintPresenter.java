/*
 * Abstract presenter that links FingerprintAuthenticationHandler to a View. onStart first runs
 * isReady, then builds a CryptoObject from the subclass's FingerprintSupport and starts a scan;
 * onStop cancels it. Handler callbacks come back through the AuthenticationCallback methods and
 * are mapped to View methods. When the sensor is missing, no finger is enrolled, the key was
 * permanently invalidated or the user is not authenticated, the subclass's on-device token is
 * deleted before the error is shown. Subclasses provide getCrypto and deleteOnDeviceAuthToken.
 */
package com.pridalia.biometrics.ui;

import android.os.Build;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.UserNotAuthenticatedException;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.util.Log;

import com.pridalia.biometrics.FingerprintAuthenticationHandler;
import com.pridalia.encryption.FingerprintSupport;

import java.security.InvalidKeyException;

@RequiresApi(api = Build.VERSION_CODES.M)
public abstract class BaseFingerprintPresenter<T extends FingerprintSupport> implements BaseFingerprintContract.Presenter {
    private static final String TAG = BaseFingerprintPresenter.class.getSimpleName();

    protected BaseFingerprintContract.View mView;
    protected FingerprintAuthenticationHandler mAuthHandler;

    public BaseFingerprintPresenter(@NonNull BaseFingerprintContract.View view,
                                    @NonNull FingerprintAuthenticationHandler fingerprintAuthenticationHandler) {
        mAuthHandler = fingerprintAuthenticationHandler;
        mView = view;
    }

    @Override
    public void onAuthenticationError(String error) {
        mView.showAuthenticationError(error);
    }

    @Override
    public void onFingerprintLockedOutError(String error) {
        // Fetches a fresh confirm-credential intent each time a lockout occurs.
        mView.showFingerprintLockedOutError(error, mAuthHandler.getConfirmDeviceCredentialIntent());
    }

    @Override
    public void onAuthenticationFailed() {
        mView.showAuthenticationFailure();
    }

    @Override
    public void onStart() {
        // When isReady is false it has already deleted the token and shown the error, so onStart
        // has nothing more to do.
        if (isReady()) {
            try {
                mAuthHandler.startListening(getCrypto().createCryptoObject());
            } catch (KeyPermanentlyInvalidatedException e) {
                deleteOnDeviceAuthToken();
                mView.showFingerprintChangedError();
            } catch (UserNotAuthenticatedException e) {
                deleteOnDeviceAuthToken();
                mView.showUserNotAuthenticatedError(mAuthHandler.getConfirmDeviceCredentialIntent());
            } catch (InvalidKeyException e) {
                Log.d(TAG, "Invalid key exception happened");
                mView.showAuthenticationError(e.getMessage());
            }
        }
    }

    @Override
    public void onStop() {
        // stopListening ignores calls when no scan is running, so onStop after a failed onStart
        // changes nothing.
        mAuthHandler.stopListening();
    }

    @Override
    public boolean isReady() {
        boolean ready = false;
        boolean deviceIsSupported = mAuthHandler.checkDeviceSupport();
        // Hardware is checked first because the enrolment check needs a non-null
        // FingerprintManager.
        if (deviceIsSupported) {
            boolean enrolledFingerprintIsAvailable = mAuthHandler.checkEnrolledFingerprintAvailable();
            if (enrolledFingerprintIsAvailable) {
                ready = true;
            } else {
                deleteOnDeviceAuthToken();
                mView.showNoEnrolledFingerprintError();
            }
        } else {
            deleteOnDeviceAuthToken();
            mView.showSensorNotAvailableError();
        }
        return ready;
    }

    protected abstract void deleteOnDeviceAuthToken();
    protected abstract T getCrypto();
}
