package org.velravia.mobilebanking;

import java.util.ArrayList;

/**
 * The offers found near a location, each with its merchant's locations.
 */
public class NearbyOffersResult {
    private final ArrayList<Offer> offers;

    public NearbyOffersResult(ArrayList<Offer> offers) {
        this.offers = offers;
    }
}
