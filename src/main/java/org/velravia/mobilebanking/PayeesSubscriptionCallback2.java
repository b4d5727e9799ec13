/*
 * Receives payees and bills as a map keyed by String, or a ProfileData error on failure.
 */
package org.velravia.mobilebanking;

import java.util.Map;

public interface PayeesSubscriptionCallback2 {
    void handleSubscribeToPayeesAndBills(Map<String, AccountSummary> payeesList);
    boolean handleSubscribeToPayeesAndBillsException(ProfileData serviceError);
}
