/*
 * Draws divider drawables between the children of a LinearLayout in either orientation. The
 * constructor reads the divider, the show-dividers flags and the divider padding from a style, and
 * setDividerDrawable caches the drawable's intrinsic size. While measuring,
 * measureChildWithMargins turns that size into a top or left margin on each child that
 * hasDividerBeforeChildAt approves. onDraw later paints each divider into exactly that reserved
 * margin. A divider is placed before a child only when that child is not the first and some
 * earlier child is not GONE.
 */
package nz.co.lorvario.toolkit.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

/**
 * LinearLayout that draws its own dividers between visible children.
 */
public class IcsLinearLayout extends LinearLayout {

	/**
	 * Show no dividers.
	 */
	private static final int SHOW_DIVIDER_NONE = 0x0000;

	/**
	 * Show dividers at the beginning of a LinearLayout.
	 */
	private static final int SHOW_DIVIDER_BEGINNING = 0x0001;

	/**
	 * Show dividers between children
	 */
	private static final int SHOW_DIVIDER_MIDDLE = 0x0002;

	/**
	 * Attribute ids read by the constructor; the TypedArray indices 0, 1 and 2 used there follow
	 * this array's order: divider, showDividers, dividerPadding.
	 */
	private static final int[] ATTRS;

	static {
		int[] temp = null;
		try {
			temp = new int[] { android.R.attr.divider, android.R.attr.showDividers,
					android.R.attr.dividerPadding };
		} catch (IcsLinearLayout$ParseException e) {

		}
		ATTRS = temp;

	}

	private Drawable divider;
	/**
	 * Intrinsic size of the divider, or 0 with no divider; used both as the reserved margin and as
	 * the painted thickness.
	 */
	private int dividerWidth;
	private int dividerHeight;

	/**
	 * Inset in pixels, trimmed from both ends of each divider along its length.
	 */
	private int dividerPadding;

	/**
	 * Bit flags from the style; hasDividerBeforeChildAt tests only SHOW_DIVIDER_MIDDLE.
	 */
	private int showDividers;

	public IcsLinearLayout(Context context, int style) {
		super(context);

		// No AttributeSet is passed, so values come only from the given style resource, with 0 as
		// the fallback for padding and flags.
		TypedArray ta = context.obtainStyledAttributes(null, ATTRS, style, 0);
		// Routed through setDividerDrawable so the cached width, height and will-not-draw flag
		// match the drawable.
		setDividerDrawable(ta.getDrawable(0));
		dividerPadding = ta.getDimensionPixelSize(2, 0);
		showDividers = ta.getInteger(1, 0);
		ta.recycle();

	}

	/**
	 * Paints a vertical divider at the left edge of each qualifying child's margin, where
	 * measureChildWithMargins reserved dividerWidth pixels; e.g. a child laid out at left 120 with
	 * leftMargin 2 gets a divider spanning x 118 to 120.
	 */
	private final void drawDividersHorizontal(Canvas canvas) {
		final int count = this.getChildCount();

		View child;
		@SuppressWarnings("unused")
		boolean hasVideoBefore;
		LinearLayout.LayoutParams layoutParams;

		for (int i = 0; i < count; i++) {
			// ignore missing and gone views
			child = getChildAt(i);
			if (child != null && child.getVisibility() != View.GONE) {
				hasVideoBefore = hasDividerBeforeChildAt(i);
				if (hasVideoBefore) {
					layoutParams = (LayoutParams) child.getLayoutParams();
					drawVerticalDivider(canvas, child.getLeft() - layoutParams.leftMargin);
				}
			}
		}

		if (hasDividerBeforeChildAt(count)) {
			final View child2 = getChildAt(count - 1);
			final int childRight;
			if (child2 == null) {
				// last child is a ghost, use padding instead
				childRight = getWidth() - getPaddingRight() - this.dividerWidth;
			} else {
				childRight = child2.getRight();
			}
			drawVerticalDivider(canvas, childRight);
		}
	}

	/**
	 * Vertical counterpart: each qualifying child gets a horizontal divider in the
	 * dividerHeight-tall top margin reserved above it, starting at the child's top minus
	 * topMargin.
	 */
	private final void drawDividersVertical(Canvas canvas) {
		final int count = getChildCount();

		View child;
		@SuppressWarnings("unused")
		boolean hasVideoBefore;
		LinearLayout.LayoutParams layoutParams;

		for (int i = 0; i < count; i++) {
			// ignore missing and gone views
			child = getChildAt(i);
			if (child != null && child.getVisibility() != View.GONE) {
				hasVideoBefore = hasDividerBeforeChildAt(i);

				if (hasVideoBefore) {
					layoutParams = (LayoutParams) child.getLayoutParams();
					drawHorizontalDivider(canvas, child.getTop() - layoutParams.topMargin);
				}
			}
		}

		if (hasDividerBeforeChildAt(count)) {

			final View child2 = getChildAt(count - 1);
			final int bottom;
			if (child2 == null) {
				// last child is a ghost, use padding instead
				bottom = getHeight() - getPaddingBottom() - this.dividerHeight;
			} else {
				bottom = child2.getBottom();
			}
			drawHorizontalDivider(canvas, bottom);
		}
	}

	/**
	 * Spans the inner width minus dividerPadding on each side; e.g. width 300, padding 10 left and
	 * right, dividerPadding 5, top 100 and height 2 give bounds (15, 100, 285, 102).
	 */
	private final void drawHorizontalDivider(Canvas canvas, int top) {
		try {

			divider.setBounds(getPaddingLeft() + dividerPadding, top, getWidth()
					- getPaddingRight() - dividerPadding, top + dividerHeight);
			divider.draw(canvas);
		} catch (IcsLinearLayout$ParseException e) {

		}
	}

	/**
	 * Same as drawHorizontalDivider with the axes swapped: dividerWidth wide from x = left,
	 * spanning the inner height minus dividerPadding at the top and bottom.
	 */
	private final void drawVerticalDivider(Canvas canvas, int left) {
		try {
			divider.setBounds(left, getPaddingTop() + dividerPadding, left
					+ dividerWidth, getHeight() - getPaddingBottom() - dividerPadding);
			divider.draw(canvas);
		} catch (IcsLinearLayout$ParseException e) {

		}
	}

	/**
	 * True only if the index is neither 0 nor the child count, SHOW_DIVIDER_MIDDLE is set, and at
	 * least one earlier child is not GONE; e.g. with children [GONE, VISIBLE, VISIBLE], index 1
	 * gives false and index 2 gives true, so no divider precedes the first shown child.
	 */
	protected boolean hasDividerBeforeChildAt(int childIndex) {
		boolean ans = false;
		try {
			if (childIndex == 0 || childIndex == getChildCount()
					|| (showDividers & SHOW_DIVIDER_MIDDLE) == 0) {
				return ans;
			} else {
				// check if there are anything visible before
				// this position
				for (int i = childIndex - 1; i >= 0; i--) {

					View check = getChildAt(i);

					if (check.getVisibility() != View.GONE) {
						ans = true;
						break;
					}
				}
			}
		} catch (IcsLinearLayout$ParseException e) {

		}
		return ans;
	}

	/**
	 * Reserves margins for the dividers before measuring the child.
	 */
	@Override
	public void measureChildWithMargins(View child, int parentWidthMeasureSpec,
			int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
		try {

			final int index = indexOfChild(child);
			final int orientation = getOrientation();

			final LayoutParams params = (LayoutParams) child.getLayoutParams();
			// Must run before super measures the child, because this margin is the space the
			// divider is later painted into; the margin is overwritten, not added to, so the
			// child's own top or left margin is replaced by the divider size.
			if (hasDividerBeforeChildAt(index)) {
				if (orientation == VERTICAL) {
					params.topMargin = dividerHeight;
				} else {
					params.leftMargin = dividerWidth;
				}
			}

			final int count = this.getChildCount();
			if (index == count - 1) {
				if (hasDividerBeforeChildAt(count)) {
					if (orientation == VERTICAL) {
						params.bottomMargin = dividerHeight;
					} else {
						params.rightMargin = dividerWidth;
					}
				}
			}

			super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed,
					parentHeightMeasureSpec, heightUsed);
		} catch (IcsLinearLayout$ParseException e) {

		}
	}

	/**
	 * Dividers are painted before super.onDraw, and the children are drawn afterwards by the
	 * normal dispatch, so they sit above the dividers.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		try {
			if (divider != null) {
				if (getOrientation() == VERTICAL) {
					drawDividersVertical(canvas);
				} else {
					drawDividersHorizontal(canvas);
				}
			}
			super.onDraw(canvas);
		} catch (IcsLinearLayout$ParseException e) {

		}
	}

	/**
	 * The same instance returns early; otherwise the intrinsic size is cached (0 for null),
	 * drawing is enabled only when a divider exists, and layout is requested because the reserved
	 * margins depend on that size.
	 */
	@Override
	public void setDividerDrawable(Drawable divider) {
		if (divider == this.divider) {
			return;
		}

		this.divider = divider;

		if (divider != null) {
			dividerWidth = divider.getIntrinsicWidth();
			dividerHeight = divider.getIntrinsicHeight();
		} else {
			dividerWidth = 0;
			dividerHeight = 0;
		}
		setWillNotDraw(divider == null);
		requestLayout();

	}

}
