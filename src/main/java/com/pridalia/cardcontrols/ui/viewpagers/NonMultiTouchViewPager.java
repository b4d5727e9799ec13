/*
 * A ViewPager that decides for itself whether a gesture is a horizontal swipe or a vertical drag,
 * and turns each swipe into a single page step. onInterceptTouchEvent records the down point,
 * classifies moves and takes over the gesture only once it is horizontal. onTouchEvent never calls
 * the superclass, so pages do not follow the finger; on release it compares the end point with
 * downX and moves an AbstractCarouselAdapter's selection by one. downX and downY are shared
 * between the two methods, and after every layout a carousel adapter is asked to bring neighbours
 * to the front.
 */
package com.pridalia.cardcontrols.ui.viewpagers;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import org.velravia.mobilebanking.AbstractCarouselAdapter;

/**
 * A custom {@link ViewPager} that better controls allowed touch gestures. A
 * multi touch or a drag initiated in vertical direction will be handled
 * differently.
 */
public class NonMultiTouchViewPager extends ViewPager {

    private float downX;
    private float downY;
    /**
     * Paging touch slop in pixels, scaled for the screen; movements within it do not count as
     * drags.
     */
    private int touchSlop;
    private boolean verticalDragging;
    private boolean horizontalDragging;

    public NonMultiTouchViewPager(Context context) {
        super(context);
        initView(context);
    }

    public NonMultiTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = ViewConfigurationCompat
                .getScaledPagingTouchSlop(configuration);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no adapter or an empty one, returning false leaves the event unhandled by this
        // view.
        if (getAdapter() != null && getAdapter().getCount() != 0) {
            // getAction is compared unmasked, so multi-touch pointer actions match no case and are
            // ignored.
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float endX = event.getX();
                float deltaX = endX - downX;
                // Only horizontal distance counts here; e.g. with a slop of 16, releasing 20
                // pixels right of downX pages back one item, while 10 pixels does nothing.
                if (Math.abs(deltaX) > touchSlop) {
                    PagerAdapter adapter = getAdapter();
                    // Any other adapter still consumes the swipe, but no page change happens.
                    if (adapter instanceof AbstractCarouselAdapter) {
                        AbstractCarouselAdapter multiTouchAdapter = (AbstractCarouselAdapter) adapter;
                        int newPosition = 0;
                        if (deltaX > 0) {
                            newPosition = multiTouchAdapter.getSelectedPosition() - 1;
                        } else {
                            newPosition = multiTouchAdapter.getSelectedPosition() + 1;
                        }
                        // ViewPager clamps an out-of-range position, such as -1 from the first
                        // item, to the valid range.
                        setCurrentItem(newPosition, true);
                    }
                }
                break;
            }
            // Every action that reaches here is consumed, so this view keeps receiving the rest of
            // the gesture.
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        // A disabled pager, a cancel or an up ends the gesture: both drag flags reset and nothing
        // is intercepted.
        if (!isEnabled() || action == MotionEvent.ACTION_CANCEL
                || action == MotionEvent.ACTION_UP) {
            horizontalDragging = false;
            verticalDragging = false;
        } else {
            // Once a move has been classified, the decision holds for the rest of the gesture.
            if (action != MotionEvent.ACTION_DOWN) {
                if (horizontalDragging) {
                    return true;
                } else if (verticalDragging) {
                    return false;
                }
            }

            switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                verticalDragging = false;
                horizontalDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                float currentY = event.getY();
                float deltaX = currentX - downX;
                float deltaX2 = Math.abs(deltaX);
                float deltaY = Math.abs(currentY - downY);
                // A move counts as horizontal only past the slop and when horizontal distance
                // exceeds twice the vertical; e.g. 40 across and 15 down passes (20 > 15), while
                // 40 across and 25 down does not.
                if (deltaX2 > this.touchSlop && deltaX2 * 0.5F > deltaY) {
                    horizontalDragging = true;
                    // Moves the down point one slop toward the finger so the release in
                    // onTouchEvent is measured from there; e.g. slop 16, down at 100, moving right
                    // gives downX 116.
                    downX = deltaX > 0 ? downX + touchSlop : downX - touchSlop;
                } else if (deltaY > touchSlop) {
                    verticalDragging = true;
                }

                break;
            }

            return horizontalDragging;
        }

        return false;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right,
            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        PagerAdapter adapter = getAdapter();
        // Every layout pass ends with bringNeighborsToFront on a carousel adapter; other adapters
        // are left alone.
        if (adapter instanceof AbstractCarouselAdapter) {
            AbstractCarouselAdapter multiTouchAdapter = (AbstractCarouselAdapter) adapter;
            multiTouchAdapter.bringNeighborsToFront();
        }
    }
}
