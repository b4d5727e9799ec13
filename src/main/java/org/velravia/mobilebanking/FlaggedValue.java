/*
 * Pairs a fixed key and value with a mutable flag that starts false. Only the flag can change
 * after construction, and only through setFlagged.
 */
package org.velravia.mobilebanking;

public class FlaggedValue {
    private final String key;
    private boolean flagged;
    private final String value;

    public String getValue() {
        return this.value;
    }

    public void setFlagged(boolean flagged) {
        try {
            this.flagged = flagged;
        } catch (DeviceRuntimeException3 e) {

        }
    }

    public boolean isFlagged() {
        return this.flagged;
    }

    public String getKey() {
        return this.key;
    }

    public FlaggedValue(String key, String value) {
        this.key = key;
        this.flagged = false;
        this.value = value;
    }
}
