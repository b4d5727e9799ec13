/*
 * Immutable labelled pair of start and end times in milliseconds, stored exactly as given with no
 * ordering check.
 */
package org.velravia.mobilebanking;

public final class TimestampedRange {
    public final String label;
    public final long startMillis;
    public final long endMillis;

    public TimestampedRange(final String label, final long startMillis, final long endMillis) {
        this.label = label;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
