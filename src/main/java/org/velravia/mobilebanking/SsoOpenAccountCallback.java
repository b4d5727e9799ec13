/*
 * Receives a URL string on success, or a ProfileData on failure, which it answers with a boolean.
 */
package org.velravia.mobilebanking;

public interface SsoOpenAccountCallback {
    void handleSsoGetOpenAccountSuccess(String url);
    boolean handleSsoOpenAccountException(ProfileData apiexception);
}
