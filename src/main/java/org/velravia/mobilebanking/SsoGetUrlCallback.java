/*
 * Receives a ServiceResponse on success, or a ProfileData on failure, which it answers with a
 * boolean.
 */
package org.velravia.mobilebanking;

public interface SsoGetUrlCallback {
    boolean handleSsoGetUrlException(ProfileData apiexception);

    void handleSsoGetUrlSuccess(ServiceResponse serviceresponse);
}
