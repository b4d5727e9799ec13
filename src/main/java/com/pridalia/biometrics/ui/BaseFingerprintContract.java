/*
 * Contract between fingerprint screens: the Presenter takes the handler's callbacks plus start and
 * stop calls, and the View shows each outcome.
 */
package com.pridalia.biometrics.ui;

import android.content.Intent;

import com.pridalia.biometrics.FingerprintAuthenticationHandler;

public interface BaseFingerprintContract {
    String KEY_AUTH_TOKEN = "APP_ON_DEVICE_AUTH_TOKEN";

    interface Presenter extends FingerprintAuthenticationHandler.AuthenticationCallback {
        boolean isReady();
        void onStart();
        void onStop();
    }

    interface View {
        void showAuthenticationError(String error);
        /**
         * Lockout and not-authenticated errors carry the confirm-credential intent, so the view
         * can fall back to the device PIN or pattern.
         */
        void showFingerprintLockedOutError(String error, Intent confirmDeviceIntent);
        void showAuthenticationFailure();
        void showUserNotAuthenticatedError(Intent confirmDeviceIntent);
        void showFingerprintChangedError();
        void showNoEnrolledFingerprintError();
        void showSensorNotAvailableError();
    }

}
