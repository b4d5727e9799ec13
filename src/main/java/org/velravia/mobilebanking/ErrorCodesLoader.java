/*
 * Request definition whose results parse into MerchantProfile. It supplies its service name and
 * maps errors through the card controls raw errors resource.
 */
package org.velravia.mobilebanking;

public class ErrorCodesLoader extends ParseableRequest<MerchantProfile> {

    private static final String GET_TENANT = "GetTenant";

    @Override
    public String getServiceName() {
        return Strings.decode(481, "");
    }

    @Override
    public int getErrorsResourceId() {
        return com.pridalia.cardcontrols.R.raw.dma_cardcontrols_errors_gen;
    }
}
