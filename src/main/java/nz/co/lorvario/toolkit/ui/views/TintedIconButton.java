/*
 * Builds a centred button whose frame holds a vertical LinearLayout, with an optional tinted icon
 * above an optional text label. All of it is set up in the constructor from the TintedIconButton
 * styled attributes. The label gets a fixed id so that the branding handler can find it later and
 * replace its text.
 */
package nz.co.lorvario.toolkit.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import nz.co.lorvario.toolkit.R;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class TintedIconButton extends FIFrameLayout {
	/**
	 * Fixed id for the label; onBrandableAttributeValueFound looks the label up by this id.
	 */
	private final int labelViewId = 1101;
	
	public TintedIconButton(Context context, AttributeSet attrs) {
		// Defaults to the platform button style, so attributes not set in the layout resolve from
		// the theme's button style.
		this(context, attrs, android.R.attr.buttonStyle);
	}
	
	public TintedIconButton(Context context) {
		this(context, null);
	}
	
	public TintedIconButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		LinearLayout root = new LinearLayout(context);
		
		root.setOrientation(LinearLayout.VERTICAL);
		FrameLayout.LayoutParams rootLLP = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rootLLP.gravity=Gravity.CENTER;
		root.setLayoutParams(rootLLP);
		this.addView(root);
		
		// Read once for both children, and recycled only after the label has been built.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TintedIconButton, defStyle, 0);

		Drawable iconSrc = a.getDrawable(R.styleable.TintedIconButton_iconSrc);
		if(iconSrc != null) {
			// Built with the context-only constructor, so only iconTintColor below sets its tint.
			// The whole icon is skipped when iconSrc is absent.
			FITintedImageView fities = new FITintedImageView(context);
			
			LinearLayout.LayoutParams fiTieLLP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			fiTieLLP.gravity=Gravity.CENTER;
			fities.setLayoutParams(fiTieLLP);
			fities.setImageDrawable(iconSrc);
			
			ColorStateList tintColor = a.getColorStateList(R.styleable.TintedIconButton_iconTintColor);
			if(tintColor != null)
				fities.setColorFilter(tintColor);
			root.addView(fities);
		}
		
		CharSequence labelText = a.getText(R.styleable.TintedIconButton_labelText);
		// The label, and so the view with labelViewId, exists only when labelText is set in the
		// layout.
		if(labelText != null) {
			FITextView fiTextView = new FITextView(context);
			fiTextView.setId(labelViewId);
			fiTextView.setText(labelText);
			LinearLayout.LayoutParams fiTextViewLLP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			fiTextViewLLP.gravity=Gravity.CENTER;
			fiTextView.setLayoutParams(fiTextViewLLP);
			fiTextView.setGravity(Gravity.CENTER);
			
			// -1 marks an unset size; a size that is set is applied as raw pixels.
			float textSize = a.getDimensionPixelSize(R.styleable.TintedIconButton_labelTextSize, -1);
			if(textSize >= 0)
				fiTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			
			// -1 marks an unset style. Otherwise the style flags are applied to the default
			// typeface, because null is passed as the typeface.
			int textStyle = a.getInt(R.styleable.TintedIconButton_labelTextStyle, -1);
			if(textStyle >= 0)
				fiTextView.setTypeface(null, textStyle);
			
			ColorStateList labelTextColor = a.getColorStateList(R.styleable.TintedIconButton_labelTextColor);
			if(labelTextColor != null)
				fiTextView.setTextColor(labelTextColor);
			
			root.addView(fiTextView);
		}
		a.recycle();
	}
	
	@Override
	public int[] getBrandableAttributes() {
		int[] retVal = null;
		try {
		retVal = new int[] {
				R.attr.labelText
		};
		} catch (TintedIconButtonException e) {
			
		}
		return retVal;
	}
	
	@Override
	public void onBrandableAttributeValueFound(Context context, int attr, Object value) {
		// The value must be a String, and the label must exist, which needs labelText in the
		// layout.
		if ( R.attr.labelText == attr ) {
			((FITextView)findViewById(labelViewId)).setText((String)value);
		}
		
	}
}
