/*
 * Two-method callback: one receives a NearbyOffersResult, the other receives a ProfileData and
 * returns a boolean.
 */
package org.velravia.mobilebanking;

public interface NearbyOfferHandler {

    void handleGetNearbyOfferSuccess(NearbyOffersResult nearbyOfferResponse);

    boolean handleGetNearbyOfferException(ProfileData exception);
}
