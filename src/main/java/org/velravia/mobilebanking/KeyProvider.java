/*
 * Each instance rebuilds the same key for the same install, so text encrypted by one instance
 * decrypts in another. Any failure in key setup, encryption or decryption is rethrown as a
 * CipherException with the original exception as its cause.
 */
package org.velravia.mobilebanking;

import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts stored preference values with an AES key derived from this install
 * (package name and Android id). The random IV goes in front of the cipher text.
 */
public class KeyProvider implements TextCipher {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /**
     * One AES block. decrypt reads exactly this many leading bytes as the IV.
     */
    private static final int IV_LENGTH = 16;
    private final SecretKeySpec key;

    public KeyProvider(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // When the Android id is null, it adds nothing, and the key then depends on the package
        // name alone.
        String seed = context.getPackageName() + (androidId == null ? "" : androidId);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
            // The 32-byte SHA-256 digest is cut to its first 16 bytes, which gives a 128-bit AES
            // key.
            this.key = new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
        } catch (Exception e) {
            throw failure(e);
        }
    }

    private static CipherException failure(Exception cause) {
        CipherException failure = new CipherException();
        // Attaching the cause keeps the underlying exception and its stack trace.
        failure.initCause(cause);
        return failure;
    }

    @Override
    public String encrypt(String text) throws CipherException {
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A fresh random IV on each call makes equal texts encrypt to different outputs.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // The output is the IV followed by the cipher text. For example, a 5-byte text pads to
            // one 16-byte block, so the output is 32 bytes before Base64.
            byte[] out = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw failure(e);
        }
    }

    @Override
    public String decrypt(String text) throws CipherException {
        try {
            // If fewer than 16 bytes remain after decoding, the IV spec throws, and the caller
            // gets a CipherException.
            byte[] in = Base64.decode(text, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(in, 0, IV_LENGTH));
            // The cipher text starts after the IV. A different key or altered bytes normally fail
            // the padding check and throw.
            return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw failure(e);
        }
    }
}
