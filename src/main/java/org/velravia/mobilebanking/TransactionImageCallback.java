/*
 * Reports either a list of MobileCheckDeposit results or an ApiException, each paired with a
 * string argument.
 */
package org.velravia.mobilebanking;

import java.util.ArrayList;

public interface TransactionImageCallback {
    boolean handleGetTransactionImageException(final String str, final ApiException exc);
    void handleGetTransactionImageComplete(final String str, final ArrayList<MobileCheckDeposit> arrayList);
}
