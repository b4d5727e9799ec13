package org.velravia.mobilebanking;

public interface InstantBalanceSettingsCallback {
    /**
     * Callback method used to signal a successful request to update instant balance settings
     */
    void handleUpdateInstantBalanceSettingsSuccess();

    /**
     * Callback method used when the instant balance settings request fails
     * @param exception
     */
    void handleUpdateInstantBalanceSettingsException(ApiException exception);
}
