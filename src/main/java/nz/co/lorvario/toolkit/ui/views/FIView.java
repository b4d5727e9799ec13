package nz.co.lorvario.toolkit.ui.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import nz.co.lorvario.toolkit.ui.branding.IBrandableObject;

/**
 * This custom widget extends the native Android View and adds support
 * for various design elements used in the integration. The modifications include the ability to view brandable background colours 
 * or drawables.
 */
public class FIView extends View implements IBrandableObject {

	public FIView(Context context) {
		super(context);
	}

	public FIView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FIView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * Only the background is brandable on this view.
	 */
	@Override
	public int[] getBrandableAttributes() {
		int[] retVal = null;
		try {
		retVal = new int[] {
				android.R.attr.background
		};
		} catch (FIViewException e) {
			
		}
		return retVal;
	}
	
	@Override
	public void onBrandableAttributeValueFound(Context context, int attr,
			Object value) {
		switch (attr) {
		case android.R.attr.background:
			// Integers are wrapped in a ColorDrawable, so both value types go through
			// setBackground and keep the padding.
			if(value instanceof Drawable)
				this.setBackground((Drawable)value);
			else if ( value instanceof Integer )
				this.setBackground(new ColorDrawable((Integer)value));
			break;
		}
		
	}
	
	/*	We need to retain padding when overriding setBackground
	 */
	@Override
	public void setBackground(Drawable d) {

		// A new background can overwrite padding with the drawable's own padding, so the four
		// values are saved before and reapplied after.
		try {
			// Retain padding
			int left = this.getPaddingLeft();
			int top = this.getPaddingTop();
			int right = this.getPaddingRight();
			int bottom = this.getPaddingBottom();
			super.setBackground(d);
			this.setPadding(left, top, right, bottom);
			} catch (FIViewException e) {
				
			}
	}

	/*	We need to retain padding when overriding setBackgroundDrawable
	 */
	@Deprecated
	@Override
	public void setBackgroundDrawable(Drawable d) {
		
		// Same padding retention for callers of the deprecated setter.
		try {
			// Retain padding
			int left = this.getPaddingLeft();
			int top = this.getPaddingTop();
			int right = this.getPaddingRight();
			int bottom = this.getPaddingBottom();
			super.setBackgroundDrawable(d);
			this.setPadding(left, top, right, bottom);
			} catch (FIViewException e) {
				
			}
	}
	
}
