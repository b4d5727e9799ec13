package org.velravia.mobilebanking;

import com.pridalia.biometrics.ui.BaseFingerprintContract;

/**
 * Constants and contracts for the biometric authentication screens.
 */
public interface AuthConstants {

    /**
     * Key for the on-device auth token.
     */
    String AUTH_TOKEN_KEY = "APP_ON_DEVICE_AUTH_TOKEN";

    interface FingerprintView extends BaseFingerprintContract.View {

        void onAuthSucceeded();

        void onAuthFailed();

    }

    interface FingerprintPresenter extends BaseFingerprintContract.Presenter {

        void startListening();

        void stopListening();

    }

}
