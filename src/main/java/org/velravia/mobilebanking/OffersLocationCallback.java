package org.velravia.mobilebanking;

public interface OffersLocationCallback {

    /**
     * handleGetOffersByLocation - This callback method handles the successful return of the offers
     *
     * @param offers
     */
    void handleGetOffersByLocation(String offers);

    /**
     * handleGetOffersByLocationException - This callback method handles a failed request for the offers
     *
     * @param exception
     */
    boolean handleGetOffersByLocationException(ApiException exception);
}
