package com.pridalia.encryption;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.security.InvalidKeyException;
import java.security.Signature;

/**
 * The Signature passed to signTheData must already be set up for signing, typically through the
 * crypto object after authentication.
 */
public interface Signing extends FingerprintSupport {

    /**
     * Key on the keystore could only be used using an authentication.
     * In terms of fingerprint support, fingerprint is required. (User must be authenticated)
     */
    @Nullable
    String signTheData(@NonNull String dataToSign, @NonNull Signature signature) throws InvalidKeyException;

    /**
     * Base64 encoded string of public key.
     */
    @Nullable
    String getBase64PublicKey();
}
