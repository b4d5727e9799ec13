package org.velravia.mobilebanking;

/**
 * Turns a text into its cipher text and back.
 */
public interface TextCipher {
    String encrypt(String text) throws CipherException;

    String decrypt(String text) throws CipherException;
}
