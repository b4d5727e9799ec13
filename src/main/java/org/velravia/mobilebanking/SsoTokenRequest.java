/*
 * Request whose status is the HTTP response code and whose error texts come from a card-controls
 * raw resource.
 */
package org.velravia.mobilebanking;

/**
 * Request that retrieves an SSO token.
 */
public class SsoTokenRequest extends ParseableRequest<SsoPayload> {
    private static final String OPERATION_NAME = "GetSSOToken";

    @Override
    public int getStatusCode() {
        // Stays 0 when getResponse().code() throws MobileBankingErrorS.
        int httpCode = 0;
        try {
            httpCode = getResponse().code();
        } catch (MobileBankingErrorS e) {
        }

        return httpCode;
    }

    @Override
    public int getErrorResId() {
        // Error messages for this request are looked up in this raw resource.
        return com.pridalia.cardcontrols.R.raw.dma_cardcontrols_errors_gen;
    }

    @Override
    public String getOperationName() {
        return ww.endsWith(-83, "");
    }
}
