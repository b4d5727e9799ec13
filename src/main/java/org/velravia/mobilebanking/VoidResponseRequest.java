/*
 * Sets up a BaseRequest in an instance initializer with the injected PayeeModel and encoded
 * service, operation, endpoint and type strings. Its parser ignores the response and always
 * returns null.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

public class VoidResponseRequest extends BaseRequest {

    {
        setModel(InjectorHolder.getInstanceOrNull(PayeeModel.class));
        setServiceName(R$1.startsWith("", 1325));
        setOperationName(R$1.startsWith("", -9));
        setEndpoint(StringDecoder.endsWith(-6, ""));
        setRequestType(R$1.startsWith("", 193));
    }

    @Override
    public Object parseResultData(ApiResponse response) {
        // return nothing
        return null;
    }
}
