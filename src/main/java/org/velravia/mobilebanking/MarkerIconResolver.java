package org.velravia.mobilebanking;

/**
 * Picks the map marker of an offer's store: one for activated offers, another for the rest.
 */
public class MarkerIconResolver {

    public static int getMarkerIconResId(Offer offer) {
        if (offer != null && Offer.STATUS_ACTIVE.equalsIgnoreCase(offer.offerState)) {
            return R.drawable.mfo_marker_active;
        }
        return R.drawable.mfo_marker_inactive;
    }
}
