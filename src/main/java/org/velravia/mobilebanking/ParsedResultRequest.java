/*
 * Request aimed at ActivityDataHandler through a CordovaPluginExecutor service, which passes each
 * response's data through unchanged as its result.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

public class ParsedResultRequest extends ResultParserBase {

    public ParsedResultRequest() {
        // The service is null if no injector exists when this request is constructed.
        setService(InjectorHolder.getInstanceOrNull(CordovaPluginExecutor.class));
        setClassName(ActivityDataHandler.class.getName());
        setAction(Strings.decode(22,""));
        setEndpoint(Strings.decode(172,""));
        setOperation(R$1.startsWith("",-20));
    }

    @Override
    public Object parseResultData(ResponseData request) {
        return request.getData();
    }
}
