package nz.co.lorvario.toolkit.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import nz.co.lorvario.toolkit.ui.branding.IBrandableObject;

/**
 * This custom widget extends the native Android RelativeLayout and adds support
 * for various design elements used in the integration. The modifications include the ability to view brandable drawables
 */
public class FIRelativeLayout extends RelativeLayout implements
		IBrandableObject {

	public FIRelativeLayout(Context context) {
		super(context);
	}

	public FIRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FIRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * Lists the single attribute that onBrandableAttributeValueFound below can apply.
	 */
	@Override
	public int[] getBrandableAttributes() {
		int[] retVal = null;
		try {
		retVal = new int[] {
				android.R.attr.background
		};
		} catch (FIRelativeLayoutException e) {
			
		}
		return retVal;
	}
	
	@Override
	public void onBrandableAttributeValueFound(Context context, int attr,
			Object value) {
		switch (attr) {
		case android.R.attr.background:
			try {
			// A Drawable is used as it is and an Integer is treated as a colour. Any other type
			// leaves the background unchanged.
			if(value instanceof Drawable)
				this.setBackgroundDrawable((Drawable)value);
			else if ( value instanceof Integer )
				this.setBackgroundColor((Integer)value);
			} catch (FIRelativeLayoutException e) {
				
			}
			break;
		}
		
	}
	
	/*	We need to retain padding when overriding setBackgroundDrawable
	 */
	@Override
	public void setBackgroundDrawable(Drawable d) {
		// Setting a background drawable can replace the padding with the drawable's own padding.
		// The current values are read first and restored afterwards.
		try {
		int left = this.getPaddingLeft();
		int top = this.getPaddingTop();
		int right = this.getPaddingRight();
		int bottom = this.getPaddingBottom();
		super.setBackgroundDrawable(d);
		this.setPadding(left, top, right, bottom);
		} catch (FIRelativeLayoutException e) {
			
		}
	}

}
