/*
 * Sets up a request for account details and turns the response's result object into a ContentItem.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

public class AccountDetailRequest extends BaseRequest {

    /**
     * Takes the bridge plugin from InjectorHolder, then sets the service name, action name, path
     * and key from decoded constants.
     */
    public AccountDetailRequest() {
        super.setPlugin(InjectorHolder.
                getInstanceOrNull(CordovaBridgePlugin.class));

        super.setServiceName(
                R$1
                        .startsWith("", 1));
        super.setActionName(
                StringDecoder
                        .endsWith(172, ""));
        super.setPath(
                R$1
                        .startsWith("", 783));
        super.setKey(StringDecoder
                .endsWith(-10, ""));
    }

    @Override
    public Object parseResultData(ResponseData response) {

        // Stays null, and null is returned, when the ContentItem constructor throws
        // TransferRuntimeException7.
        ContentItem acctItem = null;
        try {
            acctItem = new ContentItem(response.getResultObject());
        } catch (TransferRuntimeException7 e) {
        }

        return acctItem;
    }

}
