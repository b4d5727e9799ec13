/*
 * Callback for a bills-by-payee subscription: a payee list on success, or an ApiException on
 * failure.
 */
package org.velravia.mobilebanking;

import java.util.ArrayList;

public interface BillsByPayeeCallback {

    void handleSubscribeToBillsByPayeeSuccess(ArrayList<AccountSummary> payees);
    boolean handleSubscribeToBillsByPayeeException(ApiException e);
}
