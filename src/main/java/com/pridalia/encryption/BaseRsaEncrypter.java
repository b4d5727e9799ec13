/*
 * Shared key-pair handling for the RSA encrypters: subclasses set the inherited key name and spec
 * builder. getPublicKey and getPrivateKey both generate the pair in the Android keystore on first
 * use, then read it by alias. Deleting the pair makes the next access generate a new one.
 */
package com.pridalia.encryption;

import android.os.Build;
import android.security.keystore.KeyProperties;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;

@RequiresApi(api = Build.VERSION_CODES.M)
abstract class BaseRsaEncrypter extends BaseEncrypter {

    /**
     *  Not part of the public api.
     */
    private void createKeyPair() {
        KeyPairGenerator keyPairGenerator;
        try {
            keyPairGenerator = KeyPairGenerator
                    .getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");

            // The key's purposes, digests, paddings and authentication rules all come from the
            // builder the subclass created.
            keyPairGenerator.initialize(mBuilder.build());
        } catch (NoSuchAlgorithmException
                | NoSuchProviderException
                | InvalidAlgorithmParameterException e) {
            throw new RuntimeException("Failed to generate key pair", e);
        }
        keyPairGenerator.generateKeyPair();
    }

    /**
     *  Not part of the public api.
     */
    private boolean keyPairExists() {
        try {
            return getKeystore().containsAlias(mKeyName);
        } catch (KeyStoreException e) {
            throw new RuntimeException(e);
        }
    }

    @NonNull
    PublicKey getPublicKey() {
        if (!keyPairExists()) {
            createKeyPair();
        }
        try {
            // The keystore exposes the public key through the pair's certificate; an alias without
            // a certificate yields null here and a NullPointerException.
            return getKeystore().getCertificate(mKeyName).getPublicKey();
        } catch (KeyStoreException e) {
            throw new RuntimeException(e);
        }
    }

    @NonNull
    PrivateKey getPrivateKey() {
        if (!keyPairExists()) {
            createKeyPair();
        }
        try {
            // No password is passed; use of the returned key is bound by the restrictions chosen
            // at generation.
            return (PrivateKey) getKeystore().getKey(mKeyName, null);
        } catch (KeyStoreException | NoSuchAlgorithmException | UnrecoverableKeyException e) {
            throw new RuntimeException(e);
        }
    }


    public boolean deleteKeyPair() {
        boolean result = false;
        // Returns false when no entry exists and true once deleted; keystore failures become
        // RuntimeException.
        if (!keyPairExists()) {
            result = false;
        } else {
            try {
                getKeystore().deleteEntry(mKeyName);
                result = true;
            } catch (KeyStoreException e) {
                throw new RuntimeException(e);
            }
        }
        return result;
    }

}
