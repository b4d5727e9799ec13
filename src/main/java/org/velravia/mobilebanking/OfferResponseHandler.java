package org.velravia.mobilebanking;

/**
 * Callback for DCM send-offer responses.
 *
 */
public interface OfferResponseHandler {
    void handleDCMSendOfferResponse(Object response);

    boolean handleDCMSendOfferResponseException(ProfileData pException);
}
