/*
 * Lets branding replace a TextView's background, text, text colour and text size.
 * getBrandableAttributes lists those four ids, and onBrandableAttributeValueFound applies each
 * delivered value with the matching setter.
 */
package nz.co.lorvario.toolkit.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import nz.co.lorvario.toolkit.ui.branding.IBrandableObject;

/**
 * This custom widget extends the native Android TextView and adds support
 * for various properties use in the integration. The modifications include the ability to view brandable properties.
 * 
 */
public class FITextView extends TextView implements IBrandableObject {

	public FITextView(Context context) {
		super(context);
	}

	public FITextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FITextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public int[] getBrandableAttributes() {
		int[] retVal = null;
		try {
		retVal = new int[] {
				android.R.attr.background,
				android.R.attr.text,
				android.R.attr.textColor,
				android.R.attr.textSize
		};
		} catch (FITextViewException e) {
			
		}
		return retVal;
	}
	
	@Override
	public void onBrandableAttributeValueFound(Context context, int attr, Object value) {
		// Every case breaks from both its try and its catch, so one attribute never falls through
		// into the next case's setter. Ids that are not listed are ignored.
		switch (attr) {
		case android.R.attr.text:
			try {
				// The value must be a String; another CharSequence type, such as a Spanned, throws
				// ClassCastException here.
				this.setText((String)value);
				break;
			} catch (FITextViewException e) {
				break;
			}
		case android.R.attr.textColor:
			try {
				if(value instanceof ColorStateList)
					this.setTextColor((ColorStateList)value);
				else if ( value instanceof Integer ) {
					this.setTextColor((Integer)value);
				}
				break;
			} catch (FITextViewException e) {
				break;
			}
		case android.R.attr.textSize:
			try {
				// Size is applied in raw pixels: 18f means 18 px, not 18 sp.
				this.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float)value);
				break;
			} catch (FITextViewException e) {
				break;
			}
		case android.R.attr.background:
			try {
				// A Drawable or an Integer colour is accepted; any other type leaves the
				// background unchanged.
				if(value instanceof Drawable)
					this.setBackgroundDrawable((Drawable)value);
				else if ( value instanceof Integer )
					this.setBackgroundColor((Integer)value);
				break;
			} catch (FITextViewException e) {
				break;
			}
		}	
	}

}
