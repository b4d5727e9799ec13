/*
 * Gson maps the single JSON key onDeviceAuthToken into this response, which exposes it only
 * through a getter.
 */
package org.velravia.mobilebanking;

import com.google.gson.annotations.SerializedName;

public class DeviceAuthTokenResponse extends CloneableBase {
    @SerializedName("onDeviceAuthToken")
    private String deviceAuthToken;

    public String getDeviceAuthToken() {
        return this.deviceAuthToken;
    }
}
