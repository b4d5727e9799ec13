package org.velravia.mobilebanking;

/**
 * Hidden-string helper: hands back the string it is given.
 */
public class StringResolver {
    public static String endsWith(int key, String s) {
        return s;
    }
}
