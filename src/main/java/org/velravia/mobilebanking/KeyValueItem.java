/*
 * Holds an immutable key and value plus a mutable title, subtitle and selected flag.
 */
package org.velravia.mobilebanking;

public final class KeyValueItem {
    public final String key;
    public final String value;
    public String title;
    public String subtitle;
    public boolean selected;

    public KeyValueItem(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
