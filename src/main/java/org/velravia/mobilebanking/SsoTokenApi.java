package org.velravia.mobilebanking;

import com.pridalia.restclient.http.GET;
import com.pridalia.restclient.http.Path;
import com.pridalia.restclient.http.ResponseEvent;

/**
 * This makes a GET call to fetch the Sso token
 */
public interface SsoTokenApi {
    String SSO_TOKEN_PATH = "api/cardcontrols/extension/ssoToken/{ssotoken}";
    @GET(SSO_TOKEN_PATH)
    @ResponseEvent(SsoTokenRequest.class)
    void fetchSsoToken(@Path("ssotoken") String deviceConfig);

}
