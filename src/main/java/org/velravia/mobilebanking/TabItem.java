/*
 * Describes one tab: a tag plus int references for its icon, selected icon, name, detail and view,
 * all fixed in the constructor; only the badge count can change afterwards.
 */
package org.velravia.mobilebanking;

public class TabItem {
    /**
     * Starts at 0 and is the only field that has a setter.
     */
    private int badgeCount;
    private int detail;
    private int icon;
    private int icon_sel;
    private int name;
    private String tag;
    private int viewId;

    public TabItem(String tag, int icon, int icon_sel, int name, int detail, int viewId) {
        this.tag = tag;
        this.icon = icon;
        this.icon_sel = icon_sel;
        this.name = name;
        this.detail = detail;
        this.viewId = viewId;
    }

    public int getBadgeCount() {
        return this.badgeCount;
    }

    public int getDetail() {
        return this.detail;
    }

    public int getName() {
        return this.name;
    }

    /**
     * Returns the unselected icon; getSelectedIconResID returns the selected one.
     */
    public int getResID() {
        return this.icon;
    }

    public int getSelectedIconResID() {
        return this.icon_sel;
    }

    public String getTag() {
        return this.tag;
    }

    public int getViewId() {
        return this.viewId;
    }

    public void setBadgeCount(int badgeCount) {
        try {
            this.badgeCount = badgeCount;
        } catch (BadgeException unused) {
        }
    }
}
