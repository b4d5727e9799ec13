package nz.co.lorvario.toolkit.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import nz.co.lorvario.toolkit.ui.branding.IBrandableObject;

/**
 * This custom widget extends the native Android FrameLayout and adds support
 * for various design elements used in the integration. The modifications include the ability to view brandable drawables
 */
public class FIFrameLayout extends FrameLayout implements IBrandableObject {

	public FIFrameLayout(Context context) {
		super(context);
	}

	public FIFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FIFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Only the background is brandable on this layout.
	 */
	@Override
	public int[] getBrandableAttributes() {
		return new int[] {
				android.R.attr.background
		};
	}

	@Override
	public void onBrandableAttributeValueFound(Context context, int attr, Object value) {
		switch (attr) {
		case android.R.attr.background:
			// A Drawable is used as it is and an Integer is treated as a colour.
			if (value instanceof Drawable)
				this.setBackgroundDrawable((Drawable) value);
			else if (value instanceof Integer)
				this.setBackgroundColor((Integer) value);
			break;
		}
	}

	/*	We need to retain padding when overriding setBackgroundDrawable
	 */
	@Override
	public void setBackgroundDrawable(Drawable d) {
		int left = this.getPaddingLeft();
		int top = this.getPaddingTop();
		int right = this.getPaddingRight();
		int bottom = this.getPaddingBottom();
		super.setBackgroundDrawable(d);
		this.setPadding(left, top, right, bottom);
	}

}
