package nz.co.lorvario.toolkit.ui.views.sidemenu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import nz.co.lorvario.toolkit.ui.views.FIFrameLayout;

/**
 * This FrameLayout derivative should be used for the container of side menus.
 */
public class SideMenu extends FIFrameLayout {

	/**
	 * The side menu host instance for this view.
	 */
	private SideMenuHost sideMenuHost;
	
	/**
	 * Constructor.
	 * @param context The context within which this view is used
	 */
	public SideMenu(Context context) {
		this(context, null);
	}
	
	/**
	 * Constructor.
	 * @param context The context within which this view is used
	 * @param attrs The attributes set on this view within a layout XML
	 */
	public SideMenu(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	/**
	 * Constructor.
	 * @param context See {@link FrameLayout#FrameLayout(Context, AttributeSet, int)}
	 * @param attrs See {@link FrameLayout#FrameLayout(Context, AttributeSet, int)}
	 * @param defStyle See {@link FrameLayout#FrameLayout(Context, AttributeSet, int)}
	 */
	public SideMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Intercepting while the menu is hidden keeps touches away from the menu's children; once
		// the menu is shown, touches reach them. The host must be set before the first touch event
		// arrives.
		return !sideMenuHost.isSideMenuShown();
	}
	
	@Override
	public void setBackgroundDrawable(Drawable background) {
		// Padding is saved before the background changes and restored after it, because setting a
		// background drawable can replace the view's padding with the drawable's own.
		int paddingLeft = getPaddingLeft();
		int paddingTop = getPaddingTop();
		int paddingRight = getPaddingRight();
		int paddingBottom = getPaddingBottom();
		super.setBackgroundDrawable(background);
		setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
	}
	
	/**
	 * Assigns a side menu host to this view.
	 * @param sideMenuHost The side menu host instance to assign to the view. This cannot be null
	 * @see SideMenuHost
	 */
	public final void setSideMenuHost(SideMenuHost sideMenuHost) {
		this.sideMenuHost = sideMenuHost;
	}

}
