/*
 * Unchecked exception with no message, caught around the transaction amount limit screen's code.
 */
package com.pridalia.cardcontrols.ui.limits;

public class TransactionAmountLimitFragment$Exception extends RuntimeException {
    public TransactionAmountLimitFragment$Exception() {
    }
}
