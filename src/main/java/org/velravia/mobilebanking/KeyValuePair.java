package org.velravia.mobilebanking;

/**
 * {@code KeyValuePair} is a simple container for a key and a value.
 */
public final class KeyValuePair {

    /**
     * The key of this key/value pair.
     */
    public final String key;
    /**
     * The value of this key/value pair.
     */
    public final String value;

    /**
     * Creates a {@code KeyValuePair} from the given key and value.
     *
     * @param k the key.
     * @param v the value.
     */
    public KeyValuePair(String k, String v) {
        super();
        this.key = k;
        this.value = v;
    }

}
