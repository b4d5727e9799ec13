package org.velravia.mobilebanking;

import android.content.Context;

import com.google.inject.Singleton;

/**
 * Holds the context of the activity that hosts the app now (set again on each start).
 */
@Singleton
public class AppContextHolder {
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
