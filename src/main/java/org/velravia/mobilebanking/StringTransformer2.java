/*
 * Wraps a TextCipher so that encrypt and decrypt return null instead of raising CipherException.
 */
package org.velravia.mobilebanking;

public class StringTransformer2 {
    public TextCipher cipher;

    public StringTransformer2(TextCipher cipher) {
        this.cipher = cipher;
    }

    public String encrypt(String text) {
        String str = null;
        try {
            str = this.cipher.encrypt(text);
        } catch (CipherException e) {
        }
        // A null result means the cipher failed, so callers must check for it before use.
        return str;
    }

    public String decrypt(String text) {
        String str = null;
        try {
            str = this.cipher.decrypt(text);
        } catch (CipherException e) {
        }
        return str;
    }
}
