package org.velravia.mobilebanking;

/**
 * Sends the request for the new and active offers again, once it was sent, so that the lists
 * show what fetching an offer's details changed.
 */
public class OfferRefreshHandler {

    public void refresh() {
        NewAndActiveOffersRequest offersRequest = InjectorHolder.getInstanceOrNull(NewAndActiveOffersRequest.class);
        if (offersRequest != null && offersRequest.lastParams != null) {
            offersRequest.refresh();
        }
    }
}
