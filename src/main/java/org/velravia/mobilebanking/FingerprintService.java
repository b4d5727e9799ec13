package org.velravia.mobilebanking;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.pridalia.encryption.EncrypterProvider;
import com.pridalia.encryption.RsaEncryption;

import java.security.InvalidKeyException;

/**
 * Keeps the on-device auth token of fingerprint login, encrypted with the fingerprint key pair
 * (AuthConstants.AUTH_TOKEN_KEY in the keystore) and stored in the app's settings.
 */
@Singleton
public class FingerprintService {
    private final AppPreferences preferences;

    @Inject
    public FingerprintService(AppPreferences preferences) {
        this.preferences = preferences;
    }

    public RsaEncryption getEncryption() {
        return EncrypterProvider.fingerprintEncryption(AuthConstants.AUTH_TOKEN_KEY);
    }

    /**
     * @return true when the device can use the keystore and a token is enrolled
     */
    public boolean isFingerprintLoginEnabled() {
        return EncrypterProvider.isKeyStoreSupported()
                && preferences.getStringValue(FingerprintPresenter2.BIOMETRICS_VALUE_KEY, false) != null;
    }

    /**
     * @return the token, or null when none is stored or the key can no longer decrypt it (the
     * enrolled fingerprints changed)
     */
    public String readAuthToken() {
        String stored = preferences.getStringValue(FingerprintPresenter2.BIOMETRICS_VALUE_KEY, false);
        if (stored == null) {
            return null;
        }
        try {
            return getEncryption().decrypt(stored);
        } catch (InvalidKeyException e) {
            return null;
        }
    }

    /**
     * @return true when the token was encrypted and stored
     */
    public boolean storeAuthToken(String token) {
        try {
            String encrypted = getEncryption().encrypt(token);
            return encrypted != null
                    && preferences.isStored(FingerprintPresenter2.BIOMETRICS_VALUE_KEY, encrypted, false);
        } catch (InvalidKeyException e) {
            return false;
        }
    }

    /**
     * Removes the stored token and the key pair that encrypted it.
     */
    public void deleteAuthToken() {
        preferences.isStored(FingerprintPresenter2.BIOMETRICS_VALUE_KEY, null, false);
        getEncryption().deleteKeyPair();
    }
}
