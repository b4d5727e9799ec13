package org.velravia.mobilebanking;

/**
 * Callback of the request for the instant balance settings.
 */
public interface SettingsListener {

    void handleRetrieveInstantBalanceSettingsSuccess(InstantBalanceSettings settings);

    void handleRetrieveInstantBalanceSettingsException(ProfileData profileData);
}
