/*
 * Serializable holder for one page of offers and the cursor that marks that page, filled through
 * setters after the no-argument constructor. Offers stay null until set, and the cursor defaults
 * to 0.
 */
package org.velravia.mobilebanking;

import java.io.Serializable;
import java.util.ArrayList;

public class OffersPage implements PlaceholderMarker, Serializable {
    /**
     * The list is stored and returned as the same reference, so changes made by a caller are seen
     * here.
     */
    private ArrayList<Offer> offers;

    private int pageCursor;

    public OffersPage() {

    }

    public ArrayList<Offer> getOffers() {
        return offers;
    }

    public int getPageCursor() {
        return pageCursor;
    }

    public void setOffers(ArrayList<Offer> offers) {
        try {
            this.offers = offers;
        } catch (DataValidationException e) {

        }
    }

    public void setPageCursor(int pageCursor) {
        try {
            this.pageCursor = pageCursor;
        } catch (DataValidationException e) {

        }
    }
}
