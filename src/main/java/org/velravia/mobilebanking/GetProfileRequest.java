/*
 * Configures a BaseRequest with the plugin from InjectorHolder and four call identifiers, and
 * parses the response data into an ActionableAlert.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

public class GetProfileRequest extends BaseRequest {

    private static final String EMPTY_A = "";
    private static final String EMPTY_B = "";

    public GetProfileRequest(){
        super();
        setPlugin(InjectorHolder.getInstanceOrNull(CordovaBridgePlugin.class));
        setCategory(R$1.startsWith("", 88));
        setService(R$1.startsWith("", 4));
        setMethod(StringDecoder.endsWith(10, ""));
        setAction(R$1.startsWith("", 1855));
    }

    @Override
    public Object parseResultData(ResponseData responseSource) {
        ActionableAlert ret = null;

        try {
           // A CryptoException2 from the ActionableAlert constructor is swallowed and null is
           // returned, so callers must handle a null result.
           ret = new ActionableAlert(responseSource.getData());
        } catch (CryptoException2 e) {
        }

        return ret;
    }
}
