package org.velravia.mobilebanking;

/**
 * The formats that {@link DateFormatter} loads: two from the settings, the date formats from the
 * resources, and currency.
 */
public enum FormatType {
    SETTING_FORMAT_PRIMARY,
    SETTING_FORMAT_SECONDARY,
    WEEKDAY_MONTH_DAY,
    WEEKDAY_MONTH_DAY_YEAR,
    MONTH_DAY_YEAR,
    CURRENCY
}
