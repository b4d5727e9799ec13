/*
 * Groups string constants naming operations, events and their success and failure handlers, one
 * nested class per payment feature, with top-level keys for amount limits and the payment list.
 */
package org.velravia.mobilebanking;

public class PaymentKeys {

    /**
     * As static final String constants, these values are copied into calling classes at compile
     * time, so changing a value means recompiling every class that uses it.
     */
    public static final String minPopPaymentAmountKey = "minPopPaymentAmount";
    public static final String minPaymentAmountKey = "minPaymentAmount";
    public static final String maxPaymentAmountKey = "maxPaymentAmount";
    public static final String paymentsKey = "payments";
    public static final String maxPopPaymentAmountKey = "maxPopPaymentAmount";

    /**
     * The inner classes are not static, but their constants are read through the class name
     * without any PaymentKeys instance; cancelSuccessHandler and cancelExceptionHandler hold the
     * same strings as the method names in CancelPendingPaymentListener.
     */
    public class CancelPendingPaymentKeys {
        public static final String cancelSuccessHandler = "handleCancelPendingPaymentSuccess";
        public static final String answerMfaForCancel = "answerMfaForCancelPendingPayment";
        public static final String cancelExceptionHandler = "handleCancelPendingPaymentException";
        public static final String cancelPendingPayment = "cancelPendingPayment";
    }

    /**
     * Mirrors the cancel group: the operation, its MFA answer step, and success and failure
     * handlers.
     */
    public class ModifyPendingPaymentKeys {
        public static final String answerMfaForModify = "answerMfaForModifyPendingPayment";
        public static final String modifySuccessHandler = "handleModifyPendingPaymentSuccess";
        public static final String modifyPendingPayment = "modifyPendingPayment";
        public static final String modifyExceptionHandler = "handleModifyPendingPaymentException";
    }

    /**
     * Subscription operations plus the event name used to request a refresh of pending payments.
     */
    public class PendingPaymentsSubscriptionKeys {
        public static final String subscribePendingPayments = "subscribeToPendingPaymentsWithParams";
        public static final String subscribePendingExceptionHandler = "handleSubscribeToPendingPaymentsException";
        public static final String subscribePendingSuccessHandler = "handleSubscribeToPendingPaymentsSuccess";
        public static final String unsubscribePendingPayments = "unsubscribeToPendingPayments";
        public static final String refreshPendingPaymentsEvent = "refreshPendingPaymentsEvent";
    }

    /**
     * Validation has no MFA step here; its failure key is an error handler rather than an
     * exception handler.
     */
    public class ValidatePayeeKeys {
        public static final String validatePayeeErrorHandler = "handleValidatePayeePaymentError";
        public static final String validatePayeePayment = "validatePayeePayment";
        public static final String validatePayeeSuccessHandler = "handleValidatePayeePaymentSuccess";
    }

    /**
     * One operation for receiving an incoming payment and its two handlers.
     */
    public class IncomingPopKeys {
        public static final String receivePopPayment = "receivePopPayment";
        public static final String receivePopExceptionHandler = "handleReceiveIncomingPopPaymentException";
        public static final String receivePopHandler = "handleReceiveIncomingPopPayment";
    }

    /**
     * Subscription pair, dispatch and refresh events, and the handlers for fetched incoming
     * payments.
     */
    public class IncomingPersonalPaymentsKeys {
        public static final String refreshIncomingPersonalPaymentsEvent = "refreshIncomingPersonalPaymentsEvent";
        public static final String getIncomingPopExceptionHandler = "handleGetIncomingPopPaymentsException";
        public static final String unsubscribeIncomingPersonalPayments = "unsubscribeToIncomingPersonalPayments";
        public static final String getIncomingPopHandler = "handleGetIncomingPopPayments";
        public static final String dispatchIncomingPersonalPaymentsEvent = "dispatchGetIncomingPersonalPaymentsEvent";
        public static final String subscribeIncomingPersonalPayments = "subscribeToIncomingPersonalPayments";
    }

    /**
     * Single lookup operation with one success and one exception handler.
     */
    public class EarliestPaymentDateKeys {
        public static final String earliestDateSuccessHandler = "handleEarliestPaymentDateSuccess";
        public static final String getEarliestPaymentDate = "getEarliestPaymentDate";
        public static final String earliestDateExceptionHandler = "handleEarliestPaymentDateException";
    }

    /**
     * Payment creation, including the MFA answer step that follows it.
     */
    public class MakePayeePaymentKeys {
        public static final String makePayeePayment = "makePayeePayment";
        public static final String makePaymentSuccessHandler = "handleMakePaymentSuccess";
        public static final String answerMfaForMakePayeePayment = "answerMfaForMakePayeePayment";
        public static final String makePaymentExceptionHandler = "handleMakePaymentException";
    }

    /**
     * Subscription pair, refresh event, and handlers whose names refer to payees and bills
     * together.
     */
    public class BillsByPayeeKeys {
        public static final String subscribeBillsByPayee = "subscribeToBillsByPayee";
        public static final String unsubscribeBillsByPayee = "unsubscribeToBillsByPayee";
        public static final String subscribePayeesAndBillsHandler = "handleSubscribeToPayeesAndBills";
        public static final String refreshBillsByPayeeEvent = "refreshBillsByPayeeEvent";
        public static final String subscribePayeesAndBillsExceptionHandler = "handleSubscribeToPayeesAndBillsException";
    }

    /**
     * subscribeBillsExceptionHandler holds the same string as
     * BillsKeys.subscribeBillsErrorHandler, so the two cannot be told apart by value.
     */
    public class PayeesKeys {
        public static final String subscribePayees = "subscribeToPayees";
        public static final String subscribeBillsExceptionHandler = "handleSubscribeToBillsException";
        public static final String subscribePayeesSuccessHandler = "handleSsubscribeToPayeesSuccess";
        public static final String unsubscribePayees = "unsubscribeToPayees";
    }

    /**
     * Subscription pair for bills with its success and error handlers.
     */
    public class BillsKeys {
        public static final String subscribeBillsSuccessHandler = "handleSubscribeToBillsSuccess";
        public static final String unsubscribeBills = "unsubscribeToBills";
        public static final String subscribeBillsErrorHandler = "handleSubscribeToBillsException";
        public static final String subscribeBills = "subscribeToBills";
    }
}
