package org.velravia.mobilebanking;

/**
 * Callback interface for handling online banking service requests that feature offers
 */
public interface ActiveOfferCallback {

    /**
     * Method receives the notification for a successful service request.
     *
     * @param data JSON-formatted data string containing server response
     */
    void handleActiveOfferWithResult(String data);

    /**
     * Method receives the notification of an error from the service request.
     *
     * @param ex Exception object containing error details from the server
     * @return true when the exception handling is completed, false if caller should continue handling.
     */
    boolean handleActiveOfferException(ApiException ex);
}
