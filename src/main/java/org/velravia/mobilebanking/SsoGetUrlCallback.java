package org.velravia.mobilebanking;

public interface SsoGetUrlCallback {
    boolean handleSsoGetUrlException(ApiException apiexception);

    void handleSsoGetUrlSuccess(ServiceResponse serviceresponse);
}
