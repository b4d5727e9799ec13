/*
 * Callback with a success method and an ApiException handler that returns a boolean.
 */
package org.velravia.mobilebanking;

public interface DisplayOptions {
    boolean handleCourtesyPayUpdateException(ApiException exception);

    void handleCourtesyPayUpdateSuccess();
}
