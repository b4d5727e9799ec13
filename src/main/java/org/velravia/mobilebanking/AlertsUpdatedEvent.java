/*
 * Request type parameterized on an OkHttp Response that supplies its remote method name and a raw
 * resource id for error lookup.
 */
package org.velravia.mobilebanking;

import com.squareup.okhttp.Response;

public class AlertsUpdatedEvent extends ParseableRequest<Response> {

    private static final String SERVICE_NAME = "SetCardsAlertsSubscriptions";

    @Override
    public String getMethodName() {
        return StringDecoder.endsWith(2891, "");
    }

    @Override
    public int getErrorResId() {
        return com.pridalia.cardcontrols.R.raw.dma_cardcontrols_errors_gen;
    }
}
