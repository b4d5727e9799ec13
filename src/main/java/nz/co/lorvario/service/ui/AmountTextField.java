package nz.co.lorvario.service.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import nz.co.lorvario.service.R;

import org.velravia.mobilebanking.AttributeException;

/**
 * A text field displaying monetary amounts. Supports an attribute {@link R.attr#state_negative}
 * representing a negative amount.
 */
public class AmountTextField extends TextView {
    /**
     * Negative drawable state set
     */
    private static final int[] negativeStateSet;
    static {
        int[] temp;
        try {
            temp = new int[] { R.attr.state_negative };
        }
        catch (AttributeException e) {
            temp = null;
        }
        negativeStateSet = temp;
    }

    /**
     * Flag whether this amount is negative
     */
    private boolean negative = false;

    /**
     * @see android.widget.TextView#TextView(android.content.Context)
     */
    public AmountTextField(Context context) {
        super(context);
    }

    /**
     * @see android.widget.TextView#TextView(android.content.Context, android.util.AttributeSet)
     */
    public AmountTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @see android.widget.TextView#TextView(android.content.Context,
     *      android.util.AttributeSet, int)
     */
    public AmountTextField(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Checks if the negative attribute {@link R.attr#state_negative} must be appended to this view
     */
    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (negative) {
            mergeDrawableStates(drawableState, negativeStateSet);
        }
        return drawableState;
    }

    /**
     * Set whether this amount should display as negative
     * @param negative negative flag
     */
    public void setNegative(boolean negative) {
        try {
            this.negative = negative;
            refreshDrawableState();
        } catch (AttributeException e) {
        }
    }
}
