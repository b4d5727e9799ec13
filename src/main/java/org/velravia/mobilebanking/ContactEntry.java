/*
 * Abstract contact record with an id, names, position, thumbnail and endpoint list, ordered by
 * display name through Comparable.
 */
package org.velravia.mobilebanking;

import android.graphics.Bitmap;

import java.util.ArrayList;

public abstract class ContactEntry implements Comparable {
    public abstract String getContactId();

    public abstract String getDisplayName();

    public abstract ArrayList<EndPoint> getEndpoints();

    public abstract String getFirstName();

    public abstract String getLastName();

    public abstract int getPosition();

    public abstract Bitmap getThumbnail();

    public abstract void setContactId(String contactId);

    public abstract void setDisplayName(String displayName);

    public abstract void setEndpoints(ArrayList<EndPoint> endpoints);

    public abstract void setFirstName(String firstName);

    public abstract void setLastName(String lastName);

    public abstract void setPosition(int position);

    public abstract void setThumbnail(Bitmap thumbnail);

    @Override
    public int compareTo(Object obj) {
        int i = 0;
        try {
            return compareTo((ContactEntry) obj);
        } catch (ContactException unused) {
            return i;
        }
    }

    // Contacts are ordered by display name.
    public int compareTo(ContactEntry contactEntry) {
        int i = 0;
        try {
            // String.compareTo is case-sensitive, so "Zulu" sorts before "alpha"; a null display
            // name on either side throws NullPointerException.
            return getDisplayName().compareTo(contactEntry.getDisplayName());
        } catch (ContactException unused) {
            return i;
        }
    }
}
