package org.velravia.mobilebanking;

import android.content.Context;

/**
 * Formats text for screen readers: runs of digits, such as account and card numbers, are
 * spelled out digit by digit instead of being read as one large number.
 */
public class AccessibilityFormatter {

    public static String format(Context context, String text) {
        if (text == null) {
            return null;
        }
        StringBuilder formatted = new StringBuilder(text.length() * 2);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            formatted.append(c);
            if (Character.isDigit(c) && i + 1 < text.length() && Character.isDigit(text.charAt(i + 1))) {
                formatted.append(' ');
            }
        }
        return formatted.toString();
    }
}
