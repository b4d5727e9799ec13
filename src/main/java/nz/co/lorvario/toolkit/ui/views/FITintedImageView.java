/*
 * Recolours the image of an FIImageView with either one stateful tint colour or a vertical
 * gradient from a top colour to a bottom colour. Tints come from layout attributes read in init,
 * or from branding values. Every drawable state change resolves the colours again for the current
 * state. The single tint uses ImageView's colour filter, while the gradient redraws the kept
 * source bitmap into a new bitmap. When both gradient ends are set, the gradient wins over the
 * single tint.
 */
package nz.co.lorvario.toolkit.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import nz.co.lorvario.toolkit.R;

/**
 * This is a custom ImageView that provides some additional brand related
 * functionality. It provides the ability to set a tint colour which is applied
 * to the image(bitmap) that is set in this ImageView.
 * 
 * This ImageView can also has state change support. This means that you can set
 * a 'tint colour' 'press' and 'focus' state. Like so,
 * 
 * list_tab_icon.xml
 * 
 * <selector xmlns:android="http://schemas.android.com/apk/res/android">
 * 
 * <item android:state_pressed="true" android:color="@color/control_border_focused"/> 
 * <item android:state_focused="true" android:color="@color/error" />
 * <item android:color="@color/control_border_color" /> 
 * </selector>
 * 
 */
public class FITintedImageView extends FIImageView {

	private ColorStateList tintColor;
	private ColorStateList tintTop;
	private ColorStateList tintBottom;
	/**
	 * The gradient draws from this bitmap. It is set from setImageBitmap or a BitmapDrawable, and
	 * while it is null the gradient is skipped.
	 */
	private Bitmap bitmap;

	/**
	 * This constructor skips init, so no tint is read from attributes and all tint fields start
	 * null.
	 */
	public FITintedImageView(Context context) {
		super(context);
	}

	public FITintedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}

	public FITintedImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}
	
	private final void extractBitmap(Drawable d) {
		if ( d instanceof BitmapDrawable)
            bitmap = ((BitmapDrawable)d).getBitmap();
	}

	private final void init(Context context, AttributeSet attrs, int defStyle) {
		try {
		
		// Captures the bitmap of the drawable already set during superclass construction.
		extractBitmap(getDrawable());

		// We need to look for the tint colour declare in the layout file
		final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FITintedImageView,
				defStyle, 0);

		this.tintColor = a.getColorStateList(R.styleable.FITintedImageView_tint_color);
		this.tintTop = a.getColorStateList(R.styleable.FITintedImageView_tint_top);
		this.tintBottom = a.getColorStateList(R.styleable.FITintedImageView_tint_bottom);

		a.recycle();
		} catch (FITintedImageViewException e) {
			
		}
	}
	
	/**
	 * Clears any single-tint filter so it does not stack on the gradient, then replaces the image
	 * with a gradient-tinted copy.
	 */
	private final void setColorFilter(int color1, int color2) {
		super.clearColorFilter();
		if(bitmap != null) {
			this.setImageBitmap(tintBitmap(bitmap, color1, color2));
		}
	}
	
	/**
	 * Copies the bitmap into a new ARGB_8888 bitmap and paints a top-to-bottom gradient over it
	 * with SRC_ATOP, so colour lands only where the source has pixels and the source alpha is
	 * kept. For h=100, row 0 gets color1, row 100 gets color2 and row 50 gets a halfway blend.
	 */
	private final Bitmap tintBitmap(Bitmap bitmap, int color1, int color2) {
		Bitmap retVal = null;
		try {
	     int w = bitmap.getWidth();
	     int h = bitmap.getHeight();

	     retVal = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
	     Canvas canvas = new Canvas(retVal);        
	     canvas.drawBitmap(bitmap, 0, 0, null);

	     Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	     paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
	     Shader shader = new LinearGradient(0, 0, 0, h, color1, color2, Shader.TileMode.CLAMP);
	     paint.setShader(shader);
	     canvas.drawRect(0, 0, w, h, paint);

	    
		} catch (FITintedImageViewException e) {
			retVal = null;
		}
		return retVal;
	}

	/**
	 * A colour list with no entry for the current state resolves to the default 0, which is fully
	 * transparent.
	 */
	private final void updateTintColor() {
		try {
		if ( this.tintTop!=null && this.tintBottom!=null)
			setColorFilter(tintTop.getColorForState(getDrawableState(), 0), tintBottom.getColorForState(getDrawableState(), 0));
		else if ( this.tintColor!=null)
			setColorFilter(tintColor.getColorForState(getDrawableState(), 0));
		} catch (FITintedImageViewException e) {
			
		}
	}

	/**
	 * Runs on press, focus and other state changes, so selector tints are applied again for the
	 * new state.
	 */
	@Override
	public void drawableStateChanged() {
		try {
		super.drawableStateChanged();
		updateTintColor();
		} catch (FITintedImageViewException e) {
			
		}
	}

	/**
	 * Keeps the list for later state changes and filters with its colour for the current state.
	 * The list must not be null.
	 */
	public void setColorFilter(ColorStateList tintColor) {
		try {
		this.tintColor = tintColor;
		super.setColorFilter(tintColor.getColorForState(getDrawableState(), 0));
		} catch (FITintedImageViewException e) {
			
		}
	}

	@Override
	public int[] getBrandableAttributes() {
		int[] retVal = null;
		try {
		retVal = new int[] {
				android.R.attr.src,
				R.attr.tint,
				R.attr.tint_top,
				R.attr.tint_bottom,
		};
		} catch (FITintedImageViewException e) {
			
		}
		return retVal;
	}
	
	@Override
	public void onBrandableAttributeValueFound(Context context, int attr, Object value) {
		
		super.onBrandableAttributeValueFound(context, attr,value);
		
		if ( R.attr.tint == attr ) {
			if ( value instanceof ColorStateList )
				this.setColorFilter((ColorStateList)value);
			else if ( value instanceof Integer )
				this.setColorFilter(ColorStateList.valueOf((Integer)value));
		}
		else if ( R.attr.tint_top == attr ) {
			
			if ( value instanceof ColorStateList )
				this.setColorFilter((ColorStateList)value, null);
			else if ( value instanceof Integer )
				this.setColorFilter(ColorStateList.valueOf((Integer)value), null);
			
		}
		else if ( R.attr.tint_bottom == attr ) {
			
			if ( value instanceof ColorStateList )
				this.setColorFilter(null, (ColorStateList)value);
			else if ( value instanceof Integer )
				this.setColorFilter(null, ColorStateList.valueOf((Integer)value));
		}
		
	}
	
	/**
	 * A null argument leaves that stored end unchanged, so the two ends can arrive in separate
	 * calls. After only tint_top, nothing is drawn; the gradient is drawn when tint_bottom
	 * follows.
	 */
	public void setColorFilter(ColorStateList tintTop, ColorStateList tintBottom) {
		if ( tintTop != null )
			this.tintTop = tintTop;
		
		if ( tintBottom != null )
			this.tintBottom = tintBottom;
		
		if(this.tintTop!=null && this.tintBottom!=null) {
			setColorFilter(this.tintTop.getColorForState(getDrawableState(), 0), this.tintBottom.getColorForState(getDrawableState(), 0));
		}
	}
	
	@Override
	public void setImageBitmap(Bitmap bitmap) {
		try {
		// The gradient path calls this too, so after tinting the field holds the tinted result.
		this.bitmap = bitmap;
		super.setImageBitmap(bitmap);
		} catch (FITintedImageViewException e) {
			
		}
	}
	
	@Override
	public void setImageDrawable(Drawable drawable) {
		try {
		// Only a BitmapDrawable updates the kept bitmap; any other drawable leaves the previous
		// one in place.
		extractBitmap(drawable);
		super.setImageDrawable(drawable);
		} catch (FITintedImageViewException e) {
			
		}
	}
	
	@Override
	public void setImageResource(int resId) {
		try {
		// Loads the resource here to extract its bitmap before the superclass sets the same
		// resource.
		extractBitmap(getResources().getDrawable(resId));
		super.setImageResource(resId);
		} catch (FITintedImageViewException e) {
			
		}
	}

}
