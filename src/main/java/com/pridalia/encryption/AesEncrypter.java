/*
 * Encrypts and decrypts strings with an AES key kept in the Android keystore under the inherited
 * key name, using GCM without padding. The key is created lazily on first use from the spec
 * builder the constructor prepares, and each call fetches it again by alias. Encryption returns a
 * JSON string holding the Base64 ciphertext under "data" and the Base64 IV under "iv". Decryption
 * parses that same JSON, rebuilds the cipher from the IV and returns the plaintext, or null when a
 * caught crypto or JSON error occurs.
 */
package com.pridalia.encryption;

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
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.json.JSONException;
import org.json.JSONObject;

@RequiresApi(api = Build.VERSION_CODES.M)
public class AesEncrypter extends BaseEncrypter implements Encryption {

    private static final String TAG = AesEncrypter.class.getSimpleName();
    /**
     * Used in both directions; it must agree with the key spec's GCM block mode and no-padding
     * setting, otherwise the keystore rejects cipher init.
     */
    private static String AES_MODE = "AES/GCM/NoPadding";
    /**
     * wrapData writes this field and decrypt reads it, so the two must change together.
     */
    private static String KEY_DATA = "data";
    private static String KEY_IV = "iv";


    public AesEncrypter(@NonNull String myKeyName) {
        mKeyName = myKeyName;
        // mKeyName must be assigned first, because the builder takes the alias from it.
        mBuilder = createDefaultKeyGenBuilder();
    }

    @NonNull
    protected KeyGenParameterSpec.Builder createDefaultKeyGenBuilder() {
        // The spec is built only when createKey runs, so settings placed on mBuilder before the
        // first key use still take effect.
        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(mKeyName,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE);
        return builder;
    }

    private void createKey() {
        KeyGenerator keyGenerator;
        try {
            keyGenerator = KeyGenerator
                    .getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            // Failures here are rethrown unchecked, so a missing provider or a rejected spec
            // surfaces as a RuntimeException from getKey rather than as a null result.
            keyGenerator.init(mBuilder.build());
        } catch (NoSuchAlgorithmException
                | NoSuchProviderException
                | InvalidAlgorithmParameterException e) {
            throw new RuntimeException("Failed to generate key pair", e);
        }
        // The returned key is discarded because getKey reads the stored key back by alias.
        keyGenerator.generateKey();
    }

    private boolean keyExists() {
        try {
            return getKeystore().containsAlias(mKeyName);
        } catch (KeyStoreException e) {
            throw new RuntimeException(e);
        }
    }

    @NonNull
    SecretKey getKey() {
        // The first encrypt or decrypt for a new alias creates the key; decrypting data made under
        // a since-deleted key then fails tag checking and returns null.
        if (!keyExists()) {
            createKey();
        }
        try {
            // No password is used, hence null protection; if the alias holds an entry that is not
            // a secret key, the cast throws ClassCastException.
            KeyStore.SecretKeyEntry secretKeyEntry = (KeyStore.SecretKeyEntry)
                    getKeystore().getEntry(mKeyName, null);
            return secretKeyEntry.getSecretKey();
        } catch (KeyStoreException | UnrecoverableEntryException | NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    public boolean deleteKey() {
        boolean result = false;
        // Returns false when nothing is stored under the alias and true after deleting; the next
        // getKey creates a fresh key, so ciphertexts from the old one can no longer be opened.
        if (!keyExists()) {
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

    @NonNull
    private Cipher provideEncryptCipher() throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance(AES_MODE);
        // No IV is passed, so the cipher generates a fresh random one on each init; encrypt must
        // read it with getIV and store it, since decryption cannot proceed without it.
        cipher.init(Cipher.ENCRYPT_MODE, getKey());
        return cipher;
    }

    @NonNull
    private Cipher provideDecryptCipher(String encryptionIv) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException {
        byte[] iv = Base64.decode(encryptionIv, Base64.DEFAULT);
        Cipher cipher = Cipher.getInstance(AES_MODE);
        // 128 is the GCM tag length in bits; a tampered ciphertext or wrong IV makes doFinal throw
        // AEADBadTagException, a BadPaddingException caught in decrypt.
        GCMParameterSpec spec = new GCMParameterSpec(128, iv);
        cipher.init(Cipher.DECRYPT_MODE, getKey(), spec);
        return cipher;
    }

    @Override
    public @Nullable String encrypt(@NonNull String data) throws InvalidKeyException {
        String encryptedBase64Encoded = null;
        try {
            Cipher pendingCipher = provideEncryptCipher();
            byte[] iv = pendingCipher.getIV();
            // getBytes uses the platform default charset, matching the Charset.defaultCharset
            // decoding in decrypt.
            byte[] passwordBytes = data.getBytes();
            // GCM output is the ciphertext followed by the 16-byte tag, so 5 input bytes produce
            // 21 output bytes.
            byte[] encryptedPasswordBytes = pendingCipher.doFinal(passwordBytes);
            encryptedBase64Encoded = wrapData(encryptedPasswordBytes, iv);
        } catch (NoSuchAlgorithmException
                | NoSuchPaddingException
                | BadPaddingException
                | IllegalBlockSizeException e) {
            Log.d(TAG, "Failed to decrypt the data");
        }
        // Null after a caught exception; InvalidKeyException from cipher init propagates to the
        // caller.
        return encryptedBase64Encoded;
    }


    @Override
    public @Nullable String decrypt(@NonNull String encryptedData) throws InvalidKeyException {
        String decodedPassword = null;
        try {

            // Malformed JSON or a missing "iv" or "data" field throws JSONException, which is
            // caught and yields null.
            JSONObject encryptedDataWrapper = new JSONObject(encryptedData);

            String encryptionIv = encryptedDataWrapper.getString(KEY_IV);
            String encryptedString = encryptedDataWrapper.getString(KEY_DATA);

            Cipher cipher = provideDecryptCipher(encryptionIv);

            // Base64.DEFAULT decoding accepts the line breaks that encodeToString with DEFAULT
            // inserts.
            byte[] encryptedPasswordBytes = Base64.decode(encryptedString, Base64.DEFAULT);
            byte[] decryptedPasswordBytes = cipher.doFinal(encryptedPasswordBytes);
            decodedPassword = new String(decryptedPasswordBytes, Charset.defaultCharset());
        } catch (NoSuchAlgorithmException
                | NoSuchPaddingException
                | BadPaddingException
                | IllegalBlockSizeException
                | InvalidAlgorithmParameterException e) {
            Log.d(TAG, "Failed to decrypt the data");
        } catch (JSONException e) {
            Log.d(TAG, "Failed to unwrap the encrypted data");
        }
        return decodedPassword;
    }

    /**
     * Produces exactly the format decrypt expects, and returns null only when putting a value
     * throws JSONException.
     */
    String wrapData(byte[] data, byte[] initializationVector) {
        JSONObject wrapper = new JSONObject();
        String wrapped = null;
        try {
            String encryptedKeyB64 = Base64.encodeToString(data, Base64.DEFAULT);
            String ivKeyB64 = Base64.encodeToString(initializationVector, Base64.DEFAULT);
            wrapper.put(KEY_DATA, encryptedKeyB64);
            wrapper.put(KEY_IV, ivKeyB64);
            wrapped = wrapper.toString();
        } catch (JSONException e) {
            Log.d(TAG, "Failed to wrap the encrypted data");
        }
        return wrapped;

    }

}
