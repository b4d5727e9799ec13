/*
 * Shows a short text tooltip with an arrow in a PopupWindow anchored below or above a view, and
 * hides it after three seconds, or on touch from API 23 up. Each show call runs init, which hides
 * any current popup, builds the content and computes offsets in postionView, and then attach,
 * which shows the popup with those offsets and schedules hideRunnable. The xOffset and yOffset
 * fields carry the result from postionView to attach. hide cancels the pending runnable and
 * notifies the optional dismiss listener.
 */
package nz.co.lorvario.toolkit.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import nz.co.lorvario.toolkit.R;

import org.velravia.mobilebanking.ActivityUtils;

public class MobilitiTooltip {

	public interface OnDismissListener {
		public void onDismiss();
	}

	/**
	 * Delay before hideRunnable fades the tooltip out.
	 */
	private static final int SHOW_DURATION_MS = 3000;
	private Context context;
	/**
	 * 20 dp in pixels; limits how far right the arrow may be shifted within the popup.
	 */
	private int edgeMarginPx;
	private Handler handler;

	private Runnable hideRunnable;
	private PopupWindow popupWindow;

	private Resources resources;

	private int xOffset = 0;

	private int yOffset = 0;

	private OnDismissListener dismissListener = null;

	/**
	 * The context must be an Activity, since it is cast for dp and screen-size conversions here
	 * and in the layout code.
	 */
	public MobilitiTooltip(Context context, Resources resources) {
		this.context = context;
		this.resources = resources;
		edgeMarginPx = ActivityUtils.dpToPx(20, (Activity) this.context);
		
		handler = new Handler();
		// Auto-hide path: hide(true) sets a fade animation before dismissing.
		hideRunnable = new Runnable() {

			@Override
			public void run() {
				try {
					hide(true);
				} catch (MobilitiTooltip$ParseException e) {

				}
			}
		};
	}

	/**
	 * Shifts the view to the right by the given margin.
	 * 
	 * @param margin
	 * @param view 
	 */
	private final void addLeftMarginToView(int margin, View view) {
		try {
			// Adds to the existing left margin rather than replacing it; each show builds a fresh
			// arrow whose margin starts at 0.
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
			params.leftMargin += margin;
			view.setLayoutParams(params);
		} catch (MobilitiTooltip$ParseException e) {

		}
	}

	private final void attach(View view) {
		try {
			// showAsDropDown places the popup's top-left at the anchor's bottom-left, shifted by
			// the offsets postionView stored.
			popupWindow.showAsDropDown(view, xOffset, yOffset);
			handler.postDelayed(hideRunnable, SHOW_DURATION_MS);
		} catch (MobilitiTooltip$ParseException e) {

		}
	}

	private final View createView(View view, String text, boolean positive, boolean onTop) {
		View v = null;
		try {
			// ShadowLayout is the popup root; the text and the arrow are placed in it with
			// RelativeLayout rules.
			ShadowLayout mainView = new ShadowLayout(context);
			mainView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			int p = ActivityUtils.dpToPx(5, (Activity) context);
			mainView.setPadding(p, p, p, p);
			v = mainView;

			TextView textView = new TextView(context);
			RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			textView.setTextColor(positive ? resources.getColor(R.color.tooltip_font_color_on)
					: resources.getColor(R.color.tooltip_font_color_off));
			textView.setBackgroundResource(positive ? R.drawable.tooltip_positive_background
					: R.drawable.tooltip_negative_background);
			textView.setText(text);
			textView.setId(1);

			ImageView arrow = new ImageView(context);
			RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			arrow.setId(2); // layout rules refer to these ids

			// onTop puts a down arrow below the text, pointing at a view underneath the tooltip;
			// otherwise an up arrow sits above the text.
			if (onTop) {
				arrow.setImageResource(positive ? R.drawable.tooltip_positive_arrow_down
						: R.drawable.tooltip_negative_arrow_down);
				arrow.setScaleType(ImageView.ScaleType.FIT_START);
				arrowParams.addRule(RelativeLayout.BELOW, textView.getId());
			} else {
				arrow.setImageResource(positive ? R.drawable.tooltip_positive_arrow_up
						: R.drawable.tooltip_negative_arrow_up);
				arrow.setScaleType(ImageView.ScaleType.FIT_END);
				// the text goes below the up arrow
				textViewParams.addRule(RelativeLayout.BELOW, arrow.getId());

			}

			mainView.addView(textView, textViewParams);
			mainView.addView(arrow, arrowParams);

			// Runs after both children are added, because it measures the whole popup and then
			// reads the text and arrow widths.
			postionView(mainView, arrow, textView, view, onTop);

		} catch (MobilitiTooltip$ParseException e) {
			v = null;
		}
		return v;
	}

	private final void init(String text, View view, boolean positive, boolean onTop) {
		// Any popup still showing is dismissed first, which cancels its timer and fires the
		// dismiss listener.
		hide();

		View v = createView(view, text, positive, onTop);
		// host params set to wrap i.e. children determine size
		popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Not focusable or touchable; from API 23 up, a touch interceptor hides the popup and
		// consumes the event.
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(false);
		popupWindow.setTouchable(false);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			popupWindow.setTouchInterceptor(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent motionEvent) {
					boolean ans;
					try {
						hide();
						ans = true;
					} catch (MobilitiTooltip$ParseException e) {
						ans = false;
					}
					return ans;
				}
			});
		}

	}

	private final void measureView(View view) {
		try {
			// Index 0 of the screen size is used as the height limit and index 1 as the width,
			// both AT_MOST, so the popup measures no larger than the screen.
			int[] screenDimensions = ActivityUtils.getScreenSize((Activity) context);
			int heightSpec = View.MeasureSpec.makeMeasureSpec(screenDimensions[0],
					View.MeasureSpec.AT_MOST);
			int widthSpec = View.MeasureSpec.makeMeasureSpec(screenDimensions[1],
					View.MeasureSpec.AT_MOST);

			view.measure(widthSpec, heightSpec);
		} catch (MobilitiTooltip$ParseException e) {

		}
	}

	/**
	 * Computes the popup offsets relative to the parent view so the tooltip
	 * stays on screen, and shifts the arrow to point at the parent view.
	 * 
	 * @param popupView
	 * @param arrow
	 * @param textView
	 * @param parentView
	 * @param onTop
	 */
	private final void postionView(View popupView, View arrow, View textView, View parentView,
			boolean onTop) {
		int[] loc = new int[2];
		parentView.getLocationInWindow(loc);

		int displayWidth = ActivityUtils.getScreenSize((Activity) context)[1];
		measureView(popupView);
		int relativeXOnScreen = loc[0];
		int heightParent = parentView.getHeight();
		int widthParentHalf = parentView.getWidth() / 2;
		int heightPopup = popupView.getMeasuredHeight();
		int widthPopup = popupView.getMeasuredWidth();
		int widthPopupHalf = widthPopup / 2;
		int widthText = textView.getMeasuredWidth();
		int widthTextHalf = widthText / 2;
		int widthArrow = arrow.getMeasuredWidth();
		int widthArrowHalf = widthArrow / 2;
		int textInset = (widthPopup - widthText) / 2;

		int rightBorderOffset = relativeXOnScreen + widthParentHalf + widthPopupHalf;
		int leftBorderOffset = relativeXOnScreen + widthParentHalf - widthPopupHalf;
		// Above the anchor, the popup is lifted by its own height plus the anchor's, since the
		// drop-down origin is the anchor's bottom.
		yOffset = onTop ? -heightPopup - heightParent : 0;
		// Right case, e.g. display 1080, anchor at x 1000 and 80 wide, popup 200, text 190 (inset
		// 5), arrow 20: the right border 1140 exceeds 1080, spaceRight is 80, xOffset -120 puts
		// the popup at 880..1080, and arrow margin 145 puts the arrow's centre at 880 + 5 + 145 +
		// 10 = 1040, the anchor's centre, unless capped at widthPopup - edgeMarginPx.
		if (rightBorderOffset > displayWidth) {
			// popup would overhang the right edge: align it to the right
			int spaceRight = displayWidth - relativeXOnScreen;
			xOffset = spaceRight - widthPopup;
			int tmp = widthPopup - textInset - spaceRight + widthParentHalf - widthArrowHalf;
			addLeftMarginToView(tmp > widthPopup - edgeMarginPx ? widthPopup - edgeMarginPx : tmp,
					arrow);

		} else if (leftBorderOffset < 0) {
			// popup would overhang the left edge: align it to the left
			xOffset = -relativeXOnScreen;
			// Left case, e.g. anchor at x 10 and 40 wide, popup 200, text 190, arrow 20: the left
			// border is -70, xOffset -10 moves the popup to x 0, and margin 10 - 5 + 20 - 10 = 15
			// puts the arrow's centre at 0 + 5 + 15 + 10 = 30, the anchor's centre; the cap keeps
			// the arrow edgeMarginPx from the popup's right end.
			int tmp = relativeXOnScreen - textInset + widthParentHalf - widthArrowHalf;
			int maxMargin = widthPopup - edgeMarginPx - widthArrow;
			addLeftMarginToView(tmp <= maxMargin ? tmp : maxMargin, arrow);
		} else {
			// centered over the parent view
			addLeftMarginToView(widthTextHalf - widthArrowHalf, arrow);
			// Centred case: xOffset equals widthParentHalf - widthPopupHalf, e.g. -60 for an
			// anchor 80 wide and a popup 200 wide, and the arrow margin centres the arrow over the
			// text.
			xOffset = (leftBorderOffset - relativeXOnScreen);
		}

	}

	/**
	 * Does nothing unless a popup is showing, so the dismiss listener fires at most once per shown
	 * popup.
	 */
	public void hide() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();

			handler.removeCallbacks(hideRunnable);
			if (dismissListener != null) {
				dismissListener.onDismiss();
			}
		}
	}

	/**
	 * popupWindow must already exist when withAnimation is true; the fade style is applied with
	 * update before the dismiss.
	 */
	public void hide(boolean withAnimation) {
		if (withAnimation) {
			popupWindow.setAnimationStyle(R.style.FadePopup);
			popupWindow.update();
		}
		hide();
	}

	public void setOnDismissListener(OnDismissListener listener) {
		try {
			dismissListener = listener;
		} catch (MobilitiTooltip$ParseException e) {

		}
	}

	/**
	 * Positive styling, with the up arrow and the tooltip below the view.
	 */
	public void show(String string, View view) {
		try {
			init(string, view, true, false);
			attach(view);
		} catch (MobilitiTooltip$ParseException e) {

		}
	}

	/**
	 * Positive styling with the chosen placement.
	 */
	public void show(String string, View view, boolean onTop) {
		try {
			init(string, view, true, onTop);
			attach(view);
		} catch (MobilitiTooltip$ParseException e) {

		}
	}

	public void show(String string, View view, boolean positive, boolean onTop) {
		try {
			init(string, view, positive, onTop);
			attach(view);
		} catch (MobilitiTooltip$ParseException e) {

		}
	}
}
