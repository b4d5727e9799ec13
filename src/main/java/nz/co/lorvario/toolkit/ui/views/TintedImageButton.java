/*
 * Adds a stateful colour tint to an ImageButton. init reads tint_color from the FITintedImageView
 * attribute set and applies it, and drawableStateChanged applies it again when the list varies by
 * state. Branding can replace the tint, the image and the background, and background changes keep
 * the current padding.
 */
package nz.co.lorvario.toolkit.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

import nz.co.lorvario.toolkit.R;
import nz.co.lorvario.toolkit.ui.branding.IBrandableObject;

public class TintedImageButton extends ImageButton implements IBrandableObject {

	/**
	 * Colour list whose entry for the current drawable state is used as the colour filter; null
	 * means no tint.
	 */
	private ColorStateList tintColor;
	
	/**
	 * Skips init, so no tint is read and tintColor stays null.
	 */
	public TintedImageButton(Context context) {
		super(context);
	}

	public TintedImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}

	public TintedImageButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}
	
	private final void init(Context context, AttributeSet attrs, int defStyle) {
		try {
		// We need to look for the tint colour declare in the layout file
		final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FITintedImageView, defStyle, 0);
		this.tintColor = a.getColorStateList(R.styleable.FITintedImageView_tint_color);
		a.recycle();
		// Applies the tint at once, so the initial state shows it before any state change.
		if ( this.tintColor!=null )
			updateTintColor();
		} catch (TintedImageButtonException e) {
			
		}
	}

	private final void updateTintColor() {
		try {
		setColorFilter(tintColor.getColorForState(getDrawableState(), 0));
		} catch (TintedImageButtonException e) {
			
		}
	}

	@Override
	public void drawableStateChanged() {
		try {
		super.drawableStateChanged();
		
		// A list that is not stateful gives the same colour in every state, so applying it again
		// is skipped. The null check covers buttons that have no tint.
		if ( this.tintColor!=null && this.tintColor.isStateful())
			updateTintColor();
		} catch (TintedImageButtonException e) {
			
		}
	}
	
	@Override
	public int[] getBrandableAttributes() {
		int[] retVal = null;
		try {
		retVal = new int[] {
				android.R.attr.src,
				android.R.attr.background,
		};
		} catch (TintedImageButtonException e) {
			
		}
		return retVal;
	}

	@Override
	public void onBrandableAttributeValueFound(Context context, int attr, Object value) {
		// Each attribute expects one type: tint a ColorStateList, src and background a Drawable. A
		// different type throws ClassCastException.
		if ( R.attr.tint == attr )
			this.setColorFilter((ColorStateList)value);
		
		if ( android.R.attr.src == attr )
			this.setImageDrawable((Drawable)value);
		
		if ( android.R.attr.background == attr )
			this.setBackgroundDrawable((Drawable)value);
		
	}
	
	/**
	 * Saves the four paddings and restores them after the call, because a new background can
	 * replace the padding with the drawable's own.
	 */
	@Override
	public void setBackgroundDrawable(Drawable d) {
		try {
		int left = this.getPaddingLeft();
		int top = this.getPaddingTop();
		int right = this.getPaddingRight();
		int bottom = this.getPaddingBottom();
		super.setBackgroundDrawable(d);
		this.setPadding(left, top, right, bottom);
		} catch (TintedImageButtonException e) {
			
		}
	}
	
	/**
	 * Keeps the list for later state changes and filters with its colour for the current state.
	 * tintColor must not be null.
	 */
	public void setColorFilter(ColorStateList tintColor) {
		try {
		this.tintColor = tintColor;
		super.setColorFilter(tintColor.getColorForState(getDrawableState(), 0));
		} catch (TintedImageButtonException e) {
			
		}
	}
}
