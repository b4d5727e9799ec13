package org.velravia.mobilebanking;

import android.support.v4.view.ViewPager;

/*  Interface for a pager controller to expose simple methods. */
public interface PagerController extends ViewPager.OnPageChangeListener {

    /* Set the viewpager reference and the starting position */
    public void setViewPager(ViewPager pViewPager, int pPosition);

    /* Set the viewpager reference */
    public void setViewPager(ViewPager pViewPager);

    /* Force the data of the pager to be refreshed. */
    public void notifyDataSetChanged();

    /* Move the pager to a given position */
    public void setCurrentItem(int pPosition);

    /* Set up a listener that will be invoked when a page movement occurs */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener pOnListener);
}
