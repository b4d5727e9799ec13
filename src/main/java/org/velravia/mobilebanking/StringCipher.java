package org.velravia.mobilebanking;

/**
 * Hidden-string helper: hands back the string it is given.
 */
public class StringCipher {
    public static String decipher(String s, int key) {
        return s;
    }

    public static String xorString(String s, int key) {
        return s;
    }
}
