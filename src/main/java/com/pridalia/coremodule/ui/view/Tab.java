/*
 * Immutable holder that pairs two string resource ids, a short and a full title, with the fragment
 * class that PagerAdapter instantiates for the tab's page.
 */
package com.pridalia.coremodule.ui.view;

import com.pridalia.coremodule.ui.CoreBaseFragment;

public class Tab {

    private int title;
    private int titleFull;
    /**
     * Bounded to CoreBaseFragment subclasses; PagerAdapter creates it through its no-argument
     * constructor.
     */
    private Class<? extends CoreBaseFragment> fragmentClass;

    public Tab(int title, int titleFull, Class<? extends CoreBaseFragment> fragmentClass) {
        this.title = title;
        this.titleFull = titleFull;
        this.fragmentClass = fragmentClass;
    }

    public Class<? extends CoreBaseFragment> getFragmentClass() {
        return this.fragmentClass;
    }

    public int getTitle() {
        return this.title;
    }

    public int getTitleFull() {
        return this.titleFull;
    }
}
