package org.velravia.mobilebanking;

public interface NearbyOfferHandler {

    void handleGetNearbyOfferSuccess(NearbyOfferResponse nearbyOfferResponse);

    boolean handleGetNearbyOfferException(ProfileData exception);
}
