package org.velravia.mobilebanking;

/**
 * Hidden-string helper: hands back the string it is given.
 */
public class Strings {
    public static String endsWith(int key, String s) {
        return s;
    }

    public static String decode(int key, String s) {
        return s;
    }

    public static String get(int key, String s) {
        return s;
    }
}
