package nz.co.lorvario.toolkit.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that draws a soft drop shadow under each of its visible children that has a
 * background (children without one, such as icons, cast none). The layout's padding leaves the
 * room the shadow is drawn in.
 */
public class ShadowLayout extends RelativeLayout {

	private static final int SHADOW_COLOR = Color.argb(0x66, 0, 0, 0);

	/** Shadow blur radius and vertical offset, in dp. */
	private static final float SHADOW_RADIUS_DP = 3f;
	private static final float SHADOW_OFFSET_DP = 1f;

	private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF childBounds = new RectF();

	public ShadowLayout(Context context) {
		this(context, null);
	}

	public ShadowLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ShadowLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		float density = getResources().getDisplayMetrics().density;
		shadowPaint.setColor(SHADOW_COLOR);
		shadowPaint.setShadowLayer(SHADOW_RADIUS_DP * density, 0, SHADOW_OFFSET_DP * density, SHADOW_COLOR);
		// shadow layers are drawn by the software renderer only
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		setWillNotDraw(false);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == View.VISIBLE && child.getBackground() != null) {
				childBounds.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
				canvas.drawRect(childBounds, shadowPaint);
			}
		}
		super.dispatchDraw(canvas);
	}
}
