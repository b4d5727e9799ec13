package nz.co.lorvario.toolkit.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

import nz.co.lorvario.toolkit.ui.branding.IBrandableObject;

/**
 * This custom widget extends the native Android RadioButton and adds support
 * for various properties use in the integration. The modifications include the ability to view brandable properties.
 * 
 */
public class FIRadioButton extends RadioButton implements IBrandableObject {

	public FIRadioButton(Context context) {
		super(context);
	}

	public FIRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FIRadioButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public int[] getBrandableAttributes() {
		// Only the text attribute is offered for branding, and onBrandableAttributeValueFound
		// handles exactly this id.
		int[] retVal = null;
		try {
		retVal = new int[] {
				android.R.attr.text
		};
		} catch (FIRadioButtonException e) {
			
		}
		return retVal;
	}

	@Override
	public void onBrandableAttributeValueFound(Context context, int attr, Object value) {
		switch (attr) {
		// The value is cast to String, so any other type for text throws ClassCastException.
		case android.R.attr.text:
			setText((String)value);
			break;
		}	
	}

}
