/*
 * Configures a BaseRequest for one service operation and turns its reply into a
 * MobileDepositDetails.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import com.google.inject.Inject;

public class OfferDetailsRequest extends BaseRequest {
    @Inject
    public OfferDetailsRequest() {
        // The data model is whatever getInstanceOrNull returns for PayeeModel, which may be null.
        setDataModel(InjectorHolder.getInstanceOrNull(PayeeModel.class));
        setServiceName(StringTable.endsWith(529, ""));
        setServiceVersion(StringTable.endsWith(3, ""));
        setOperation(StringTable.endsWith(297, ""));
        setResultElement(R$1.startsWith("", 1239));
        setHttpMethod(R$1.startsWith("", 6));
    }

    @Override
    public Object parseResultData(ResponseData responseData) {
        // An available OfferRefreshHandler is refreshed before the payload is wrapped. Without
        // one, parsing still proceeds.
        OfferRefreshHandler offerRefreshHandler = InjectorHolder.getInstanceOrNull(OfferRefreshHandler.class);
        if (offerRefreshHandler != null) {
            offerRefreshHandler.refresh();
        }
        return new MobileDepositDetails(responseData.getPayload());
    }
}
