/*
 * Callback pair for a payee subscription: a map of payee summaries on success, or profile data on
 * failure returning a boolean.
 */
package org.velravia.mobilebanking;

import java.util.Map;

public abstract interface PayeesSubscriptionCallback
{
  public abstract void handleSsubscribeToPayeesSuccess(Map<String, AccountSummary> payees);

  public abstract boolean handleSubscribeToPayeesException(ProfileData profileData);
}
