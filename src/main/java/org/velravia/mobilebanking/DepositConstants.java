/*
 * Shared names for deposit work: event and handler strings for validating and submitting deposits
 * and for deposit history, two amount-bound names, a timeout and two limits. Each string's value
 * is its constant name in lower camel case, so SUBMIT_DEPOSIT is "submitDeposit".
 */
package org.velravia.mobilebanking;

public class DepositConstants {
    public static final String VALIDATE_DEPOSIT = "validateDeposit";
    public static final String HANDLE_VALIDATE_DEPOSIT_COMPLETE = "handleValidateDepositComplete";
    public static final String HANDLE_VALIDATE_DEPOSIT_EXCEPTION = "handleValidateDepositException" ;
    public static final String DEPOSIT_SESSION_OUT = "depositSessionOut";
    public static final String DEPOSIT = "deposit";
    public static final String CLEAR_DEPOSIT = "clearDeposit";

    public static final String MAX_DEPOSIT_AMOUNT = "maxDepositAmount";
    public static final String MIN_DEPOSIT_AMOUNT = "minDepositAmount";

    /**
     * The name gives the unit as seconds.
     */
    public static final int DEPOSIT_TIMEOUT_SECONDS = 30;
    /**
     * Plain ints, so these limits carry no currency or decimal part.
     */
    public static final int DEPOSIT_LIMIT_LOW = 1200;
    public static final int DEPOSIT_LIMIT_HIGH = 1600;



    /**
     * This is an inner class, but its fields are compile-time constants, so they are read as
     * DepositConstants.DepositSubmitEvents.SUBMIT_DEPOSIT without any instance.
     */
    public class DepositSubmitEvents {
        public static final String SUBMIT_DEPOSIT = "submitDeposit";
        public static final String HANDLE_SUBMIT_DEPOSIT_COMPLETE = "handleSubmitDepositComplete";
        public static final String ANSWER_SUBMIT_DEPOSIT_MFA_QUESTION = "answerSubmitDepositMfaQuestion";
        public static final String HANDLE_SUBMIT_DEPOSIT_EXCEPTION = "handleSubmitDepositException";
    }

    /**
     * Names for subscribing to, refreshing and unsubscribing from deposit history, plus its
     * completion and exception handlers.
     */
    public class DepositHistoryEvents {
        public static final String SUBSCRIBE_TO_DEPOSIT_HISTORY = "subscribeToDepositHistory";
        public static final String UNSUBSCRIBE_TO_DEPOSIT_HISTORY = "unsubscribeToDepositHistory";
        public static final String HANDLE_SUBSCRIBE_TO_DEPOSIT_HISTORY_EXCEPTION = "handleSubscribeToDepositHistoryException";
        public static final String REFRESH_DEPOSIT_HISTORY_EVENT = "refreshDepositHistoryEvent";
        public static final String HANDLE_SUBSCRIBE_TO_DEPOSIT_HISTORY_COMPLETE = "handleSubscribeToDepositHistoryComplete";
        public static final String DISPATCH_GET_DEPOSIT_HISTORY_EVENT = "dispatchGetDepositHistoryEvent";
    }


}
