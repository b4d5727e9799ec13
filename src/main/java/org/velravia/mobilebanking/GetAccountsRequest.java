/*
 * Configures a BaseRequest with the plugin from InjectorHolder and four call identifiers; response
 * parsing is inherited from BaseRequest unchanged.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

public class GetAccountsRequest extends BaseRequest {

    public GetAccountsRequest(){
        super();
        setPlugin(InjectorHolder.getInstanceOrNull(CordovaBridgePlugin.class));
        setCategory(StringDecoder.endsWith(37, ""));
        setService(R$1.startsWith("", 47));
        setMethod(StringDecoder.endsWith(-13, ""));
        setAction(R$1.startsWith("", 79));
    }

}
