package com.pridalia.encryption;

import android.annotation.TargetApi;
import android.os.Build;

/**
 * {@link EncrypterProvider} provides the necessary interface to generate the concrete instance of the encrypter object.
 * {@link Encryption} object handles the encryption and decryption in the implemented class.
 */
public class EncrypterProvider {

    /**
     * RSA Encryption with fingerprint support enabled.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static RsaEncrypter fingerprintEncryption(String keyName) {
        // Null or empty names are rejected because the name is the keystore alias.
        if (keyName == null || keyName.isEmpty()) {
            throw new IllegalArgumentException("Invalid key name exception.");
        }
        // Authentication applies only if this call creates the pair. A pair already stored under
        // the name keeps its own setting.
        return new RsaEncrypter(keyName, true);
    }

    /**
     * RSA Encryption.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static RsaEncrypter rsaEncryption(String keyName) {
        if (keyName == null || keyName.isEmpty()) {
            throw new IllegalArgumentException("Invalid key name exception.");
        }
        return new RsaEncrypter(keyName);
    }

    /**
     * AES Encryption.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static AesEncrypter aesEncryption(String keyName) {
        if (keyName == null || keyName.isEmpty()) {
            throw new IllegalArgumentException("Invalid key name exception.");
        }
        return new AesEncrypter(keyName);
    }


    /**
     * Every encrypter needs API 23 (M), so check this before calling the factory methods.
     */
    public static boolean isKeyStoreSupported(){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }



}
