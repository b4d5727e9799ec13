/*
 * Contract for storing a setting payload, loading an account by id, verifying a setting against a
 * server signature thumbprint, and holding a JsonMapper callback.
 */
package org.velravia.mobilebanking;

public interface SessionStore {

    void storeSetting(final String payload);

    JsonPayloadHolder loadAccount(final String accountId);

    String getSettingKey();

    boolean verifySetting(final String serverSignatureThumbprint, final SessionCallback connectionListener);

    void setCallback(final JsonMapper callback);

    JsonMapper getCallback();
}
