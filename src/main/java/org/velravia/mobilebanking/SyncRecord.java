/*
 * Immutable value holder for three strings, a count, and start and end long values, all set once
 * by the constructor; AppServices.getSyncRecords returns arrays of it.
 */
package org.velravia.mobilebanking;

public final class SyncRecord {

    public final String key;
    public final String value;
    public final String source;
    public final int count;
    public final long startMillis;
    public final long endMillis;

    public SyncRecord(String key, String value, String source, int count, long startMillis, long endMillis) {
        this.key = key;
        this.value = value;
        this.source = source;
        this.count = count;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
