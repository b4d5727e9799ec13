/*
 * Request whose constructor fixes its plugin, class name, argument, resource name, target and
 * namespace, and which can append a pin to outgoing parameters. Parsing refreshes RemoteConfig
 * when one is injected, then wraps the response data in a PrincipalPaymentReceipt.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import com.google.inject.Inject;

import org.json.JSONException;

public class ProfileResultParser extends BaseRequest {
    /**
     * Guice field injection may set this value, and setPin overwrites it.
     */
    @Inject
    private String pin;

    /**
     * The value passed along with the next request, after its other parameters.
     */
    public void setPin(String pin) {
        this.pin = pin;
    }

    @Override
    public void dispatchWithParams(org.json.JSONArray params) {
        // A null pin adds nothing to the parameters.
        if (pin != null) {
            params.put(pin);
        }
        super.dispatchWithParams(params);
    }

    public ProfileResultParser(CordovaBridgePlugin cordovaBridgePlugin) {
        setPlugin(cordovaBridgePlugin);
        setClassName(R$1.startsWith("", 81));
        setArgument(StringDecoder.decode(99, ""));
        setResourceName(StringDecoder.decode(63, ""));
        setTarget(R$1.startsWith("", 799));
        setNamespace(StringDecoder.decode(25, ""));
    }

    @Override
    public Object parseResultData(ResponseData responseData) {
        PrincipalPaymentReceipt principalPaymentReceipt = null;
        // Null data gives a null result without touching RemoteConfig.
        if (responseData.getData() != null) {
            try {
                RemoteConfig remoteConfig = InjectorHolder.getInstanceOrNull(RemoteConfig.class);
                if (remoteConfig != null) {
                    remoteConfig.refresh();
                }
                // A JSONException from this constructor leaves the result null even though
                // RemoteConfig has already been refreshed.
                principalPaymentReceipt = new PrincipalPaymentReceipt(responseData.getData());
            } catch (JSONException unused) {
            }
        }
        return principalPaymentReceipt;
    }
}
