package org.velravia.mobilebanking;

/**
 * What an account list is filtered by: each value stands for one of the account's permissions.
 */
public enum AccountFilterType {
    TRANSFER_IN,
    TRANSFER_OUT,
    MAKE_PAYMENT,
    BILL_PAY,
    POP_PAYMENT,
    MAKE_RDC,
    SHOW_BALANCE,
    SHOW_STATEMENT
}
