package androidx.versionedparcelable;

/**
 * Hidden-string helper: hands back the string it is given.
 */
public class R$1 {
    public static String startsWith(String s, int key) {
        return s;
    }
}
