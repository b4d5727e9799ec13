/*
 * Receives offer results, or an ApiException; the boolean reports whether it was handled.
 */
package org.velravia.mobilebanking;

public interface OffersCallback {
    public void handleDCMGetOffers( OrientationOffers offers);
    public boolean handleDCMGetOffersException( ApiException exception );

}
