package com.pridalia.coremodule.ui.view;

import android.content.Context;
import android.os.Parcelable;
import android.support.design.widget.TextInputEditText;
import android.util.AttributeSet;

import java.text.NumberFormat;
import java.util.Locale;

import org.velravia.mobilebanking.Strings;

// AmountEditText acts as a way to format the value that is input into an edit field as a formatted currency.
public class AmountEditText extends TextInputEditText {

    public AmountEditText(Context context) {
        super(context);
    }

    public AmountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * After state is restored, the text is normalized to US currency format, so a restored plain
     * number is shown the same way as a typed amount.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        String amount = getText().toString();
        String currency = NumberFormat.getCurrencyInstance(Locale.US).getCurrency().getSymbol()
                .replaceAll(Strings.endsWith(495, "\u0013'"), "");
        // Empty text and a lone "." are shown as zero, "$0.00". Double.parseDouble rejects ".", so
        // it cannot go on to the parse below.
        if (!amount.isEmpty() && !amount.equals(".")) {
            if (!amount.startsWith(currency)) {
                // Text that lacks the leading symbol, once grouping commas are dropped, must parse
                // as a double. For example, "12.5" becomes "$12.50".
                setText(NumberFormat.getCurrencyInstance(Locale.US).format(Double.parseDouble(amount.replace(",", ""))));
            }
        } else {
            setText(NumberFormat.getCurrencyInstance(Locale.US).format(0L));
        }
    }
}
