package org.velravia.mobilebanking;

/**
 * Callback of the request for the offers summary.
 */
public interface OffersSummaryCallback {

    void handleGetOffersSummarySuccess();

    boolean handleGetOffersSummaryException(ProfileData profileData);
}
