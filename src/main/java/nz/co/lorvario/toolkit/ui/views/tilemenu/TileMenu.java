package nz.co.lorvario.toolkit.ui.views.tilemenu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import nz.co.lorvario.toolkit.ui.branding.IBrandableObject;

/**
 * Displays a square tile-based menu, usually with icons and labels in the middle.
 */
public class TileMenu extends GridView implements IBrandableObject {
	
    /**
     * Constructor.
     * @param context The context within which this view is used
     */
	public TileMenu(Context context) {
		this(context, null);
	}
	
    /**
     * Constructor.
     * @param context The context within which this view is used
     * @param attrs The attributes set on this view within a layout XML
     */
	public TileMenu(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
    /**
     * Constructor.
     * @param context See {@link GridView#GridView(Context, AttributeSet, int)}
     * @param attrs See {@link GridView#GridView(Context, AttributeSet, int)}
     * @param defStyle See {@link GridView#GridView(Context, AttributeSet, int)}
     */
	public TileMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		// Disable overscroll effect when supported
		if(Build.VERSION.SDK_INT >= 9) {
			setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
	}
	

	@Override
	public int[] getBrandableAttributes() {
		// Background is the only attribute offered for branding; onBrandableAttributeValueFound
		// receives the values found for these attributes.
		return new int[] {
			android.R.attr.background
		};
	}
	
	@Override
	public void onBrandableAttributeValueFound(Context context, int attr, Object attrValue) {
		switch(attr) {
			case android.R.attr.background: {
				// A branded background may arrive as a Drawable or as a color Integer; values of
				// any other type are ignored.
				if(attrValue instanceof Drawable) {
					setBackgroundDrawable((Drawable) attrValue);
				} else if(attrValue instanceof Integer) {
					setBackgroundColor((Integer) attrValue);
				}
				break;
			}
		}
	}
	
	@Override
	public void setBackgroundDrawable(Drawable background) {
		// Padding is saved and restored because setting a background drawable can replace it with
		// the drawable's own padding.
		int paddingLeft = getPaddingLeft();
		int paddingTop = getPaddingTop();
		int paddingRight = getPaddingRight();
		int paddingBottom = getPaddingBottom();
		super.setBackgroundDrawable(background);
		setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
	}
	
}
