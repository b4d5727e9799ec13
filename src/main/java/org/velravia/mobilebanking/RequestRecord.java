/*
 * Value holder built once per request; all four fields are final and the getters return them
 * unchanged.
 */
package org.velravia.mobilebanking;

import java.util.Hashtable;

/**
 * Holds a request's context, callback and parameters together with its creation time.
 */
public class RequestRecord {
    private final Uuid authContext;
    private final TransactionDetails callback;
    /**
     * Kept by reference, so later changes to the caller's table show through getParams.
     */
    private final Hashtable params;
    private final long timestamp;

    public RequestRecord(Uuid authContext, TransactionDetails callback, Hashtable params) {
        this.authContext = authContext;
        this.callback = callback;
        this.params = params;
        // Wall-clock milliseconds at construction; the system clock can be reset, so the gap
        // between two records' timestamps can be off or negative.
        this.timestamp = System.currentTimeMillis();
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Hashtable getParams() {
        return params;
    }

    public Uuid getAuthContext() {
        return authContext;
    }

    public TransactionDetails getCallback() {
        return callback;
    }
}
