/*
 * Receives the outcome of an alert history subscription: a ListResult on success, or a ProfileData
 * error.
 */
package org.velravia.mobilebanking;

public interface AlertHistoryCallback
{
   void handleSubscribeToAlertHistorySuccess(ListResult alertsList);

   boolean handleSubscribeToAlertHistoryException(ProfileData serviceError);
}
