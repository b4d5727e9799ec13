package nz.co.lorvario.toolkit.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import nz.co.lorvario.toolkit.ui.branding.IBrandableObject;

/**
 * This custom widget extends the native Android EditText and adds support
 * for various properties use in the integration. The modifications include the ability to view brandable properties.
 */
public class FIEditText extends EditText implements IBrandableObject {

	public FIEditText(Context context) {
		super(context);
	}

	public FIEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FIEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public int[] getBrandableAttributes() {
		return new int[] {
				android.R.attr.background,
				android.R.attr.hint,
				android.R.attr.textColor,
				android.R.attr.textColorHint,
				android.R.attr.textSize
		};
	}

	@Override
	public void onBrandableAttributeValueFound(Context context, int attr, Object value) {
		switch (attr) {
		case android.R.attr.hint:
			this.setHint((String) value);
			break;
		case android.R.attr.textColor:
			if (value instanceof ColorStateList)
				this.setTextColor((ColorStateList) value);
			else if (value instanceof Integer)
				this.setTextColor((Integer) value);
			break;
		case android.R.attr.textColorHint:
			if (value instanceof ColorStateList)
				this.setHintTextColor((ColorStateList) value);
			else if (value instanceof Integer)
				this.setHintTextColor((Integer) value);
			break;
		// Sizes are applied in raw pixels, as resolved from the dimension resource.
		case android.R.attr.textSize:
			this.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) value);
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
