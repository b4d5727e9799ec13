package org.velravia.mobilebanking;

public interface SessionStore {

    void storeAccount(final String payload);

    JsonPayloadHolder loadAccount(final String accountId);

    String getSettingKey();

    boolean verifySetting(final String serverSignatureThumbprint, final ConnectionListener connectionListener);

    void setCallback(final JsonMapper callback);

    JsonMapper getCallback();
}
