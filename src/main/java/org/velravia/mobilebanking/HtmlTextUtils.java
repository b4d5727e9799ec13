/*
 * Static helpers that share no state. Two wrap Android's Html.fromHtml, one builds a string by
 * repetition, one turns a list of lines into a bulleted SpannableStringBuilder, and two convert
 * numbers through DecimalFormat patterns. Both number helpers log and return an empty string when
 * the input cannot be parsed, instead of throwing.
 */
package org.velravia.mobilebanking;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.List;

/**
 * An utility class for HTML-formatted text, bullet lists and number formatting
 *
 */
public class HtmlTextUtils {
    private static final String TAG = HtmlTextUtils.class.getSimpleName();

    public static CharSequence fromResourceHtml(Context ctx, int resource) {
        try {
            Spanned spanned = Html.fromHtml(ctx.getResources().getString(resource));
             return spanned;
        } catch (StorageException2 e) {

        }
        return null;
    }

    public static CharSequence fromHtml(String htmlString) {
        return Html.fromHtml(htmlString);
    }

    /**
     * An n of 0 or less gives an empty string; repeat("ab", 3) gives "ababab".
     */
    public static String repeat(String s, int n) {
        try {
            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < n; i++) {
                sb.append(s);
            }

            return sb.toString();
        } catch (StorageException2 e) {

        }
        return null;
    }

    public static SpannableStringBuilder bulletList(int bulletRadius, List<String> messages) {

        try {
            SpannableStringBuilder ssb = new SpannableStringBuilder();

            for (int i = 0; i < messages.size(); i++) {
                String message = messages.get(i);

                // Every line but the last gets a trailing newline so that each bullet is its own
                // paragraph; ["a","b"] becomes "a\nb".
                message += (i < messages.size() - 1) ? "\n" : "";
                Spannable spannableMessage = new SpannableString(message);
                BulletSpan bulletSpan = new BulletSpan(bulletRadius);
                // The span covers the whole line including its newline, so it marks exactly one
                // paragraph.
                spannableMessage.setSpan(bulletSpan, 0, spannableMessage.length(), Spanned.SPAN_MARK_MARK);
                ssb.append(spannableMessage);
            }
            return ssb;
        } catch (StorageException2 e) {

        }
        return null;
    }

    /**
     * Parses str with the pattern into a BigDecimal and returns its toString; "1,234.5" with
     * "#,##0.0" gives "1234.5", with the separators taken from the default locale.
     */
    public static String parseNumber(String str, String pattern) {
        DecimalFormat format = new DecimalFormat(pattern);
        format.setParseBigDecimal(true);
        String value = "";
        try {
            value = format.parse(str).toString();
        } catch (ParseException e) {
            Log.d(TAG, R$1.startsWith("", 62 + 7) + str + Strings.endsWith(66, "") + pattern);
        }
        return value;
    }

    public static String formatNumber(String str, String pattern) {
        DecimalFormat format = new DecimalFormat(pattern);
        format.setParseBigDecimal(true);
        String value = "";
        try {
           // The input is converted through double before formatting; "1234.5" with "#,##0.00"
           // gives "1,234.50" where the locale groups with commas.
           value = format.format(Double.parseDouble(str));
        }catch(NumberFormatException e) {
            Log.d(TAG, R$1.startsWith("", 3 + 3) + str + Strings.endsWith(1, "") + pattern);
        }

        return value;

    }
}
