package com.pridalia.encryption;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.velravia.mobilebanking.CryptoUtils;
import org.velravia.mobilebanking.testing.AndroidKeyStoreStandIn;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Round trips through the app's encrypters. Robolectric has no AndroidKeyStore, so the keys come
 * from {@link AndroidKeyStoreStandIn}; the ciphers are the JDK's.
 */
@RunWith(RobolectricTestRunner.class)
public class EncryptersTest {

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        AndroidKeyStoreStandIn.forgetKeys();
    }

    @Test
    public void aesRoundTripAndKeyDeletion() throws Exception {
        AesEncrypter aes = EncrypterProvider.aesEncryption("aesKey");
        String wrapped = aes.encrypt("secret");
        JSONObject json = new JSONObject(wrapped);
        assertNotEquals("secret", json.getString("data"));
        assertEquals("secret", aes.decrypt(wrapped));
        // a fresh encrypter under the same name finds the stored key
        assertEquals("secret", EncrypterProvider.aesEncryption("aesKey").decrypt(wrapped));

        // tampered cipher text fails the GCM tag check and gives null
        json.put("data", android.util.Base64.encodeToString(new byte[22], android.util.Base64.DEFAULT));
        assertNull(aes.decrypt(json.toString()));

        assertEquals(true, aes.deleteKey());
        assertEquals(false, aes.deleteKey());
        // a new key cannot read what the old one wrote
        assertNull(EncrypterProvider.aesEncryption("aesKey").decrypt(wrapped));
    }

    @Test
    public void rsaRoundTripAndCryptoObject() throws Exception {
        RsaEncrypter rsa = EncrypterProvider.rsaEncryption("rsaKey");
        String encrypted = rsa.encrypt("token-123");
        assertNotNull(encrypted);
        assertEquals("token-123", rsa.decrypt(encrypted));

        // the fingerprint path: decrypt with the cipher of the crypto object
        Cipher cipher = EncrypterProvider.fingerprintEncryption("rsaKey").createCryptoObject().getCipher();
        assertEquals("token-123", rsa.decrypt(encrypted, cipher));

        // more than 190 bytes do not fit one OAEP block
        assertNull(rsa.encrypt(new String(new char[191]).replace('\0', 'x')));
    }

    @Test
    public void cbcTransformMatchesJdkAes() throws Exception {
        byte[] key = "0123456789abcdef0123456789abcdef".getBytes("UTF-8");
        byte[] iv = "fedcba9876543210".getBytes("UTF-8");
        byte[] plain = "thirty-three bytes of plain text!".getBytes("UTF-8");

        byte[] encrypted = CryptoUtils.transform(true, key, iv, plain);
        Cipher jdk = Cipher.getInstance("AES/CBC/PKCS5Padding");
        jdk.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        assertArrayEquals(jdk.doFinal(plain), encrypted);
        assertArrayEquals(plain, CryptoUtils.transform(false, key, iv, encrypted));
    }
}
