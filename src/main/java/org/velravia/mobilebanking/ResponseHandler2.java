package org.velravia.mobilebanking;

/**
 * Receives the failure of a request sent through {@link SessionRequestSender}.
 */
public interface ResponseHandler2 {

    void onError(Exception exception);

    default void onFailure(Exception exception) {
        onError(exception);
    }

    default void handleError(Exception exception) {
        onError(exception);
    }
}
