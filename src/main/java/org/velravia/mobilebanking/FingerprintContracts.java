/*
 * Groups the fingerprint presenter and view interfaces. They extend the shared base contract with
 * start and cancel authentication, and with success and error display.
 */
package org.velravia.mobilebanking;

import com.pridalia.biometrics.ui.BaseFingerprintContract;

public class FingerprintContracts {


    public interface FingerprintPresenterContract extends BaseFingerprintContract.Presenter {
        void startAuthentication();
        void cancelAuthentication();
    }


    public interface FingerprintViewContract extends BaseFingerprintContract.View {
        void showSuccess();
        void showError();
    }
}
