package nz.co.lorvario.toolkit.ui.views.sidemenu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import nz.co.lorvario.toolkit.ui.views.FIFrameLayout;

import org.velravia.mobilebanking.ActivityUtils;

/**
 * This FrameLayout derivative should be used for the container of the app's standard content. It handles input events when a side menu is shown.
 */
public class SideMenuContent extends FIFrameLayout {

	/**
	 * The side menu host instance for this view.
	 */
	private SideMenuHost sideMenuHost;
	
	/**
	 * Constructor.
	 * @param context The context within which this view is used
	 */
	public SideMenuContent(Context context) {
		this(context, null);
	}
	
	/**
	 * Constructor.
	 * @param context The context within which this view is used
	 * @param attrs The attributes set on this view within a layout XML
	 */
	public SideMenuContent(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	/**
	 * Constructor.
	 * @param context See {@link FrameLayout#FrameLayout(Context, AttributeSet, int)}
	 * @param attrs See {@link FrameLayout#FrameLayout(Context, AttributeSet, int)}
	 * @param defStyle See {@link FrameLayout#FrameLayout(Context, AttributeSet, int)}
	 */
	public SideMenuContent(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Only while the menu is shown and touching the content should hide it, every touch is
		// taken from the children so the content underneath cannot react; onTouchEvent then
		// handles it.
		return sideMenuHost.isSideMenuShown() && sideMenuHost.isMenuHiddenOnTouchContent();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean bl = false;
		if(!sideMenuHost.isSideMenuShown() || !sideMenuHost.isMenuHiddenOnTouchContent()) {
			bl = false;
		} else {
			// Down and move are consumed so that the up event of the same gesture still arrives
			// here. The menu hides only when the finger lifts inside this view's bounds, so
			// sliding off the content before lifting leaves the menu open.
			switch(ev.getAction()) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_MOVE: {
					bl = true;
					break;
				}
				
				case MotionEvent.ACTION_UP: {
					if(ActivityUtils.isTouchInsideView(ev, this)) {
						sideMenuHost.hideSideMenu();
						bl = true;
					} else {
						bl = false;
					}
					break;
				}
				
				default: {
					bl = false;
				}
			}
		}
		return bl;
	}
	
	@Override
	public void setBackgroundDrawable(Drawable background) {
		// Keeps the current padding across a background change, since a background drawable can
		// replace it with its own padding.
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
