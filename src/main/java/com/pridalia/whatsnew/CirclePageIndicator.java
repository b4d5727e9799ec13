/*
 * Binds to a ViewPager as a page change listener, keeps currentPage in step with the pager's
 * selection and redraws on each change. Every listener call is forwarded to an optional client
 * listener set through setOnPageChangeListener, so a client can follow page changes through the
 * indicator. All sizes derive from a radius of 4 dp, with circle centres three radii apart and the
 * row centred between the paddings.
 */
package com.pridalia.whatsnew;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import org.velravia.mobilebanking.PagerController;

/**
 * A row of circles under a pager, one per page, with the current page's circle filled.
 */
public class CirclePageIndicator extends View implements PagerController {
    private static final int PAGE_COLOR = 0xFFBBBBBB;
    private static final int FILL_COLOR = 0xFF1565C0;

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 4 dp in pixels; at a density of 2.0 it is 8.
        radius = 4 * getResources().getDisplayMetrics().density;
        pagePaint.setStyle(Paint.Style.FILL);
        pagePaint.setColor(PAGE_COLOR);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(FILL_COLOR);
    }

    /**
     * @return the page whose circle is filled
     */
    public int getCurrentPage() {
        return currentPage;
    }

    private int getPageCount() {
        // Returns 0 while no pager is bound or the pager has no adapter; onDraw then draws
        // nothing.
        return viewPager != null && viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0;
    }

    @Override
    public void setViewPager(ViewPager pViewPager) {
        // Binding the same pager again returns early, so its listener is not added twice.
        if (viewPager == pViewPager) {
            return;
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        // The adapter is required because the page count comes from it.
        if (pViewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager = pViewPager;
        viewPager.addOnPageChangeListener(this);
        // Starts from the pager's current page, so the filled circle matches a pager that has
        // already moved.
        currentPage = viewPager.getCurrentItem();
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager pViewPager, int pPosition) {
        setViewPager(pViewPager);
        setCurrentItem(pPosition);
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    public void setCurrentItem(int pPosition) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        viewPager.setCurrentItem(pPosition);
        currentPage = pPosition;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener pOnListener) {
        listener = pOnListener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        // The row is count diameters plus a one-radius gap between neighbours, plus 1 to cover the
        // float truncation. With 3 pages, radius 8 and no padding this gives 48 + 16 + 1 = 65.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + (count - 1) * radius) + 1;
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius) + 1;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        if (count == 0) {
            return;
        }
        // Centres are one diameter plus one gap apart.
        float spacing = 3 * radius;
        // Centre of the first circle, with the row centred between the paddings. A width of 100, 3
        // pages and radius 8 give (100 - 64) / 2 + 8 = 26, so the centres fall at 26, 50 and 74.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - (count * 2 * radius + (count - 1) * radius)) / 2 + radius;
        float cy = getPaddingTop() + radius;
        for (int i = 0; i < count; i++) {
            // Only the circle at currentPage is drawn with fillPaint.
            canvas.drawCircle(left + i * spacing, cy, radius, i == currentPage ? fillPaint : pagePaint);
        }
    }
}
