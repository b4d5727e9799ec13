/*
 * Request whose result is parsed into a list of CardAlert; it supplies ParseableRequest with a raw
 * resource id and an operation name.
 */
package org.velravia.mobilebanking;

import java.util.List;

public class CardAlertsRequest extends ParseableRequest<List<CardAlert>> {
    private static final String CARD_ALERTS_OPERATION = "GetCardsAlertsSubscriptions";

    @Override
    public int getRawResId() {
        return com.pridalia.cardcontrols.R.raw.dma_cardcontrols_errors_gen;
    }

    @Override
    public String getOperationName() {
        return StringDecoder.decode(4, "");
    }
}
