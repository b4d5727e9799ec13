package org.velravia.mobilebanking;

/**
 * The input formats that InputValidator checks: each names the configuration key of its
 * regular expression (AppConstants.REGEX_...) and the expression used where the
 * configuration has none.
 */
public enum ValidationPatterns {
    USERNAME_PATTERN(AppConstants.REGEX_USER_ID, "^[A-Za-z0-9._@-]{4,32}$"),
    PASSWORD(AppConstants.REGEX_PASSWORD, "^\\S{6,32}$"),
    PASSWORD_PATTERN(AppConstants.REGEX_PASSWORD, "^\\S{6,32}$"),
    PASSWORD_FORMAT(AppConstants.REGEX_VALID_FORMAT_CP, "^(?=.*[A-Za-z])(?=.*[0-9])\\S{8,32}$"),
    VALID_CHARACTERS(AppConstants.REGEX_VALID_CHARACTER_CP, "^[\\x21-\\x7E]+$"),
    INVALID_CHARACTERS(AppConstants.REGEX_VALID_CHARACTER_CP, "^[\\x21-\\x7E]+$"),
    STRONG_PASSWORD(AppConstants.REGEX_STRONG_PASSWORD, "^(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9])(?=.*[^A-Za-z0-9]).{10,}$"),
    MEDIUM_PASSWORD(AppConstants.REGEX_MEDIUM_PASSWORD, "^(?=.*[A-Za-z])(?=.*[0-9]).{8,}$"),
    WEAK_PASSWORD(AppConstants.REGEX_WEAK_PASSWORD, "^.{1,}$"),
    GENERAL_TEXT(AppConstants.REGEX_GENERAL_TEXT, "^[^<>{}\\[\\]\\\\]*$"),
    ANSWER_PATTERN(AppConstants.REGEX_MFA, "^[A-Za-z0-9 .,'-]{1,64}$"),
    CITY(AppConstants.REGEX_CITY, "^[A-Za-z .'-]{1,64}$"),
    STATE(AppConstants.REGEX_STATE, "^[A-Za-z]{2}$"),
    STREET(AppConstants.REGEX_STREET, "^[A-Za-z0-9 .,#'/-]{1,128}$"),
    ZIP_NUMERIC(AppConstants.REGEX_ZIP_NUMERIC, "^[0-9]+$"),
    ZIP_ALTERNATE(AppConstants.REGEX_ZIP, "^[A-Za-z0-9 -]+$"),
    phoneNumber(AppConstants.REGEX_TEXT_BANKING_NUMBER, "^\\+?[0-9]{10,15}$");

    private final String configKey;
    private final String regex;

    ValidationPatterns(String configKey, String regex) {
        this.configKey = configKey;
        this.regex = regex;
    }

    /** The key of the app configuration that holds this format's expression. */
    public String getConfigKey() {
        return configKey;
    }

    public String getRegex() {
        return regex;
    }
}
