/*
 * ParseableRequest for a DeviceAuthTokenResponse that points to a raw errors resource and returns
 * an encoded request name.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

public class TouchIdErrorCatalog extends ParseableRequest<DeviceAuthTokenResponse> {

    private static final String REGISTRATION_TAG = "TouchIdRegistration";

    @Override
    public int getErrorsResource() {
        return com.pridalia.touchid.R.raw.dma_touchid_errors_gen;
    }

    @Override
    public String getRequestName() { return R$1.startsWith("", -95); }
}
