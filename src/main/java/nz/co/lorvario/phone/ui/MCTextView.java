/*
 * TextView that, when auto-size is on, chooses a text size in sp whenever its width changes, so
 * that the text's single-line measured width fits the new width. It moves in steps of 1 sp and
 * stays inside a min/max range. The range and the flag are read from styled attributes in the
 * two-argument constructor and can be changed later by setters. The current size is cached in
 * pixels by the setTextSize overrides, and onSizeChanged converts it with the scaled density
 * before searching.
 */
package nz.co.lorvario.phone.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import org.velravia.mobilebanking.R;
import org.velravia.mobilebanking.Strings;

public class MCTextView extends TextView {
    public static final float MAX_TEXT_SIZE = 80;
    public static final float MIN_TEXT_SIZE = 10;

    /**
     * Bounds in sp for the size search. The constructor rejects min greater than max, but the
     * setters do not check them.
     */
    private float m_MinTextSize = MIN_TEXT_SIZE;
    private float m_MaxTextSize = MAX_TEXT_SIZE;

    /**
     * Pixels per sp, set only in the two-argument constructor. A view built directly with the
     * three-argument constructor keeps 0 here, so pixelsToSp would divide by zero and spToPixels
     * would give 0.
     */
    public float m_ScaledDensity;

    /**
     * Current text size in pixels, refreshed after every setTextSize call so that onSizeChanged
     * starts from the size in use.
     */
    private float m_TextSize;
    /**
     * The true default survives only through the three-argument constructor. The two-argument path
     * replaces it with the attribute value, which is false when the attribute is absent.
     */
    private boolean m_IsAutoSize = true;

    /**
     * Interface definition for a callback to be invoked when the text size changes.
     */
    public static interface OnTextResizeListener {
        /**
         * Called when the text size has changed.
         *
         * @param textView TextView
         * @param oldSize  Old text size.
         * @param newSize  New text size.
         */
        public void onTextResize(TextView textView, float oldSize, float newSize);
    }

    public MCTextView(Context context) {
        this(context, null);
    }

    public MCTextView(Context context, AttributeSet attrs) {
        // The chained constructor runs first and caches the text size, then this constructor reads
        // the density and the styled attributes.
        this(context, attrs, 0);
        m_ScaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        TypedArray mArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.MCTextView);

        // Indices 0, 1 and 2 are positions in the R.styleable.MCTextView array, so they must match
        // the order in which the attributes are declared there.
        m_IsAutoSize = mArray.getBoolean(0, false);
        m_MinTextSize = mArray.getFloat(1, MIN_TEXT_SIZE);
        m_MaxTextSize = mArray.getFloat(2, MAX_TEXT_SIZE);

        // Equal bounds are allowed. For example, min 12 and max 12 pins every auto-size result to
        // 12 sp.
        if (m_MinTextSize > m_MaxTextSize) {
            throw new IllegalArgumentException(Strings.endsWith(-106, ""));
        }

        mArray.recycle();
    }

    public MCTextView(Context context,
                      AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        m_TextSize = this.getTextSize();
    }

    @Override
    public void setTextSize(float size) {
        try {
            // The super call converts the given size to pixels, so the cache reads the result back
            // with getTextSize instead of storing the argument.
            super.setTextSize(size);
            m_TextSize = this.getTextSize();
        } catch (MCTextView$NullPointerException e) {
        }
    }

    @Override
    public void setTextSize(int unit, float size) {
        try {
            super.setTextSize(unit, size);
            m_TextSize = this.getTextSize();
        } catch (MCTextView$NullPointerException e) {
        }
    }

    public boolean getAutoSize() {
        return m_IsAutoSize;
    }

    public float getMaxTextSize() {
        return m_MaxTextSize;
    }

    public float getMinTextSize() {
        return m_MinTextSize;
    }

    /**
     * Divides pixels by the scaled density. For example, 30 px at density 1.5 gives 20 sp.
     */
    public float pixelsToSp(Float px) {
        try {
            return px / m_ScaledDensity;
        } catch (MCTextView$NullPointerException e) {
            return 0;
        }
    }

    public void setAutoSize(boolean autoSize) {
        try {
            m_IsAutoSize = autoSize;
        } catch (MCTextView$NullPointerException e) {
        }
    }

    public void setMaxTextSize(float maxTextSize) {
        try {
            m_MaxTextSize = maxTextSize;
        } catch (MCTextView$NullPointerException e) {
        }
    }

    public void setMinTextSize(float minTextSize) {
        try {
            m_MinTextSize = minTextSize;
        } catch (MCTextView$NullPointerException e) {
        }
    }

    /**
     * Re size the font so the specified text fits in the text box assuming the text box is the
     * specified width.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The search runs only when auto-size is on and the width really changed. On the first
        // layout oldw is 0, so the first size always triggers it.
        super.onSizeChanged(w, h, oldw, oldh);

        if (m_IsAutoSize && w != oldw) {
            CharSequence text = getText();

            TextPaint textPaint = getPaint();

            // The cached pixel size is turned into sp and clamped into the range before searching.
            // For example, 40 px at density 2 gives 20 sp, which lies inside 10 to 80 and is kept.
            float textSize = pixelsToSp(m_TextSize);

            if (m_MaxTextSize < textSize) {
                textSize = m_MaxTextSize;
            }

            if (m_MinTextSize > textSize) {
                textSize = m_MinTextSize;
            }

            float delta = 1;
            float textWidth = getTextWidth(text, textPaint, spToPixels(textSize));
            // The direction is chosen from the starting width: text that already fills or
            // overflows w shrinks, anything narrower grows.
            if (textWidth >= w) {
                delta = -1;
            }

            if (delta > 0) {
                // Grows 1 sp at a time while the text still fits, undoing a step that leaves the
                // range. For example, at 15 px per sp with w = 400: 26 sp gives 390 and fits, 27
                // gives 405, the loop exits, and the check below steps back to 26.
                do {
                    textSize = textSize + delta;
                    if (textSize < m_MinTextSize || textSize > m_MaxTextSize) {
                        textSize = textSize - delta;
                        break;
                    }
                } while (getTextWidth(text, textPaint, spToPixels(textSize)) <= w);
                if (getTextWidth(text, textPaint, spToPixels(textSize)) > w) {
                    textSize = textSize - delta;
                }
            } else {
                // Shrinks 1 sp at a time until the text is narrower than w or the minimum is
                // reached. For example, at 15 px per sp with w = 250, the search starts at 20 sp
                // (300 px) and stops at 16 sp (240 px).
                do {
                    textSize = textSize + delta;
                    if (textSize < m_MinTextSize || textSize > m_MaxTextSize) {
                        textSize = textSize - delta;
                        break;
                    }
                } while (getTextWidth(text, textPaint, spToPixels(textSize)) >= w);
            }

            // Goes through the override above, so the cache is updated to the chosen size in
            // pixels.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    /**
     * Multiplies sp by the scaled density. For example, 20 sp at density 2 gives 40 px.
     */
    public float spToPixels(Float px) {
        try {
            return px * m_ScaledDensity;
        } catch (MCTextView$NullPointerException e) {
            return 0;
        }
    }

    /**
     * Measures a single line of text. It sets the size on the paint it is given, which in
     * onSizeChanged is the view's own paint, so every measurement changes that paint's size.
     */
    private final float getTextWidth(CharSequence text, TextPaint textPaint, float textSize) {
        try {
            textPaint.setTextSize(textSize);

            return textPaint.measureText(text.toString());
        } catch (MCTextView$NullPointerException e) {
            return 0;
        }
    }
}
