/*
 * Configures a BaseRequest entirely in its constructor: the token comes from the injector's
 * PayeeModel lookup, and the base URL, session element, resolved URL and service name come from
 * StringDecoder.endsWith and R$1.startsWith calls. sessionId is a public field that also has a
 * setter.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

public class DepositServiceConfig extends BaseRequest {
    public DepositServiceConfig() {

        setToken(InjectorHolder.getInstanceOrNull(PayeeModel.class));
        setBaseUrl(R$1.startsWith("", 1995));
        setSessionElement(StringDecoder.endsWith(-55, ""));
        setResolvedUrl(R$1.startsWith("", 1));
        setServiceName(StringDecoder.endsWith(-7, ""));
    }

    /** The session the request belongs to. */
    public String sessionId;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
