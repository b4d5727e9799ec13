package org.velravia.mobilebanking;

import com.pridalia.restclient.http.DELETE;
import com.pridalia.restclient.http.POST;
import com.pridalia.restclient.http.ResponseEvent;

/**
 * Registers this device for fingerprint login, which hands out the on-device auth token, and
 * removes the registration again.
 */
public interface TouchIdApi {

    String REGISTRATION_PATH = "api/mobile/touchid/registration";

    @POST(REGISTRATION_PATH)
    @ResponseEvent(TouchIdErrorCatalog.class)
    void register();

    @DELETE(REGISTRATION_PATH)
    @ResponseEvent(TouchIdDeRegistrationErrors.class)
    void deregister();
}
