/*
 * Success receives subscriptions keyed by string; failure receives ProfileData and returns a
 * boolean.
 */
package org.velravia.mobilebanking;

import java.util.Map;

public interface SubscribeToBillsCallback {

    void handleSubscribeToBillsSuccess(Map<String, BillSummary> subcriptions);
    
    boolean handleSubscribeToBillsException(ProfileData eventData);
    
}
