/*
 * Request that yields a list of CardDetails2, supplying an operation label from a string helper
 * and this feature's generated error resource for error lookup.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.util.List;

/**
 * Defines the get cards request.
 */
public class GetCardsRequest extends ParseableRequest<List<CardDetails2>> {
    private static final String requestName = "GetCards";

    public GetCardsRequest() {}

    @Override
    public String getOperationLabel() {
        return R$1.startsWith("", 7);
    }

    @Override
    public int getErrorResourceId() {
        return com.pridalia.cardcontrols.R.raw.dma_cardcontrols_errors_gen;
    }
}
