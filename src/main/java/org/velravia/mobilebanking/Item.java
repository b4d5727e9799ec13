package org.velravia.mobilebanking;

import android.view.View;
import android.view.ViewGroup;

/**
 * A row of a sectioned list: its view type, the object it shows, and its place in the list and
 * among the sections.
 */
public abstract class Item {
    public final int type;
    public final Object object;
    public int listPosition;
    public int sectionPosition;

    public Item(int type, Object object) {
        this.type = type;
        this.object = object;
    }

    public abstract View getView(View convertView, ViewGroup parent);

    public boolean isEnabled() {
        return true;
    }
}
