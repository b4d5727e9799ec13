/*
 * Exposes a Switch to branding. getBrandableAttributes lists seven attribute ids, and
 * onBrandableAttributeValueFound takes one value per call and applies it with the matching Switch
 * setter, so text, on and off labels, checked state, text size, text colour and background can be
 * replaced after inflation.
 */
package nz.co.lorvario.toolkit.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Switch;

import nz.co.lorvario.toolkit.ui.branding.IBrandableObject;

/**
 * This custom widget extends the native Android Switch and adds support
 * for various properties use in the integration. The modifications include the ability to view brandable properties.
 * 
 */
@TargetApi(14)
public class FISwitch extends Switch implements IBrandableObject {

	public FISwitch(Context context) {
        super(context);
    }

    public FISwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FISwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
	public int[] getBrandableAttributes() {
		int[] retVal = null;
		try {
		retVal = new int[] {
				android.R.attr.text,
				android.R.attr.background,
				android.R.attr.textOn,
				android.R.attr.textOff,
				android.R.attr.textColor,
				android.R.attr.textSize,
				android.R.attr.checked,
		};
		} catch (FISwitchException e) {
			
		}
		return retVal;
	}
    
    @Override
	public void onBrandableAttributeValueFound(Context context, int attr,
			Object value) {
		// Each case casts to the type it expects: a String for text, textOn and textOff, a Boolean
		// for checked and a Float for textSize. A value of another type throws ClassCastException,
		// and a null checked or textSize value fails on unboxing.
		switch (attr) {
		case android.R.attr.text:
			this.setText((String)value);
			break;
		case android.R.attr.textOff:
			this.setTextOff((String)value);
			break;
		case android.R.attr.textOn:
			this.setTextOn((String)value);
			break;
		case android.R.attr.checked:
			this.setChecked((Boolean) value);
			break;
		case android.R.attr.textSize:
			// The float is taken as raw pixels, so 36f gives 36 px on any screen density, with no
			// sp scaling.
			this.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float)value);
			break;
		case android.R.attr.textColor:
			// Only textColor and background test the value's type; a value of neither accepted
			// type is ignored.
			if(value instanceof ColorStateList) 
				this.setTextColor((ColorStateList)value);
			else if ( value instanceof Integer )
				this.setTextColor((Integer)value);
			break;
		case android.R.attr.background:
			if(value instanceof Drawable)
				this.setBackgroundDrawable((Drawable)value);
			else if ( value instanceof Integer )
				this.setBackgroundColor((Integer)value);
			break;
		}
		
	}

}
