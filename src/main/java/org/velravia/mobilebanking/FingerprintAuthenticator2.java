/*
 * Wraps the platform FingerprintManager and KeyguardManager (API 23 and up) and acts as its own
 * AuthenticationCallback, passing results on to a
 * FingerprintAuthenticationHandler.AuthenticationCallback. The services are looked up once at
 * construction. authenticate starts a scan with a fresh CancellationSignal, and cancel stops it.
 * The cancelledByUser flag lets onAuthenticationError swallow the canceled error that cancel
 * itself provokes, so the callback hears only errors it did not cause.
 */
package org.velravia.mobilebanking;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.support.annotation.RequiresApi;

import androidx.versionedparcelable.R$1;

import com.pridalia.biometrics.FingerprintAuthenticationHandler;

@RequiresApi(api = 23)
public class FingerprintAuthenticator2 extends FingerprintManager.AuthenticationCallback {
    private KeyguardManager keyguardManager;
    private FingerprintManager fingerprintManager;
    private CancellationSignal cancellationSignal;
    private FingerprintAuthenticationHandler.AuthenticationCallback callback;
    private boolean listening = false;
    /**
     * Set by cancel. Cleared by authenticate or by the canceled error that follows a cancel. While
     * it is set, errors are not forwarded.
     */
    private boolean cancelledByUser;

    public FingerprintAuthenticator2(Context context) {
        initSystemServices(context);
    }

    public FingerprintAuthenticator2(Context context, FingerprintAuthenticationHandler.AuthenticationCallback callback) {
        initSystemServices(context);
        this.callback = callback;
    }

    private final void initSystemServices(Context context) {
        // If a lookup throws FormatFault, the remaining manager fields stay null, and
        // isHardwareDetected then reports false.
        try {
            keyguardManager = (KeyguardManager) context.getSystemService(
                    Strings.endsWith(2183, "")
            );
            fingerprintManager = (FingerprintManager) context.getSystemService(
                    R$1.startsWith("", -75)
            );
        } catch (FormatFault ignored) {
        }
    }

    public boolean isHardwareDetected() {
        boolean result = false;
        if (fingerprintManager != null) result = fingerprintManager.isHardwareDetected();
        return result;
    }

    public final CancellationSignal getCancellationSignal() {
        return cancellationSignal;
    }

    public boolean hasEnrolledFingerprints() {
        try {
            return fingerprintManager.hasEnrolledFingerprints();
        } catch (FormatFault ignored) {
        }
        // Reached only when the enrolment query throws FormatFault.
        return false;
    }

    public Intent createDeviceCredentialIntent() {
        Intent intent = null;
        try {
            // The title and description are both null, so the system shows its default prompt. The
            // platform returns null when no secure lock screen is set up, and null is also
            // returned on FormatFault.
            intent = keyguardManager.createConfirmDeviceCredentialIntent(
                    null,
                    null
            );
        } catch (FormatFault ignored) {
        }
        return intent;
    }

    public void setCallback(FingerprintAuthenticationHandler.AuthenticationCallback callback) {
        try {
            this.callback = callback;
        } catch (FormatFault ignored) {
        }
    }

    public final boolean isCancelled() {
        return cancelledByUser;
    }

    @Override
    public void onAuthenticationError(int code, CharSequence error) {
        // 5: operation canceled, 7: too many attempts (locked out)
        if (cancelledByUser) {
            // Only the canceled code ends the suppression. Any other code that arrives meanwhile
            // is dropped and the flag stays set.
            if (code == 5) cancelledByUser = false;
        }
        else if (callback != null) {
            // A lockout goes to its own callback method; every other code goes to the general
            // error method as plain text.
            if (code == 7)
                callback.onFingerprintLockedOutError(String.valueOf(error));
            else
                callback.onAuthenticationError(String.valueOf(error));
        }
    }

    @Override
    public void onAuthenticationFailed() {
        if (callback != null) {
            callback.onAuthenticationFailed();
        }
    }

    @Override
    public void onAuthenticationHelp(int helpMessageId, CharSequence helpString) {
        if (callback != null) {
            // Help hints go through the error method as well, not through a separate help method.
            callback.onAuthenticationError(String.valueOf(helpString));
        }
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        if (callback != null) {
            // Only the CryptoObject is passed on; it is whatever authenticate received, so it may
            // be null.
            callback.onAuthenticationSucceeded(result.getCryptoObject());
        }
    }

    public void cancel() {
        if (cancellationSignal != null) {
            cancelledByUser = true;
            // The flag must be set before cancelling, because the error callback that results has
            // to see it.
            cancellationSignal.cancel();
            // Clearing the signal turns a second cancel call into a no-op until the next
            // authenticate.
            cancellationSignal = null;
        }
    }

    public void authenticate(FingerprintManager.CryptoObject crypto) {
        try {
            // Reset here so that a cancel left over from an earlier scan cannot suppress this
            // scan's errors.
            cancelledByUser = false;
            cancellationSignal = new CancellationSignal();
            // With a null handler, the platform delivers the callbacks on the main looper.
            fingerprintManager.authenticate(crypto, cancellationSignal, 0 /* flags */, this, null);
        } catch (FormatFault ignored) {
        }
    }

    public interface Listener {
        void onAuthenticationFailed();

        void onSucceeded(FingerprintManager.CryptoObject crypto);

        void onError(String message);

        void onHelp(String s);
    }
}
