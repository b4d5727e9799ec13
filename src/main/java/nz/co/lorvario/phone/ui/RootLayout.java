package nz.co.lorvario.phone.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The activity's root view. Drawing can be switched off while another activity (the cheque
 * capture) covers it, and is switched on again when the activity resumes.
 */
public class RootLayout extends FrameLayout {
    private boolean drawEnabled = true;

    public RootLayout(Context context) {
        super(context);
    }

    public RootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RootLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawEnabled(boolean drawEnabled) {
        this.drawEnabled = drawEnabled;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (drawEnabled) {
            super.dispatchDraw(canvas);
        }
    }
}
