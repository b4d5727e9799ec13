package com.pridalia.encryption;

import android.security.keystore.KeyGenParameterSpec;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

/**
 * Shared state of the encrypters: the keystore alias mKeyName and the builder mBuilder from which
 * the key is made on first use. Keys live in the Android keystore.
 */
abstract class BaseEncrypter {

    static final String ANDROID_KEY_STORE = "AndroidKeyStore";

    protected String mKeyName;
    protected KeyGenParameterSpec.Builder mBuilder;

    KeyStore getKeystore() throws KeyStoreException {
        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
        try {
            keyStore.load(null);
        } catch (IOException | NoSuchAlgorithmException | CertificateException e) {
            throw new KeyStoreException(e);
        }
        return keyStore;
    }
}
