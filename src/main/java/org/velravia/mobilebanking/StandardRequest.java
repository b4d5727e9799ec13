/*
 * Request configured entirely in its constructor, with a service taken from the injector (or null)
 * and result parsing inherited from BaseRequest.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

public class StandardRequest extends BaseRequest {

    public StandardRequest() {
        setService(InjectorHolder.getInstanceOrNull(CordovaBridgePlugin.class));
        setClassName(R$1.startsWith("",52));
        setAction(R$1.startsWith("",82));
        setEndpoint(Strings.decode(-102,""));
        setOperation(R$1.startsWith("",78));
    }
}
