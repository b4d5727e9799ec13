/*
 * String constants shared by the alert code. They cover channel names, subscription kinds, alert
 * categories, feature flags, and the names of bridge operations paired with their success and
 * exception handler names.
 */
package org.velravia.mobilebanking;

public class AlertConstants {
    
    /**
     * Names for the alerts feature and for the two push channels.
     */
    public static final String ALERTS = "alerts";
    public static final String GCM = "GCM";
    public static final String PUSH = "PUSH";

    /**
     * Value marking subscription data as invalid.
     */
    public static final String INVALID_ALERT_SUBSCRIPTION_DATA = "InvalidAlertSubscriptionData";

    /**
     * The three subscription kinds: instant, scheduled and threshold.
     */
    public static final String INSTANT_ALERT_SUBSCRIPTION = "InstantAlertSubscription";
    public static final String SCHEDULED_SUBSCRIPTION = "ScheduledSubscription";
    public static final String THRESHOLD_ALERT_SUBSCRIPTION = "ThresholdAlertSubscription";
    
    /**
     * Alert categories; some values are mixed case and others all capitals, and each is used
     * exactly as written.
     */
    public static final String SCHEDULED = "Scheduled";
    public static final String BUDGET = "Budget";
    public static final String BELOWBALTRNSFR = "BELOWBALTRNSFR";
    public static final String ACCOUNT = "Account";
    public static final String PAYMENT = "Payment";
    public static final String SECURITY = "Security";
    public static final String BILLPRSNT = "BILLPRSNT";
    
    /**
     * Keys for the flags that turn alerts and alert services on.
     */
    public static final String ALERTS_ENABLED = "alertsEnabled";
    public static final String ALERTS_SERVICES_ENABLED = "alertsServicesEnabled";
    
 // Alert info

    public static final String SUBSCRIBE_TO_ALERT_INFO = "subscribeToAlertInfo";
    /**
     * Each operation name below is grouped with the handler names for its success and exception
     * outcomes.
     */
    public static final String UNSUBSCRIBE_TO_ALERT_INFO = "unsubscribeToAlertInfo";
    public static final String REFRESH_ALERT_INFO = "refreshAlertInfo";
    public static final String GET_ALERT_INFO = "getAlertInfo";
    public static final String HANDLE_GET_ALERT_INFO_EXCEPTION = "handleGetAlertInfoException";
    public static final String HANDLE_GET_ALERT_INFO_SUCCESS = "handleGetAlertInfoSuccess";
    
    public static final String EMPTY_STRING_A = "";

    public static final String SUBSCRIBE_TO_ALERT_HISTORY = "subscribeToAlertHistory";
    public static final String HANDLE_SUBSCRIBE_TO_ALERT_HISTORY_EXCEPTION = "handleSubscribeToAlertHistoryException";
    public static final String HANDLE_SUBSCRIBE_TO_ALERT_HISTORY_SUCCESS = "handleSubscribeToAlertHistorySuccess";
    
    public static final String EMPTY_STRING_B = "";
    
    /**
     * Actionable-alert operation; the success handler's value is spelled as shown and has to be
     * matched exactly.
     */
    public static final String GET_ACTIONABLE_ALERT_DATA = "getActionableAlertData";
    public static final String HANDLE_GET_ACTIONABLE_ALERT_DATA_EXCEPTION = "handleGetActionableAlertDataException";
    public static final String HANDLE_GET_ACTIONABLE_ALERT_DATA_SUCESS = "handleGetActionableAlertDataSucess";

    public static final String EMPTY_STRING_C = "";
    
    /**
     * Push registration operation and its handlers.
     */
    public static final String REGISTER_FOR_PUSH_NOTIFICATIONS = "registerForPushNotifications";
    public static final String HANDLE_PUSH_REGISTER_EXCEPTION = "handlePushRegisterException";
    public static final String HANDLE_PUSH_REGISTER_SUCCESS = "handlePushRegisterSuccess";

    /**
     * Operation for saving alert subscriptions, with its handlers.
     */
    public static final String SET_ALERT_SUBSCRIPTIONS = "setAlertSubscriptions";
    public static final String HANDLE_SET_ALERT_SUBSCRIPTIONS_EXCEPTION = "handleSetAlertSubscriptionsException";
    public static final String HANDLE_SET_ALERT_SUBSCRIPTIONS_SUCCESS = "handleSetAlertSubscriptionsSuccess";

    /**
     * Auth-code operation and its handlers.
     */
    public static final String SET_AUTH_CODE = "setAuthCode";
    public static final String HANDLE_SET_AUTH_CODE_SUCCESS = "handleSetAuthCodeSuccess";
    public static final String HANDLE_SET_AUTH_CODE_EXCEPTION = "handleSetAuthCodeException";

    /**
     * Transfer-token handlers; no operation name is defined for them here.
     */
    public static final String HANDLE_TRANSFER_TOKEN_EXCEPTION = "handleTransferTokenException";
    public static final String HANDLE_TRANSFER_TOKEN_SUCCESS = "handleTransferTokenSuccess";

}
