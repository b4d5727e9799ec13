package org.velravia.mobilebanking;

/**
 * What the services menu screens do when a tile of the menu is tapped.
 */
public interface ServiceMenuCallbacks {

    /**
     * @param position the position of the tapped tile in the menu
     */
    void onServiceMenuItemClick(int position);
}
