/*
 * Configures a request whose resource name comes from the injector lookup for CordovaBridgePlugin,
 * with HTTP method and content type from string helpers.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

/**
 * Request configured for the {@link CordovaBridgePlugin} resource.
 */
public class CordovaBridgePluginRequest extends BaseRequest {
    
    public CordovaBridgePluginRequest() {
        setResourceName(InjectorHolder.getInstanceOrNull(CordovaBridgePlugin.class));
        setHttpMethod(Strings.endsWith(4, ""));
        setContentType(R$1.startsWith("", 3));
    }
}
