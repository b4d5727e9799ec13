package org.velravia.mobilebanking;

import java.util.Date;

/**
 * The outcome of an operation at a given time: succeeded, failed, or neither while it runs.
 */
public final class OperationResult {
    public static final int RUNNING = 0;
    public static final int SUCCEEDED = 1;
    public static final int FAILED = 2;

    private final int state;
    private final Date date;

    public OperationResult(int state, Date date) {
        this.state = state;
        this.date = date;
    }

    public boolean isSucceeded() {
        return state == SUCCEEDED;
    }

    public boolean isFailed() {
        return state == FAILED;
    }

    public Date getDate() {
        return date;
    }
}
