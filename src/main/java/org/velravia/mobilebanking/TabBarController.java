package org.velravia.mobilebanking;

/**
 * Interface to describe a tab bar controller.
 */
public interface TabBarController {

    /**
     * Select a given item in a tabbar.
     */
    public void selectTabBarItem(String name);

    /**
     * Change the status of the tabbar.
     */
    public void enableTabBar(boolean enable);
}
