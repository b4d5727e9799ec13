package org.velravia.mobilebanking;

/**
 * Callback for boolean result
 */
public interface BooleanCallback {

    /**
     * Boolean result
     */
    void onResult(boolean isSuccess);
}
