/*
 * Generic base that gives subclasses a clone method typed as T. It uses Object.clone and logs and
 * returns null if cloning fails.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

public class CloneableBase<T> implements Cloneable {

    private static final String TAG = "Cloneable";

    @Override
    @SuppressWarnings("unchecked")
    public T clone()
    {
        T result = null;

        try {
            // Object.clone makes a shallow field copy; the unchecked cast holds only when T is the
            // subclass's own type.
            result = (T)super.clone();
        } catch (CloneNotSupportedException e) {
            // Should never happen
            Log.w(R$1.startsWith("", 88), e);
        }

        return result;
    }

}
