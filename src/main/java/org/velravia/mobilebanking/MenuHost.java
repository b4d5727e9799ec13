package org.velravia.mobilebanking;

/**
 * A page host that shows menu items in its own bar where the device has no menu key.
 */
public interface MenuHost {

    void addMenuItem(int itemId, String title);

    void removeMenuItem(int itemId);
}
