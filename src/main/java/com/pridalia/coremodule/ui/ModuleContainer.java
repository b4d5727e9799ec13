/*
 * Contract for whatever hosts a module's fragments: an activity or a parent fragment, as resolved
 * by ModuleContainerUtil. It covers back-stack handling, fragment replacement, moving to the main
 * and move-money screens, and the toolbar's layout, texts and visibility.
 */
package com.pridalia.coremodule.ui;

import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

public interface ModuleContainer {
    void clearBackStack(boolean inclusive);

    Toolbar getToolbar();

    ViewGroup getToolbarLayout();

    void goToMainScreen();

    void goToMoveMoneyScreen();

    void navigateBack();

    void replaceFragment(Fragment fragment, String tag, boolean addToBackStack, boolean animate);

    void setToolbarPrimaryText(String text);

    void setToolbarSecondaryText(String text);

    void setupToolbar(boolean showBack, boolean showTitle, boolean showExtended);

    void showExtendedToolbar(boolean show);

    void updateToolbar();
}
