package com.pridalia.encryption;

import android.hardware.fingerprint.FingerprintManager;
import android.support.annotation.NonNull;

import java.security.InvalidKeyException;

/**
 * Gives a keystore-backed crypto object for fingerprint authentication and lets the key behind it
 * be deleted.
 */
public interface FingerprintSupport {
    /**
     * Create crypto object to use as a part of fingerprint API
     */
    @NonNull
    FingerprintManager.CryptoObject createCryptoObject() throws InvalidKeyException;

    /**
     * Deletes the key from the keystore.
     *
     * @return true for success. otherwise false.
     */
    boolean deleteKeyPair();

}
