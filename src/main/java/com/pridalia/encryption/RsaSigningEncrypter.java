/*
 * Signs strings with an RSA private key held in the Android keystore, using PKCS#1 padding and a
 * SHA-256 or SHA-512 digest chosen at construction, and exposes the public key in Base64. The key
 * always requires user authentication. Callers therefore get an initialized Signature through
 * createCryptoObject, authenticate it via the fingerprint API and then pass it to signTheData.
 */
package com.pridalia.encryption;

import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.Base64;
import android.util.Log;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;

@RequiresApi(api = Build.VERSION_CODES.M)
public class RsaSigningEncrypter extends BaseRsaEncrypter implements Signing {

    private static final String TAG = RsaSigningEncrypter.class.getSimpleName();

    private DigestType mDigestType;

    public RsaSigningEncrypter(@NonNull String myKeyName) {
        // Defaults to SHA-512.
        this(myKeyName, DigestType.SHA_512);
    }

    public RsaSigningEncrypter(@NonNull String myKeyName, @NonNull DigestType digestType) {
        mKeyName = myKeyName;
        // Set before the builder is created because the builder's switch reads it; a null digest
        // type throws NullPointerException there.
        mDigestType = digestType;
        mBuilder = createDefaultKeyGenBuilder();
    }

    @NonNull
    protected KeyGenParameterSpec.Builder createDefaultKeyGenBuilder() {

        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(mKeyName,
                KeyProperties.PURPOSE_SIGN);
        switch (mDigestType) {

            case SHA_256: {
                builder.setDigests(KeyProperties.DIGEST_SHA256);
            }
            break;

            // Only this path sets a validity window, allowing the key to be used for 1000 seconds
            // after an authentication; the SHA-256 path keeps the default, which requires
            // authentication for each use.
            default: {
                builder.setUserAuthenticationValidityDurationSeconds(1000);
                builder.setDigests(KeyProperties.DIGEST_SHA512);
            }
            break;
        }
        builder.setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                .setKeySize(2048)
                .setUserAuthenticationRequired(true);
        return builder;
    }

    @NonNull
    private Signature getSigningSignature() throws InvalidKeyException, NoSuchAlgorithmException {
        Signature signature;
        // Must pick the digest the key spec allowed; a key already stored under the alias is
        // reused as is, so it must have been created with the same digest type.
        switch (mDigestType) {

            case SHA_256: {
                signature = Signature.getInstance("SHA256withRSA");
            }
            break;

            default:
            case SHA_512: {
                signature = Signature.getInstance("SHA512withRSA");
            }
            break;
        }
        PrivateKey privateKey = getPrivateKey();
        signature.initSign(privateKey);
        return signature;
    }

    @Override
    public @Nullable
    String signTheData(@NonNull String dataToSign, @NonNull Signature signature) throws InvalidKeyException {
        String signedData = null;
        byte[] bytes;
        try {
            // Encoded with the default charset; the signature must already be initialized for
            // signing, or update throws SignatureException and null is returned.
            signature.update(dataToSign.getBytes());
            bytes = signature.sign();
            signedData = Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (SignatureException e) {
            Log.d(TAG, "Failed to sign the data");
        }
        return signedData;
    }

    @NonNull
    @Override
    public FingerprintManager.CryptoObject createCryptoObject() throws InvalidKeyException {
        FingerprintManager.CryptoObject cryptoObject = null;
        try {
            Signature signature = getSigningSignature();
            cryptoObject = new FingerprintManager.CryptoObject(signature);
        } catch (NoSuchAlgorithmException e) {
            Log.d(TAG, "Failed to create crypto");
        }
        return cryptoObject;
    }

    @NonNull
    @Override
    public String getBase64PublicKey() {
        // getEncoded gives the X.509 form of the public key, and the Base64 text includes line
        // breaks.
        return Base64.encodeToString(getPublicKey().getEncoded(), Base64.DEFAULT);
    }

    public enum DigestType {
        SHA_256, SHA_512
    }

}
