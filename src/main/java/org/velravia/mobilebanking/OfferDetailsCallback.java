/*
 * Receives either a list of StoreDetails or an ApiException, and answers the exception with a
 * boolean.
 */
package org.velravia.mobilebanking;

import java.util.ArrayList;

public interface OfferDetailsCallback {
    void handleGetOfferDetailsWithResult(final ArrayList<StoreDetails> arrayList);
    boolean handleGetOfferDetailsException(final ApiException exc);
}
