package com.pridalia.encryption;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.security.InvalidKeyException;

import javax.crypto.Cipher;

/**
 * The cipher passed in must already be set up to decrypt with this key pair's private key.
 */
public interface RsaEncryption extends Encryption, FingerprintSupport {

    /**
     * Decrypt the string with provided Cipher.
     * Typically the cipher would be the fingerprint verification output to verify that the user is authenticated.
     */
    @Nullable
    String decrypt(@NonNull String encryptedBase64, @NonNull Cipher cipher) throws InvalidKeyException;
}
