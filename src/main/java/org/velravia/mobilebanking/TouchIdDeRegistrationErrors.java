package org.velravia.mobilebanking;

/**
 * Wrapper class for handling resource parsing for deregistration error codes.
 */
public class TouchIdDeRegistrationErrors extends ParseableRequest<DeviceAuthTokenResponse>{

    private static final String TAG = "TouchIdDeRegistration";

    @Override
    public String getResourceName() {
        return StringDecoder.endsWith(48, "");
    }

    @Override
    public int getRawResourceId() {
        return com.pridalia.touchid.R.raw.dma_touchid_errors_gen;
    }
}
