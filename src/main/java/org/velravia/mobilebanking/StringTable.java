package org.velravia.mobilebanking;

/**
 * Hidden-string helper: hands back the string it is given.
 */
public class StringTable {
    public static String endsWith(int key, String s) {
        return s;
    }
}
