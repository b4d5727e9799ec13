/*
 * Shared public static final constants: string keys, integer codes, and text labels, with no
 * behaviour.
 */
package org.velravia.mobilebanking;

public class TransferConstants2 {
    /**
     * Compile-time constants are inlined into the classes that use them, so changing a value means
     * recompiling those classes too.
     */
    public static final String AUTH_TOKEN_KEY = "APP_ON_DEVICE_AUTH_TOKEN";

    public static final String FINGERPRINT_KEY_STORE = "FINGERPRINT_KEY_STORE_ALIAS";

    public static final String MASKED_USER_NAME_KEY = "MASKED_USER_NAME";

    public static final String EXIT_CODE_KEY = "KEY_EXIT_CODE";

    /**
     * The codes are 0, 1, -1, -2, -4 and -5. No constant here has the value -3.
     */
    public static final int RESULT_SUCCESS = 0;

    public static final int CODE_NEG_ONE = -1;

    public static final int CODE_NEG_TWO = -2;

    public static final int CODE_NEG_FOUR = -4;

    public static final int CODE_NEG_FIVE = -5;

    public static final int STATUS_ONE = 1;

    /**
     * The labels keep exact spacing and capitals, so any text compared with them must match
     * character for character.
     */
    public static final String ADD_TRANSFER = "Add Transfer";

    public static final String UPDATE_TRANSFER = "Update Transfer";

    public static final String DELETE_TRANSFER = "Delete Transfer";

    public static final String DISABLED = "Disabled";

    public static final String ENABLED = "Enabled";

    public static final String UNAVAILABLE = "Unavailable";

    public static final String EXPIRED = "Expired";

    public static final String FUND_TRANSFER = "Fund Transfer";

    public static final String BILL_PAYMENT = "Bill Payment";

    public static final String POPMONEY_SEND_MONEY = "Popmoney Send Money";

    public static final String CHANGE_SCHEDULED_PAYMENT = "Change Scheduled Payment";

    public static final String DELETE_SCHEDULED_PAYMENT = "Delete Scheduled Payment";

    public static final String OTP_ENROLLMENT = "OTP Enrollment";

    public static final String PAY_COMPANY = "Pay Company";

    public static final String CARD_CONTROLS = "Card Controls";
}
