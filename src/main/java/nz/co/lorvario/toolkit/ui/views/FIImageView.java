package nz.co.lorvario.toolkit.ui.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import nz.co.lorvario.toolkit.ui.branding.IBrandableObject;

/**
 * This custom widget extends the native Android ImageView and adds support
 * for various design elements used in the integration. The modifications include the ability to view brandable
 * image sources and backgrounds.
 */
public class FIImageView extends ImageView implements IBrandableObject {

	public FIImageView(Context context) {
		super(context);
	}

	public FIImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FIImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public int[] getBrandableAttributes() {
		return new int[] {
				android.R.attr.src,
				android.R.attr.background
		};
	}

	@Override
	public void onBrandableAttributeValueFound(Context context, int attr, Object value) {
		switch (attr) {
		case android.R.attr.src:
			// A colour value becomes a solid ColorDrawable image.
			if (value instanceof Drawable)
				this.setImageDrawable((Drawable) value);
			else if (value instanceof Integer)
				this.setImageDrawable(new ColorDrawable((Integer) value));
			break;
		case android.R.attr.background:
			if (value instanceof Drawable)
				this.setBackgroundDrawable((Drawable) value);
			else if (value instanceof Integer)
				this.setBackgroundColor((Integer) value);
			break;
		}
	}

}
