/*
 * Request preset with a class name, action, endpoint and operation, which parses every response to
 * null.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

public class LookupRequest extends BaseRequest {

    public LookupRequest(){
        // The service is null if the injector holder has not been populated yet.
        setService(InjectorHolder.getInstanceOrNull(CordovaBridgePlugin.class));
        setClassName(R$1.startsWith("",7));
        setAction(R$1.startsWith("",196));
        setEndpoint(Strings.decode(20,""));
        setOperation(Strings.decode(507,""));
    }

    @Override
    public Object parseResultData(ResponseData request) {
        return null;
    }
}
