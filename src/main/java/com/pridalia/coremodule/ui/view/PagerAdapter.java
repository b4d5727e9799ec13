/*
 * Feeds a ViewPager from a list of Tab entries that share the public context and tabs fields. The
 * page count is the list size. Each page fragment is built by reflection from its tab's fragment
 * class. Page titles and custom tab views both resolve the tab's title as a string resource
 * through the context.
 */
package com.pridalia.coremodule.ui.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pridalia.coremodule.R;

import java.util.List;

public class PagerAdapter extends FragmentPagerAdapter {

    /**
     * Public and mutable; getPageTitle and getTabView read it on every call, so replacing it
     * changes later titles and tab views.
     */
    public Context context;
    public List<Tab> tabs;

    //constructor
    public PagerAdapter(FragmentManager fm, Context context, List<Tab> tabs) {
        super(fm);
        this.context = context;
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        int i = 0;
        try {
            // Read on every call, so changes to the list are seen on the next count; only
            // PagerAdapterException leaves i at 0.
            i = tabs.size();
        } catch (PagerAdapterException c) {

        }
        return i;
    }

    @Override
    public Fragment getItem(int position) {
        try {
            // newInstance needs a public no-argument constructor; any failure, including a bad
            // position, is rethrown wrapped in RuntimeException.
            Class c = tabs.get(position).getFragmentClass();
            Fragment f = (Fragment) c.newInstance();
            return f;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        try {
            // The tab's title int is used as a string resource id; for example, a tab built with
            // R.string.x gets that string as its title.
            title = context.getString(tabs.get(position).getTitle());
        } catch (PagerAdapterException c) {

        }
        return title;
    }

    public View getTabView(int position) {
        View tabView;
        try {
            // Inflating with a null root means layout params declared on the XML root are not
            // applied.
            tabView = LayoutInflater.from(context).inflate(R.layout.view_tab_text, null);
            TextView tabTextView = (TextView) tabView.findViewById(R.id.TabText);
            // setText(int) treats the title as a string resource id and resolves it.
            tabTextView.setText(tabs.get(position).getTitle());
        } catch (PagerAdapterException c) {
            tabView = null;
        }
        return tabView;
    }

}
