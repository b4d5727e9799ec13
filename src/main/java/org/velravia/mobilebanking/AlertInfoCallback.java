package org.velravia.mobilebanking;

import java.util.Map;

/**
 * Callback of the subscription to the alert info: the user's alert subscriptions.
 */
public interface AlertInfoCallback {

    void handleSubscribeToAlertInfoSuccess(Map<String, Map<String, ?>> alertSubscriptions);

    boolean handleSubscribeToAlertInfoException(ApiException exception);
}
