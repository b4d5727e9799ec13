package org.velravia.mobilebanking;

import android.text.InputFilter;
import android.text.Spanned;

import androidx.versionedparcelable.R$1;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>
 * An InputFilter that accepts a change only when the resulting text matches a
 * decimal pattern and its integer part has no more than a given number of digits
 * </p>
 */
public class DecimalInputFilter implements InputFilter {

    private final Pattern pattern;
    private int maxDecimalDigits = 0;

     public DecimalInputFilter(int digitsBeforePoint, int
            digitsAfterPoint, boolean allowNegatives) {

         this.maxDecimalDigits=digitsAfterPoint;
        final String
                POSSIBLE_NEGATIVE_SIGN = allowNegatives ? Strings.decode(83,"") : "";


        this.pattern = Pattern.compile(
                POSSIBLE_NEGATIVE_SIGN
                        + R$1
                        .startsWith("",103)
                        + digitsBeforePoint
                        + Strings.decode(585,"")
        );
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        String oldS = source.toString();
        String newS = dest.toString();
        newS = newS.substring(0, dstart) + oldS.substring(start, end) + newS.substring(dend);

        Matcher matcher = pattern.matcher(newS);

        if (matcher.matches() &&  countIntegerDigits(newS) <= maxDecimalDigits) {
            // accept the change as typed
            return null;
        } else if (source.length() > dstart - dend) {
            return dest.subSequence(dstart, dend);
        }
        return "";
    }


    // counts the digits before the first decimal point
    private final int countIntegerDigits(String value){
        int count = 0;
        for (int i = 0; i < value.length(); i++){
            if (value.charAt(i) == '.'){
                break;
            }

            if (Character.isDigit(value.charAt(i)))
                count++;
        }

        return  count;
    }
}
