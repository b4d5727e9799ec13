/*
 * Configures a request for instant balance settings and turns its response into an
 * InstantBalanceSettings object. The constructor fixes the payee model, path, method, timeout and
 * header. The two accessors read the inherited settings field, cast to InstantBalanceSettings.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.util.Set;

public class InstantBalanceResponseParser extends BaseRequest {

    public InstantBalanceResponseParser() {
        setPayeeModel(InjectorHolder.getInstanceOrNull(PayeeModel.class));
        setPath(R$1.startsWith("", 2537));
        setMethod(StringDecoder.endsWith(113, ""));
        setTimeout(StringDecoder.endsWith(533, ""));
        setHeader(R$1.startsWith("", 6));
    }

    /**
     * Returns null here, and false from isInstantBalanceEnabled, only when the settings call
     * throws ProcessingRuntimeException.
     */
    public Set<String> getInstantBalanceAccountNumbers() {
        try {
            return ((InstantBalanceSettings) settings).getInstantBalanceAccountNumbers();
        } catch (ProcessingRuntimeException er) {
            return null;
        }
    }

    public boolean isInstantBalanceEnabled() {
        try {
            return ((InstantBalanceSettings) settings).isInstantBalanceEnabled();
        } catch (ProcessingRuntimeException er) {
            return false;
        }
    }

    @Override
    public Object parseResultData(ResponseData m) {
        try {
            return new InstantBalanceSettings(m.getContent());
        } catch (ProcessingRuntimeException ol) {
            return null;
        }
    }
}
