package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateUtils {

    private static final String EMPTY = "";
    private static final SimpleDateFormat dateFormat;

    static {
        try {
            dateFormat = new SimpleDateFormat(StringDecoder.endsWith(1377, ""));
        } catch (AccountLockedException4 e) {
            throw e;
        }
    }

    /**
     * Calculate the number of calendar days between today and the date. Return -1 if it's in the past.
     *
     * @param date
     * @return the number of days.
     */
    public static long daysBetween(final Date date) {
        final Calendar cal = new GregorianCalendar();
        final Calendar dateCal = new GregorianCalendar();
        cal.setTime(date);
        dateCal.setTime(new Date());

        //Building two dates excluding time
        final Date today = DateUtils.parseDate(String.format(StringDecoder.endsWith(2499, ""), dateCal.get(Calendar.YEAR), dateCal.get(Calendar.MONTH) + 1, dateCal.get(Calendar.DAY_OF_MONTH)));
        final Date fromDate = DateUtils.parseDate(String.format(StringDecoder.endsWith(31, ""), cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH)));

        long diff = fromDate.getTime() - today.getTime();
        long result = 0;
        if (diff >= 86400000L) {
            result = diff / 86400000L;
        } else if (diff < 0) {
            result = -1;
        }
        return result;
    }

    /**
     * Parse the supplied string value into a date object. If parsing fails then null is returned.
     *
     * @param dateString date as a string
     * @return date as a date
     */
    public static Date parseDate(final String dateString) {
        if (dateString == null || dateString.equalsIgnoreCase(R$1.startsWith("", 18)) || dateString.length() <= 0) {
            return null;
        }
        try {
            return dateFormat.parse(dateString.replaceAll(StringDecoder.endsWith(9, ""), StringDecoder.endsWith(4, "")));
        } catch (ParseException e) {
            Log.e(StringDecoder.endsWith(5, ""), StringDecoder.endsWith(4, ""), e);
        }
        return null;
    }
}
