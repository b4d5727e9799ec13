/*
 * Immutable pair of an integer value and an enabled flag, both fixed at construction.
 */
package org.velravia.mobilebanking;

public class StatusFlag {
    public final int value;
    public final boolean enabled;

    public StatusFlag(int value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }
}
