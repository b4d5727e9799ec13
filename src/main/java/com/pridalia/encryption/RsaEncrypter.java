/*
 * Encrypts strings with the public half of an RSA key pair from the Android keystore and decrypts
 * them with the private half, using OAEP with SHA-256 and Base64 text for ciphertext. The base
 * class generates the pair on first use from the spec built here, optionally requiring user
 * authentication for the private key. Callers either decrypt directly, or get a decrypt cipher
 * from createCryptoObject, authenticate it via the fingerprint API and pass it to the two-argument
 * decrypt. Caught crypto failures return null rather than throwing.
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

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

@RequiresApi(api = Build.VERSION_CODES.M)
public class RsaEncrypter extends BaseRsaEncrypter implements RsaEncryption {


    private static final String TAG = RsaEncrypter.class.getSimpleName();
    /**
     * Read only when the builder is created, so changing it afterwards does not affect key
     * generation.
     */
    boolean mAuthRequired = false;

    /**
     * Encrypter to encrypt and decrypt using the private and public keys.
     * When there are no keys available, creates the new keys and save in
     * AndroidKey store with the default parameters.
     *
     * @param myKeyName name of the key pair to use.
     */
    public RsaEncrypter(@NonNull String myKeyName) {
        mKeyName = myKeyName;
        mBuilder = createDefaultKeyGenBuilder();
    }

    /**
     * Provide the new instance of encrypter to make the private key available.
     *
     * @param myKeyName    name of the key pair to use.
     * @param authRequired authentication is required to use the private key.
     */
    public RsaEncrypter(@NonNull String myKeyName, boolean authRequired) {
        mKeyName = myKeyName;
        // Must be set before the builder is created, since createDefaultKeyGenBuilder reads it.
        mAuthRequired = authRequired;
        mBuilder = createDefaultKeyGenBuilder();
    }

    @NonNull
    protected KeyGenParameterSpec.Builder createDefaultKeyGenBuilder() {
        // The key is authorized only for decryption; encryption still works because encrypt uses a
        // copy of the public key held outside the keystore. A 2048-bit key with SHA-256 OAEP fits
        // at most 256 - 2*32 - 2 = 190 plaintext bytes, so longer input fails in doFinal and
        // encrypt returns null.
        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(mKeyName,
                KeyProperties.PURPOSE_DECRYPT)
                .setDigests(KeyProperties.DIGEST_SHA256,
                        KeyProperties.DIGEST_SHA512)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                .setKeySize(2048)
                .setUserAuthenticationRequired(mAuthRequired);
        return builder;
    }

    @NonNull
    private Cipher getCipher() throws NoSuchPaddingException, NoSuchAlgorithmException {
        return Cipher.getInstance(KeyProperties.KEY_ALGORITHM_RSA
                + "/" + KeyProperties.BLOCK_MODE_ECB
                + "/" + "OAEPWithSHA-256AndMGF1Padding");
    }

    @NonNull
    private PublicKey getUnrestrictedPublicKey()
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        PublicKey publicKey = getPublicKey();
        KeyFactory factory = KeyFactory.getInstance(publicKey.getAlgorithm());
        // Re-encoding through X.509 and KeyFactory yields a plain software key, free of the
        // keystore's purpose and authentication restrictions.
        return factory.generatePublic(new X509EncodedKeySpec(publicKey.getEncoded()));
    }

    @NonNull
    private Cipher getEncryptCipher() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeySpecException {
        Cipher cipher = getCipher();
        PublicKey publicKey = getUnrestrictedPublicKey();
        // The main digest is SHA-256 and the MGF1 digest is fixed to SHA-1 here rather than left
        // to the provider's default.
        OAEPParameterSpec oaepSpec = new OAEPParameterSpec("SHA-256",
                "MGF1",
                MGF1ParameterSpec.SHA1,
                PSource.PSpecified.DEFAULT);

        cipher.init(Cipher.ENCRYPT_MODE, publicKey, oaepSpec);
        return cipher;
    }

    /**
     * Internal use only.
     * Used to create cipher to decrypt.
     */
    @NonNull
    private Cipher provideDecryptCipher()
            throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher cipher = getCipher();
        PrivateKey privateKey = getPrivateKey();
        // No explicit OAEP spec is given, so the parameters come from the transformation and the
        // provider's defaults.
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return cipher;
    }

    @Override
    public @Nullable
    String decrypt(@NonNull String encryptedData, @NonNull Cipher cipher) throws InvalidKeyException {
        String decodedString = null;
        try {
            // Ciphertext from a different key or with damaged padding throws BadPaddingException,
            // which is caught and gives null.
            byte[] encryptedBytes = Base64.decode(encryptedData, Base64.DEFAULT);
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            decodedString = new String(decryptedBytes, Charset.defaultCharset());
        } catch (IllegalBlockSizeException
                | BadPaddingException e) {
            Log.d(TAG, "Failed to decrypt the data");
        }
        return decodedString;
    }

    @Override
    public @Nullable
    String encrypt(@NonNull String dataToEncrypt) throws InvalidKeyException {
        String encryptedBase64Encoded = null;
        try {
            Cipher encryptCipher = getEncryptCipher();
            // Encoded with the default charset, mirrored by the decoding in decrypt.
            byte[] bytes = dataToEncrypt.getBytes();
            byte[] encryptedBytes = encryptCipher.doFinal(bytes);
            // Base64.DEFAULT output includes line breaks, which Base64.decode in decrypt accepts.
            encryptedBase64Encoded = Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
        } catch (InvalidAlgorithmParameterException
                | IllegalBlockSizeException
                | BadPaddingException
                | NoSuchAlgorithmException
                | NoSuchPaddingException
                | InvalidKeySpecException e) {
            Log.d(TAG, "Failed to encrypt the data");
        }
        return encryptedBase64Encoded;
    }

    @Override
    public @Nullable
    String decrypt(@NonNull String dataToEncrypt) throws InvalidKeyException {
        String decodedString = null;
        try {
            // A fresh cipher is built on each call; InvalidKeyException from its init is not
            // caught and reaches the caller.
            Cipher decryptCipher = provideDecryptCipher();
            decodedString = decrypt(dataToEncrypt, decryptCipher);
        } catch (NoSuchAlgorithmException
                | NoSuchPaddingException e) {
            Log.d(TAG, "Failed to decrypt the data");
        }
        return decodedString;
    }

    @Override
    public @Nullable
    FingerprintManager.CryptoObject createCryptoObject() throws InvalidKeyException {
        FingerprintManager.CryptoObject cryptoObject = null;
        try {
            // Wraps the same kind of decrypt cipher that decrypt(String) builds; once
            // authenticated, that cipher is handed to decrypt(String, Cipher). Null is returned
            // when the algorithm or padding is unavailable.
            Cipher cipher = provideDecryptCipher();
            cryptoObject = new FingerprintManager.CryptoObject(cipher);
        } catch (NoSuchAlgorithmException
                | NoSuchPaddingException e) {
            Log.d(TAG, "Failed to create the crypto object");
        }
        return cryptoObject;
    }
}
