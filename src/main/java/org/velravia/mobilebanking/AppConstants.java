/*
 * Shared constant values: a default connect timeout, the names of feature, URL, regex and
 * string-format settings that are looked up elsewhere, two SOAP action URIs, string flag values,
 * and fragments of SOAP request XML. Nothing here is computed at run time. The request header and
 * footer fragments are meant to be joined around a request body.
 */
package org.velravia.mobilebanking;

/** Generic constants that can be used across the entire app. */
public class AppConstants {
    /**
     * Ten seconds, in milliseconds.
     */
    public static final int DEFAULT_CONNECT_TIMEOUT_MS = 10000;
    public static final String EMPTY_STRING = "";

    public static final String SHARED = "shared";
    /**
     * Each action URI ends in the name of one service operation, matching the PreAuthenticate and
     * Process XML fragments further down.
     */
    public static final String PRE_AUTHENTICATE_ACTION = "http://bankingvendor.example/RichChannelService/ServiceContracts/2009/08/RichChannelService/PreAuthenticate";
    public static final String PROCESS_ACTION = "http://bankingvendor.example/RichChannelService/ServiceContracts/2009/08/RichChannelService/Process";


    /** Features **/
    public static final String LOCAL_SERVICE_MOCK_ENABLED = "localServiceMockEnabled";
    public static final String HANDLE_SHOW_PAGE_EXCEPTION ="handleShowPageException";
    public static final String SESSION_TIMEOUT = "sessionTimeout";
    public static final String NATIVE_ACCOUNTS_ENABLED = "enableNativeAccounts";
    public static final String DEPOSIT_ENABLED = "depositEnabled";
    public static final String SITE_KEY_ENABLED = "siteKeyEnabled";
    public static final String REMEMBER_ME_ENABLED = "rememberMeEnabled";

    /**
     * Keys that name where a URL setting is stored, not the URLs themselves.
     */
    public static final String FORGET_USER_NAME_URL = "forgetUserNameURL";
    public static final String FORGET_PASSWORD_URL = "forgetPasswordURL";
    public static final String TRUCAR_URL = "trucarURL";
    public static final String LOAN_MICRO_BUSINESS_URL = "loanMicroBusinessURL";

    /** Regular expression pattern keys */
    public static final String VALID_MESSAGE_CHARACTERS ="validMessageCharacters";
    public static final String REGEX_GENERAL_TEXT = "regularExpressionGeneralText";
    public static final String REGEX_AMOUNT = "regularExpressionAmount";
    public static final String REGEX_GENERAL_INVALID_INPUT = "regularExpressionGeneralInvalidInput";
    public static final String REGEX_MFA = "regularExpressionMFA";
    public static final String REGEX_EMAIL = "regularExpressionPatternEmail";
    public static final String REGEX_TEXT_BANKING_NUMBER = "regularExpressionTextBankingNumber";
    public static final String REGEX_PASSWORD = "regularExpressionPassword";
    public static final String REGEX_STRONG_PASSWORD = "regularExpressionStrongPassword";
    public static final String REGEX_MEDIUM_PASSWORD = "regularExpressionMediumPassword";
    public static final String REGEX_WEAK_PASSWORD = "regularExpressionWeakPassword";
    public static final String REGEX_MOBILE_PHONE_NUMBER = "regularExpressionMobilePhoneNumber";
    public static final String REGEX_USER_ID = "regularExpressionUserID";
    public static final String REGEX_PERSON_NAME = "regularExpressionPerson_Name";
    public static final String REGEX_STREET = "regularExpressionStreet";
    public static final String REGEX_CITY = "regularExpressionCity";
    public static final String REGEX_STATE = "regularExpressionState";
    public static final String REGEX_ZIP = "regularExpressionZIP";
    public static final String REGEX_ZIP_NUMERIC = "regularExpressionZIPNumeric";
    public static final String REGEX_VALID_FORMAT_CP = "regularExpressionValidFormatCP";
    public static final String REGEX_VALID_CHARACTER_CP = "regularExpressionValidCharacterCP";

    /** String format key's */
    public static final String FORMAT_AMOUNT = "stringFormatAmount";
    public static final String FORMAT_AMOUNT_WITH_CURRENCY = "stringFormatAmountWithCurrency";
    /**
     * Zero, the first position in a list or array.
     */
    public static final int DEFAULT_INDEX = 0;

    /** Number boolean flag value set */
    public static final String FLAG_TRUE = "1";
    public static final String FLAG_FALSE = "0";
    /**
     * Amounts keep two digits after the decimal point.
     */
    public static final int DECIMAL_PLACES = 2;


    /** Retrieving value from map object key */
    public static final String SHOW_PAGE = "showPage";
    public static final String HANDLE_SHOW_PAGE_SUCCESS = "handleShowPageSuccess";

	/** Request XML fragments **/
	public static final String PRE_AUTHENTICATE_HEADER = "<sc:PreAuthenticate>\n<sc:request>\n";
	public static final String PRE_AUTHENTICATE_FOOTER = "</sc:request>\n</sc:PreAuthenticate>";

	/**
	 * The header ends inside an open attribute value, after i:type="dc:, so the caller must append
	 * the type name, the closing quote and > before the body.
	 */
	public static final String PROCESS_REQUEST_HEADER = "<sc:Process>\n<sc:request i:type=\"dc:";
	public static final String PROCESS_REQUEST_FOOTER = "</sc:request>\n</sc:Process>\n";
	/**
	 * The element is written with sequence 0, while DEFAULT_SEQUENCE below is 1; the two are
	 * separate values.
	 */
	public static final String SEQUENCE_NUMBER_XML = "<dc:SequenceNumber>0</dc:SequenceNumber>\n";
	public static final int DEFAULT_SEQUENCE = 1;
}
