/*
 * Callback for deleting one alert subscription and for receiving success or an ApiException after
 * subscriptions are set.
 */
package org.velravia.mobilebanking;

import java.util.Map;

public interface AlertSubscriptionCallback {
  
  public abstract void deleteAlertSubscription(AlertSubscription alertSubscription);
  public abstract boolean handleSetAlertSubscriptionsException(ApiException ex);
  public abstract void handleSetAlertSubscriptionsSuccess(Map<String, Map<String, ?>> flattenedSubscriptions);
}
