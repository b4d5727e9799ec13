/*
 * Sets up a BaseRequest when built, giving it the bridge plugin from InjectorHolder, a request id
 * and an operation name.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

public class CordovaBridgeRequest extends BaseRequest {
    public CordovaBridgeRequest() {
        setPlugin(InjectorHolder.getInstanceOrNull(CordovaBridgePlugin.class));
        setRequestId(Strings.endsWith(6, ""));
        setOperation(R$1.startsWith("", 85));
    }
}
