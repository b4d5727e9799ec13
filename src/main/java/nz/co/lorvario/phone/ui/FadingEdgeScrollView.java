/*
 * ScrollView whose fading edges blend into a single color taken from a resource, instead of the
 * default faded-content drawing.
 */
package nz.co.lorvario.phone.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.pridalia.zelle.R;

public class FadingEdgeScrollView extends ScrollView {

    public FadingEdgeScrollView(Context context) {
        super(context);
    }

    public FadingEdgeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FadingEdgeScrollView(Context context,
                                AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Android draws fading edges as an opaque gradient of this color when it is non-zero. The
     * fallback of 0 in the catch means no solid color, so the default fading applies.
     */
    @Override
    public int getSolidColor() {
        try {
            return this.getResources().getColor(R.color.fading_edge_color);
        } catch (FadingEdgeScrollView$NullPointerException e) {
            return 0;
        }
    }

}
