/*
 * Contract for a screen under a navigation bar title: back handling, title and subtitle, data
 * loading, map parameters, title view toggling, animation callbacks and a custom title.
 */
package org.velravia.mobilebanking;

import android.support.v4.app.FragmentActivity;

import java.util.Map;

import nz.co.lorvario.toolkit.ui.Subtitle;

public interface NavBarTitleHost {
    boolean onBackPressed();

    String getTitle(FragmentActivity fragmentActivity);

    Subtitle getSubtitle();

    void loadData();

    boolean showNavBarTitleView();

    void setShowNavBarTitleView(Boolean value);

    void parseParameters(Map<String,Object> map);

    void setAnimationStartHandler(Runnable runnable);

    void setAnimationEndHandler(Runnable runnable);

    void setCustomTitle(String s);
}
