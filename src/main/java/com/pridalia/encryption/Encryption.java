package com.pridalia.encryption;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.security.InvalidKeyException;

/**
 * {@link Encryption} interface allows to encrypt the string object and decrypt the Encrypted string.
 */
public interface Encryption {

    /**
     * Encrypt the String object
     *
     * @param dataToEncrypt object to encrypt
     */
    @Nullable
    String encrypt(@NonNull String dataToEncrypt) throws InvalidKeyException;

    /**
     * Decrypt the String object
     *
     * @param dataToDecrypt object to decrypt
     */
    @Nullable
    String decrypt(@NonNull String dataToDecrypt) throws InvalidKeyException;
}
