package org.velravia.mobilebanking;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.versionedparcelable.R$1;

import com.pridalia.cardcontrols.ui.components.ScalableContainer;
import com.nineoldandroids.view.ViewHelper;

/**
 * Base adapter for a carousel-style pager that rotates, scales and covers the pages
 * around the current page while scrolling.
*/
public abstract class AbstractCarouselAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    private static final String TAG = AbstractCarouselAdapter.class.getSimpleName();

    /**
     * Number of pages on each side of the selected page that are brought to front.
     */
    private static final int VISIBLE_PAGE_RANGE = 4;
    private static final float ROTATION_ANGLE = 40;
    private static final float ALPHA_DELTA = 0.3f;
    private static final float ALPHA_STEP = 0.3f;
    private static final float FULL_SCALE = 1;
    private static final float SIDE_SCALE = 0.7f;
    private static final int SIDE_RIGHT = 0;
    private static final int SIDE_LEFT = 1;
    private static final int DEFAULT_STEP = 1;
    private static final float ZERO_OFFSET = 0.0f;
    private static final float DENSITY_LDPI_WIDTH = 240;
    private static final float DENSITY_MDPI_WIDTH = 320;
    private static final float DENSITY_HDPI_WIDTH = 480;
    private static final float DENSITY_XHDPI_WIDTH = 640;
    private static final float DENSITY_XXHDPI_WIDTH = 930;
    private static final float DENSITY_XXXHDPI_WIDTH = 1280;
    private static final int SPARE_VALUE = 62;
    private static final float HALF_SCALE = 0.5f;
    private static final int FIRST_PAGE = 0;

    private boolean movingRight = false;
    private int lastScrollPosition = 0;
    private int selectedPosition = 0;
    private float positionOffset;
    private float scrollProgress;
    private int currentPage;
    private int direction;
    private boolean coverEnabled = false;

    /**
     * Returns the view already created for the given position, or null if there is none.
     * @param position The page position.
     * @return The View at the provided position, or null
     */
    public abstract View findViewAt(int position);

    /**
     * Creates an item of the given position. The view must be a ScalableContainer.
     * @param position the position of the item to construct.
     * @return The view for the item at the given position
     */
    public abstract View createItemView(int position);

    /**
     * Required to give the ViewPager awareness that the views have all been rearranged and
     * that it needs to recalculate the view ordering and positions.
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    private final void setRotation(ScalableContainer view, float rotation) {
        try {
            ViewHelper.setRotationY(view, rotation);
        } catch (ResourceNotFoundException2 e) {
        }
    }

    private final void setScale(ScalableContainer view, float scale) {
        try {
            view.setScaleBoth(scale);
        }
        catch (ResourceNotFoundException2 e) {

        }
    }

    private final void setCoverAlpha(View view, float alpha) {
        if (coverEnabled) {
            View cover = view.findViewById(com.pridalia.cardcontrols.R.id.carousel_cover);
            if (cover != null) {

                if (cover.getVisibility() != View.VISIBLE) {
                    cover.setVisibility(View.VISIBLE);
                }

                setViewAlpha(cover, alpha);

            }
        }
    }

    public final void setViewAlpha(View view, float alpha) {

        try {
            ViewHelper.setAlpha(view, alpha);
        } catch (ResourceNotFoundException2 e) {

        }

    }

    public void setCoverEnabled(boolean coverEnabled) {
        try {
            this.coverEnabled = coverEnabled;
        }
        catch (ResourceNotFoundException2 e) {

        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            container.removeView((View) object);
        }
        catch (ResourceNotFoundException2 e) {

        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = createItemView(position);
        if (!(view instanceof ScalableContainer)) {
            throw new RuntimeException(Strings.endsWith(4, ""));
        }

        ScalableContainer container2 = (ScalableContainer)view;
        setCoverAlpha(container2, 0.5f);
        setScale(container2, 0.7f);
        if (getSide(position) == 0) {
            setRotation(container2, ROTATION_ANGLE);

        }
        else {

            setRotation(container2, -ROTATION_ANGLE);

        }

        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        return view == object;

    }

    /**
     * Scales a width offset given for a reference width to the device width.
     * @param value the offset for the reference width
     * @param deviceWidth the device width in pixels
     * @param resourceDensity the reference width
     * @return the scaled offset
     */
    private int computeWidthOffset(int value, int deviceWidth, float resourceDensity) {
        float scale = (deviceWidth / resourceDensity);
        int newValue = (int) (value * scale);

        return newValue;
    }

    /**
     * PagerAdapter does not provide the direction provided in the scroll events upstream
     * from the base Android event.
     * @return The direction that the pager is moving in, 1 or 0.
     */
    public int getDirection() {
        return direction;

    }

    private final float computeOffsetFor(final int position) {

        if (currentPage < position) {
            return 0.0f;
        }

        else if (currentPage > position) {
            return 1.0f;
        }
        return scrollProgress;
    }

    private final int getSide(int position) {

        try {
            return (currentPage <= position) ? SIDE_LEFT : SIDE_RIGHT;
        }
        catch (ResourceNotFoundException2 e) {
            return 0;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    private final void bringToFrontAt(int position) {
        View view = findViewAt(position);
        if (view != null) {
            view.bringToFront();
        }
    }

    private final void updateDirection(int position, int i2) {
        if (lastScrollPosition < position) {
            direction = 1;
        }
        else if (lastScrollPosition > position) {
            direction = 0;
        }
        else if (positionOffset < i2) {
            direction = 1;
        }
        else {
            direction = 0;
        }
    }

    /**
     * Computes the offset for the card flow from the screen width and density.
     * @param activity the activity context where the coverflow lives.
     * @return the integer value used to offset the card flow.
     */
    public int getCoverOffset(Activity activity) {
        try {
            int returnValue = 0;
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            Log.i(TAG, Strings.endsWith(-75, "") + metrics.widthPixels + Strings.endsWith(21, "") + metrics.heightPixels + Strings.endsWith(3, "") + metrics.densityDpi);

            switch (metrics.densityDpi) {
                case DisplayMetrics.DENSITY_LOW:
                    returnValue = -computeWidthOffset(186, metrics.widthPixels, DENSITY_LDPI_WIDTH);
                    break;

                case DisplayMetrics.DENSITY_MEDIUM:
                    returnValue = -computeWidthOffset(248, metrics.widthPixels, DENSITY_MDPI_WIDTH);
                    break;

                case DisplayMetrics.DENSITY_HIGH:
                    returnValue = -computeWidthOffset(372, metrics.widthPixels, DENSITY_HDPI_WIDTH);
                    break;

                case DisplayMetrics.DENSITY_XHIGH:
                    returnValue = -computeWidthOffset(496, metrics.widthPixels, DENSITY_XHDPI_WIDTH);
                    break;
                case DisplayMetrics.DENSITY_XXHIGH:
                    returnValue = -computeWidthOffset(744, metrics.widthPixels, DENSITY_XXHDPI_WIDTH);
                    break;

                default:
                    returnValue = -computeWidthOffset(992, metrics.widthPixels, 1280);
                    break;
            }

            return returnValue;
        }
        catch (ResourceNotFoundException2 e) {
            return 0;
        }
    }

    /**
     * Take the neighbors based on the current position and reorder them so that they will
     * render on top of the currently centered object.
     */
    public void bringNeighborsToFront() {
        int target = selectedPosition;

        for (int i = selectedPosition + VISIBLE_PAGE_RANGE; i > target; i--) {
            View view = findViewAt(i);
            if (view != null) {
                view.bringToFront();
            }
        }

        for (int i = selectedPosition - VISIBLE_PAGE_RANGE; i < target; i++) {
            View view = findViewAt(i);
            if (view != null) {
                view.bringToFront();
            }
        }

        bringToFrontAt(target);
    }

    /**
     * Scales, rotates and covers the current page and its neighbours according to the scroll offset.
     */
    @Override
    public void onPageScrolled(int position, float i2, int i3) {

        try {

            Log.i(TAG, R$1.startsWith("", 65) + position + R$1.startsWith("", 1755) + i2 + R$1.startsWith("", 51) + i3);

            if (i2 >= 0.0f && i2 <= 1.0f) {

                updateDirection(position, i3);
                ScalableContainer centerView = getContainer(position);
                ScalableContainer rightView = getContainer(position + 1);
                ScalableContainer leftView = getContainer(position - 1);
                ScalableContainer secondRightView = getContainer(position + 2);
                scrollProgress = computeOffsetFor(position);
                dimLeftItems(position - 1);
                dimRightItems(position + 1);

                if (centerView != null) {
                    setScale(centerView, FULL_SCALE - ALPHA_DELTA * i2);
                    setCoverAlpha(centerView, ZERO_OFFSET + ALPHA_DELTA * i2);
                    setRotation(centerView, ZERO_OFFSET);
                }

                if (rightView != null) {
                    setCoverAlpha(rightView, ALPHA_DELTA - (ALPHA_STEP * i2));
                    setScale(rightView, SIDE_SCALE + (ALPHA_DELTA * i2));
                    setRotation(rightView, -ROTATION_ANGLE);

                }

                if (direction == SIDE_RIGHT) {
                    if (leftView != null) {

                        setCoverAlpha(leftView, (HALF_SCALE - ((FULL_SCALE - i2) * (HALF_SCALE - ALPHA_STEP))));
                    }

                    if (secondRightView != null) {
                        setCoverAlpha(secondRightView, (HALF_SCALE - ((HALF_SCALE - ALPHA_STEP) * i2)));
                    }

                }

                else {
                    if (leftView != null) {
                        setCoverAlpha(leftView, (HALF_SCALE - ((FULL_SCALE - i2) * (HALF_SCALE - ALPHA_STEP))));
                    }

                    if (secondRightView != null) {

                        setCoverAlpha(secondRightView, (HALF_SCALE - ((HALF_SCALE - ALPHA_STEP) * i2)));
                    }
                }

                if (leftView != null) {
                    setScale(leftView, SIDE_SCALE);
                    setRotation(leftView, ROTATION_ANGLE);
                }

                if (movingRight) {

                    if (rightView != null) {
                        setRotation(rightView, -ROTATION_ANGLE + (ROTATION_ANGLE * i2));
                    }

                    if (centerView != null) {
                        setRotation(centerView, ZERO_OFFSET + (ROTATION_ANGLE * i2));
                    }
                }

                else {
                    if (rightView != null) {
                        setRotation(rightView, -ROTATION_ANGLE + (ROTATION_ANGLE * i2));
                    }
                    if (centerView != null) {
                        setRotation(centerView, ZERO_OFFSET + (ROTATION_ANGLE * i2));
                    }

                }

                scrollProgress = i2;
            }

            if (i2 > FULL_SCALE || i2 < ZERO_OFFSET) {

                dimLeftItems(position);
                dimRightItems(position);
                ScalableContainer rightItem = getContainer(position + 1);
                ScalableContainer leftItem = getContainer(position - 1);

                if (rightItem != null) {
                    setCoverAlpha(rightItem, ALPHA_DELTA);
                }

                if (leftItem != null) {
                    setCoverAlpha(leftItem, ALPHA_DELTA);
                }

                ScalableContainer displayedItem = getContainer(position);
                setCoverAlpha(displayedItem, ZERO_OFFSET);
                setRotation(displayedItem, ZERO_OFFSET);
                setScale(displayedItem, FULL_SCALE);
            }

            this.lastScrollPosition = position;
            positionOffset = i3;
            currentPage = position;
            bringNeighborsToFront();
        }
        catch (ResourceNotFoundException2 e) {

        }
    }

    @Override
    public void onPageSelected(int position) {
        try {

            if (currentPage <= position) {
                movingRight = true;
            }

            else if (currentPage > position) {
                movingRight = false;
            }

            currentPage = position;
            selectedPosition = position;
        }
        catch (ResourceNotFoundException2 e) {

        }
    }

    /**
     * Returns the view at the position as a ScalableContainer, or null if there is none
     * or it cannot be cast.
     *
     * @param position
     * @return
     */
    private final ScalableContainer getContainer(int position) {
		ScalableContainer container = null;
        try {
            container = (ScalableContainer) findViewAt(position);
            container = (container == null) ? null : container;
        }
		catch (Exception e) {

		}

        return container;
    }

    /**
     * Rotates, scales and covers the existing items right of the start position,
     * at most three of them.
     *
     * @param startPosition
     */
    private final void dimRightItems(int startPosition) {

        boolean quit = false;
        int currentIndex = startPosition;
        do {
            if (getContainer(++currentIndex) != null && currentIndex < startPosition + VISIBLE_PAGE_RANGE) {

                ScalableContainer container = getContainer(currentIndex);
                setRotation(container, -ROTATION_ANGLE);
                setScale(container, SIDE_SCALE);
                setCoverAlpha(container, 0.5f);
            }

            else {
                quit = true;
            }

        }

        while (!quit);

    }

    /**
     * Rotates, covers and scales the existing items left of the start position,
     * at most three of them.
     *
     * @param startPosition
     */
    private final void dimLeftItems(int startPosition) {
        boolean quit = false;
        int currentIndex = startPosition;

        do {
            if (getContainer(--currentIndex) != null && currentIndex > startPosition - VISIBLE_PAGE_RANGE) {
                ScalableContainer container = getContainer(currentIndex);
                setRotation(container, ROTATION_ANGLE);
                setCoverAlpha(container, 0.5f);
                setScale(container, SIDE_SCALE);
            }

            else {
                quit = true;
            }

        }

        while (!quit);
    }

}
