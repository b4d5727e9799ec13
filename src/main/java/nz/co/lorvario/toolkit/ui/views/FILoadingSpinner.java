/*
 * Progress spinner that always runs in indeterminate mode and uses the small platform style unless
 * a style is given. Branding can swap its spinning drawable.
 */
package nz.co.lorvario.toolkit.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import nz.co.lorvario.toolkit.ui.branding.IBrandableObject;

/**
 * An indeterminate, spinning progress indicator whose drawable is brandable.
 */
public class FILoadingSpinner extends ProgressBar implements IBrandableObject {

	public FILoadingSpinner(Context context) {
		// Both shorter constructors feed into the three-argument one, so setIndeterminate runs
		// however the view is built.
		this(context, null);
	}

	public FILoadingSpinner(Context context, AttributeSet attrs) {
		// progressBarStyleSmall is the default style attribute. Attributes set in a layout still
		// override it.
		this(context, attrs, android.R.attr.progressBarStyleSmall);
	}

	public FILoadingSpinner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setIndeterminate(true);
	}

	@Override
	public int[] getBrandableAttributes() {
		return new int[] {
				android.R.attr.indeterminateDrawable
		};
	}

	@Override
	public void onBrandableAttributeValueFound(Context context, int attr, Object value) {
		switch (attr) {
		case android.R.attr.indeterminateDrawable:
			// Only a Drawable is applied. A colour integer or any other type is ignored, so the
			// current drawable stays.
			if (value instanceof Drawable)
				this.setIndeterminateDrawable((Drawable) value);
			break;
		}
	}

}
