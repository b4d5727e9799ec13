/*
 * DateFormat that always formats with one US-locale pattern but parses by trying several US-locale
 * patterns in order and returning the first date that parses. The formatting pattern is first in
 * the list, so anything format writes parses on the first try. The formats are static and shared
 * by every instance.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class MultiFormatDateFormat extends DateFormat {
    private static SimpleDateFormat primaryFormat;
    private static List<SimpleDateFormat> fallbackFormats;
    static {
        try {
            primaryFormat = new SimpleDateFormat(R$1.startsWith("", 77), Locale.US);
            fallbackFormats = new LinkedList<>();
            // Placing the primary pattern first means its output never falls through to the other
            // patterns.
            MultiFormatDateFormat.fallbackFormats.add(MultiFormatDateFormat.primaryFormat);
            MultiFormatDateFormat.fallbackFormats.add(new SimpleDateFormat(StringDecoder.endsWith(51, ""), Locale.US));
            MultiFormatDateFormat.fallbackFormats.add(new SimpleDateFormat(StringDecoder.endsWith(54, ""), Locale.US));
            MultiFormatDateFormat.fallbackFormats.add(new SimpleDateFormat(R$1.startsWith("", -30), Locale.US));
        } catch (FormatRuntimeException ignored) {
        }
    }

    @Override
    public StringBuffer format(Date date, StringBuffer buffer, FieldPosition field) {
        try {
            return primaryFormat.format(date, buffer, field);
        } catch (FormatRuntimeException e) {
            return null;
        }
    }

    @Override
    public Date parse(String value, ParsePosition position) {
        Date date = null;
        // On failure SimpleDateFormat.parse returns null and leaves the position index unchanged,
        // so each pattern starts at the same offset; the result is null if every pattern fails.
        for (DateFormat fallbackFormat : fallbackFormats) {
            date = fallbackFormat.parse(value, position);
            if (date != null) {
                break;
            }
        }
        return date;
    }
}
