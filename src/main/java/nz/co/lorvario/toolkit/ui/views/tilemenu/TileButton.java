package nz.co.lorvario.toolkit.ui.views.tilemenu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import nz.co.lorvario.toolkit.R;
import nz.co.lorvario.toolkit.ui.views.FIFrameLayout;
import nz.co.lorvario.toolkit.ui.views.FILinearLayout;
import nz.co.lorvario.toolkit.ui.views.FILoadingSpinner;
import nz.co.lorvario.toolkit.ui.views.FITextView;
import nz.co.lorvario.toolkit.ui.views.FITintedImageView;

/**
 * Displays a button of a tile menu, with an icon and a text label.
 */
public class TileButton extends FIFrameLayout {

	/**
	 * The margin to set to the badge view.
	 */
	private static final int BADGE_MARGIN = 5;
	
	/**
	 * A FITextView showing the count value of the badge.
	 */
	public FITextView badgeView;
	
	/**
	 * The root layout for the button.
	 */
	public FILinearLayout content;
	
	/**
	 * A FITintedImageView showing the icon.
	 */
	public FITintedImageView iconView;
	
	/**
	 * A loading spinner for when badge values are updated.
	 */
	public FILoadingSpinner loadingSpinner;
	
	/**
	 * A FITextView showing the label.
	 */
	public FITextView labelView;
	
    /**
     * Constructor.
     * @param context The context within which this view is used
     */
	public TileButton(Context context) {
		super(context);
		setupView(context, null, 0);
	}
	
    /**
     * Constructor.
     * @param context The context within which this view is used
     * @param attrs The attributes set on this view within a layout XML
     */
	public TileButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupView(context, attrs, 0);
	}
	
    /**
     * Constructor.
     * @param context The context within which this view is used
     * @param attrs The attributes set on this view within a layout XML
     * @param defStyle The default style attribute for this view
     */
	public TileButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setupView(context, attrs, defStyle);
	}
	
	/**
	 * Initialises the view.
	 * @param context The context within which this view is used
     * @param attrs The attributes set on this view within a layout XML
     * @param defStyle The default style attribute for this view
     */
	private final void setupView(Context context, AttributeSet attrs, int defStyle) {
		LayoutParams lp;
		
		// FrameLayout draws children in the order they are added, so the badge and spinner added
		// later draw on top of this content.
		content = new FILinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER;
		content.setLayoutParams(lp);
		this.addView(content);
		
		iconView = new FITintedImageView(context);
		LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp2.gravity = Gravity.CENTER;
		iconView.setLayoutParams(lp2);
		content.addView(iconView);
		
		labelView = new FITextView(context);
		LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp4.gravity = Gravity.CENTER;
		labelView.setLayoutParams(lp4);
		labelView.setGravity(Gravity.CENTER);
		content.addView(labelView);
		
		// Density converts dp to pixels, and adding 0.5 before the int cast rounds to the nearest
		// pixel. For example, 5 dp at density 1.5 gives 7.5 + 0.5 = 8 px, and at density 2.0 gives
		// 10.5, which truncates to 10 px.
		float dp = getContext().getResources().getDisplayMetrics().density;
        badgeView = new FITextView(context);
        FrameLayout.LayoutParams lp6 = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp6.gravity = Gravity.RIGHT | Gravity.TOP;
		lp6.rightMargin = (int) (BADGE_MARGIN * dp + 0.5f);
		lp6.topMargin = (int) (BADGE_MARGIN * dp + 0.5f);
        badgeView.setLayoutParams(lp6);
        badgeView.setGravity(Gravity.CENTER);
        badgeView.setSingleLine();
		this.addView(badgeView);
		
		// The spinner uses the same corner and margins as the badge so that it appears in the
		// badge's place.
		loadingSpinner = new FILoadingSpinner(context);
		FrameLayout.LayoutParams lp5 = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp5.gravity = Gravity.RIGHT | Gravity.TOP;
		lp5.rightMargin = (int) (BADGE_MARGIN * dp + 0.5f);
		lp5.topMargin = (int) (BADGE_MARGIN * dp + 0.5f);
		loadingSpinner.setLayoutParams(lp5);
		this.addView(loadingSpinner);

		// Invisible rather than gone, so the badge is still measured while hidden and onMeasure
		// can copy its size to the spinner.
		badgeView.setVisibility(View.INVISIBLE);
		loadingSpinner.setVisibility(View.INVISIBLE);
		
        // Each styled attribute is applied only when present, so missing attributes leave the
        // child views' defaults untouched.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TileButton, defStyle, 0);
        
        if(a != null) {
        	Drawable tempDrawable;
        	int tempInt;
        	float tempFloat;
        	
	        tempDrawable = a.getDrawable(R.styleable.TileButton_iconSrc);
	        if(tempDrawable != null) {
	        	iconView.setImageDrawable(tempDrawable);
	        }
	        
	        ColorStateList lp3 = a.getColorStateList(R.styleable.TileButton_iconTintColor);
	        if(lp3 != null) {
	        	iconView.setColorFilter(lp3);
	        }
	        
	        CharSequence tempText = a.getText(R.styleable.TileButton_labelText);
	        if(tempText != null) {
	        	labelView.setText(tempText);
	        }
	        
	        // A default of -1 marks the attribute as absent. Any size of 0 or more, including 0,
	        // is applied as raw pixels.
	        tempFloat = a.getDimensionPixelSize(R.styleable.TileButton_labelTextSize, -1);
	        if(tempFloat >= 0) {
	        	labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tempFloat);
	        }
	        
	        // A default of -1 marks the attribute as absent. A null typeface with a style uses the
	        // default font family in that style.
	        tempInt = a.getInt(R.styleable.TileButton_labelTextStyle, -1);
	        if(tempInt >= 0) {
	        	labelView.setTypeface(null, tempInt);
	        }
	        
	        ColorStateList lp7 = a.getColorStateList(R.styleable.TileButton_labelTextColor);
	        if(lp7 != null) {
	        	labelView.setTextColor(lp7);
	        }
	        
	        CharSequence tempText2 = a.getText(R.styleable.TileButton_badgeText);
	        if(tempText2 != null) {
	        	badgeView.setText(tempText2);
	        }
	        
	        tempFloat = a.getDimensionPixelSize(R.styleable.TileButton_badgeTextSize, -1);
	        if(tempFloat >= 0) {
	        	badgeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tempFloat);
	        }
	        
	        tempInt = a.getInt(R.styleable.TileButton_badgeTextStyle, -1);
	        if(tempInt >= 0) {
	        	badgeView.setTypeface(null, tempInt);
	        }
	        
	        ColorStateList lp8 = a.getColorStateList(R.styleable.TileButton_badgeTextColor);
	        if(lp8 != null) {
	        	badgeView.setTextColor(lp8);
	        }
	        
	        tempDrawable = a.getDrawable(R.styleable.TileButton_badgeBackground);
	        if(tempDrawable != null) {
	        	// setBackground exists only from API 16; older versions need
	        	// setBackgroundDrawable.
	        	if(Build.VERSION.SDK_INT >= 16) {
	        		badgeView.setBackground(tempDrawable);
	        	} else {
	        		badgeView.setBackgroundDrawable(tempDrawable);
	        	}
	        }
	        
	        // Recycling returns the array for reuse, so it must not be read after this call.
	        a.recycle();
        }
	}
	
	/**
	 * Returns the badge text.
	 * @return The badge text
	 */
	public String getBadgeText() {
		return badgeView.getText().toString();
	}

	/**
	 * Returns the label text.
	 * @return The label text, or null when the label view returns no text
	 */
	public String getLabelText() {
		String bl = null;
		if(labelView.getText() != null) {
			bl = labelView.getText().toString();
		}
		return bl;
	}
	
	/**
	 * Hides the badge view.
	 */
	public void hideBadge() {
		badgeView.setVisibility(View.INVISIBLE);
	}

	/**
	 * Hides the loading spinner.
	 */
	public void hideLoadingSpinner() {
		loadingSpinner.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Returns whether the badge view is currently shown or not.
	 * @return Whether the badge view is shown or not
	 */
	public boolean isBadgeShown() {
		return badgeView.getVisibility() == View.VISIBLE;
	}

	/**
	 * Returns whether the loading spinner is currently shown or not.
	 * @return Whether the loading spinner is shown or not
	 */
	public boolean isLoadingSpinnerShown() {
		return loadingSpinner.getVisibility() == View.VISIBLE;
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// getPadding* here reads this frame's own padding, which the setPadding override never
		// changes. For example, a width of 200 with 10 px side padding gives a tileSize of 180,
		// and the height becomes 180 plus the top and bottom padding.
		final int tileSize = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
		// This runs after super.onMeasure, so the badge already has a measured size. The spinner
		// is re-measured bounded by that size and stays within the badge's footprint.
		int newWidthMeasureSpec, newHeightMeasureSpec;
		
		// Use the badge view's measured size for the loading spinner
		newWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(badgeView.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
		newHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(badgeView.getMeasuredHeight(), View.MeasureSpec.EXACTLY);
		
		// Measure loading spinner view
		measureChild(loadingSpinner, newWidthMeasureSpec, newHeightMeasureSpec);
		
		// Make the tile square
		setMeasuredDimension(getPaddingLeft() + tileSize + getPaddingRight(), tileSize + getPaddingTop() + getPaddingBottom());
	}
	
	/**
	 * Sets the background of the badge view.
	 * @param resDrawableId The resource ID of the drawable to set
	 */
	public void setBadgeBackground(int resDrawableId) {
		// setBackground exists only from API 16; older versions need setBackgroundDrawable.
		if(Build.VERSION.SDK_INT >= 16) {
			badgeView.setBackground(getResources().getDrawable(resDrawableId));
		} else {
			badgeView.setBackgroundDrawable(getResources().getDrawable(resDrawableId));
		}
	}
	
	/**
	 * Assigns an ID to the badge view.
	 * @param id The ID to assign
	 */
	public void setBadgeId(int id) {
		badgeView.setId(id);
	}
	
	/**
	 * Sets the badge text.
	 * @param text The text to set
	 */
	public void setBadgeText(String text) {
		badgeView.setText(text);
	}
	
	/**
	 * Sets the text color on the badge view.
	 * @param colorStateList The text color information to set
	 */
	public void setBadgeTextColor(ColorStateList colorStateList) {
		badgeView.setTextColor(colorStateList);
	}
	
	/**
	 * Sets the text size on the badge view.
	 * @param size The text size to set (in scaled pixels)
	 */
	public void setBadgeTextSize(float size) {
		// The one-argument setTextSize uses scaled pixels, whereas sizes read from XML in
		// setupView are applied as raw pixels.
		badgeView.setTextSize(size);
	}
	
	/**
	 * Sets the text style on the badge view.
	 * @param style The text style to set
	 */
	public void setBadgeTextStyle(int style) {
		badgeView.setTypeface(null, style);
	}
	
	/**
	 * Sets the icon to be used by the button.
	 * @param resDrawableId The resource ID of the drawable to set
	 */
	public void setIcon(int resDrawableId) {
		if(getResources() != null) {
			iconView.setImageDrawable(getResources().getDrawable(resDrawableId));
		}
	}
	
	/**
	 * Assigns an ID to the icon view.
	 * @param id The ID to assign
	 */
	public void setIconId(int id) {
		iconView.setId(id);
	}
	
	/**
	 * Sets the color to tint the icon view with.
	 * @param colorStateList The information about the tint color to set
	 */
	public void setIconTintColor(ColorStateList colorStateList) {
		iconView.setColorFilter(colorStateList);
	}
	
	/**
	 * Assigns an ID to the label view.
	 * @param id The ID to assign
	 */
	public void setLabelId(int id) {
		labelView.setId(id);
	}
	
	/**
	 * Sets the label text.
	 * @param text The text to set
	 */
	public void setLabelText(String text) {
		labelView.setText(text);
	}
	
	/**
	 * Sets the text color on the label view.
	 * @param colorStateList The text color information to set
	 */
	public void setLabelTextColor(ColorStateList colorStateList) {
		labelView.setTextColor(colorStateList);
	}
	
	/**
	 * Sets the text size on the label view.
	 * @param size The text size to set (in scaled pixels)
	 */
	public void setLabelTextSize(float size) {
		labelView.setTextSize(size);
	}
	
	/**
	 * Sets the text style on the label view.
	 * @param style The text style to set
	 */
	public void setLabelTextStyle(int style) {
		labelView.setTypeface(null, style);
	}
	
	@Override
	public void setPadding(int left, int top, int right, int bottom) {
		// Padding goes to the inner content layout rather than this frame, so the badge and
		// spinner stay at their fixed corner margins and the square size in onMeasure is
		// unaffected.
		content.setPadding(left, top, right, bottom);
	}

	/**
	 * Shows the badge view.
	 */
	public void showBadge() {
		// The badge and the spinner are never shown together: showing one hides the other.
		if(isLoadingSpinnerShown()) {
			hideLoadingSpinner();
		}
		badgeView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Shows the label view.
	 */
	public void showLabel() {
		labelView.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows the loading spinner.
	 */
	public void showLoadingSpinner() {
		// Hides the badge first, because the badge and the spinner share the same corner.
		if(isBadgeShown()) {
			hideBadge();
		}
		loadingSpinner.setVisibility(View.VISIBLE);
	}
	
}
