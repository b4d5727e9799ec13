/*
 * Callback for a transaction search: it receives the result list, or an ApiException that it
 * answers with a boolean.
 */
package org.velravia.mobilebanking;

import java.util.ArrayList;

public interface TransactionSearchListener {

    void handleSearchTransactionsSuccess(ArrayList<Transaction> transactionArrayList);

    boolean handleSearchTransactionsException(ApiException error);
}
