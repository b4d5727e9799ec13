/*
 * Holds plain string constants: top-level status values, a lower-case collection name, and nested
 * classes that each name an action together with its success and exception handler names. Every
 * member is a compile-time constant, so uses are inlined where they are read and the nested
 * classes never need instances.
 */
package org.velravia.mobilebanking;

public class PaymentStatusCodes {

    public static final String MFA_REQUIRED_NOT_ENROLLED = "MfaRequiredButNotEnrolled";
    public static final String REGISTERED = "Registered";
    /**
     * UNKNOWN_STATUS and UNKNOWN hold the same text, so either constant matches the same value.
     */
    public static final String UNKNOWN_STATUS = "Unknown";
    public static final String LOCKED = "Locked";
    public static final String ACCEPTED = "Accepted";

    public static final String IN_PROGRESS = "InProgress";
    public static final String USER_RESTRICTED_HOLD = "UserRestrictedHold";
    public static final String COMPLETED = "Completed";
    public static final String PAYMENT_HOLD = "PaymentHold";
    public static final String UNKNOWN = "Unknown";
    public static final String NOT_REGISTERED = "NotRegistered";
    public static final String PENDING = "Pending";
    public static final String FAILED = "Failed";
    /**
     * CANCELED and CANCELLED are distinct spellings, so a check against one does not match the
     * other.
     */
    public static final String CANCELED = "Canceled";

    public static final String CANCELLED = "Cancelled";
    public static final String EXPIRED = "Expired";
    public static final String ON_HOLD = "OnHold";
    public static final String STOPPED = "Stopped";

    public static final String SUSPENDED = "Suspended";
    public static final String PAYMENTS = "payments";

    /**
     * Names for processing a payment. The success and exception names belong to the processing
     * action.
     */
    public class PopPayment {
        public static final String PROCESS_POP_PAYMENT = "processPopPayment";
        public static final String HANDLE_PROCESS_SUCCESS = "handleProcessPopPaymentSuccess";
        public static final String HANDLE_PROCESS_EXCEPTION = "handleProcessPopPaymentException";

        /**
         * ANSWER_MFA and ANSWER_MFA_ALT hold identical text.
         */
        public static final String ANSWER_MFA = "answerMfaForProcessPersonalPayment";

        public static final String ANSWER_MFA_ALT = "answerMfaForProcessPersonalPayment";
    }

    /**
     * Validation uses the same action, success and exception triple as processing.
     */
    public class PopPaymentValidation {
        public static final String VALIDATE_POP_PAYMENT = "validatePopPayment";
        public static final String HANDLE_VALIDATE_SUCCESS = "handleValidatePopPaymentSuccess";
        public static final String HANDLE_VALIDATE_EXCEPTION = "handleValidatePopPaymentException";
    }

    public class AddPopContact {
        public static final String ADD_POP_CONTACT = "addPopContact";
        public static final String HANDLE_ADD_SUCCESS = "handleAddPopContactSuccess";
        public static final String HANDLE_ADD_EXCEPTION = "handleAddPopContactException";
    }

    /**
     * Contacts use a subscribe and unsubscribe pair plus a dispatch event name, unlike the
     * one-shot actions above.
     */
    public class PopContacts {
        public static final String SUBSCRIBE_CONTACTS = "subscribeToPopContacts";
        public static final String UNSUBSCRIBE_CONTACTS = "unsubscribeToPopContacts";
        public static final String DISPATCH_CONTACTS_EVENT = "dispatchPayOtherPeopleGetContactsEvent";
        public static final String HANDLE_SUBSCRIBE_SUCCESS = "handleSubscribeToPopContactsSuccess";
        public static final String HANDLE_SUBSCRIBE_EXCEPTION = "handleSubscribeToPopContactsException";
    }

    /**
     * Same shape as PopContacts, applied to activity.
     */
    public class PopActivity {
        public static final String SUBSCRIBE_ACTIVITY = "subscribeToPopActivity";
        public static final String UNSUBSCRIBE_ACTIVITY = "unsubscribeToPopActivity";
        public static final String DISPATCH_ACTIVITY_EVENT = "dispatchPayOtherPeopleGetActivityEvent";
        public static final String HANDLE_ACTIVITY_SUCCESS = "handlePopActivitySuccess";
        public static final String HANDLE_ACTIVITY_EXCEPTION = "handlePopActivityException";
    }
}
