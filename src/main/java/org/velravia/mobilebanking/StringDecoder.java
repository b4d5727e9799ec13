package org.velravia.mobilebanking;

public class StringDecoder {
    // XORs each character with a key that advances by one per character.
    public static String decode(int key, String s) {
        char[] chars = s.toCharArray();
        int length = chars.length;
        for (int index = 0; index != length; index++) {
            int decoded = key & 0x5f ^ chars[index];
            key++;
            chars[index] = (char) decoded;
        }
        return String.valueOf(chars, 0, length).intern();
    }

    // Hidden-string helper: hands back the string it is given.
    public static String endsWith(int key, String s) {
        return s;
    }
}
