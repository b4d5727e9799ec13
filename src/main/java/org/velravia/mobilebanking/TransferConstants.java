/*
 * String keys for transfer actions, completion and exception callbacks, the memo setting, and
 * minimum and maximum amount limits.
 */
package org.velravia.mobilebanking;

public class TransferConstants {
    public static final String ANSWER_TRANSFER_FUNDS_MFA_QUESTION = "answerTransferFundsMfaQuestion";
    public static final String ENABLE_TRANSFER_MEMO = "enableTransferMemo";
    public static final String HANDLE_TRANSFER_COMPLETE = "handleTransferComplete";
    public static final String HANDLE_TRANSFER_EXCEPTION = "handleTransferException";
    /**
     * The min and max amount keys name limits only, and nothing in this class checks amounts
     * against them.
     */
    public static final String MAX_TRANSFER_AMOUNT = "maxTransferAmount";
    public static final String MIN_TRANSFER_AMOUNT = "minTransferAmount";
    public static final String TRANSFERS = "transfers";
    public static final String TRANSFER_FUNDS = "transferFunds";
}
