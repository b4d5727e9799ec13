/*
 * Guice module that serves the single activity it was constructed with as both the Context and the
 * CordovaInterface binding, and derives Resources and Application from it. configure binds nothing
 * itself, so only the @Provides methods contribute. If reading the resources or the application
 * throws ActivityLookupException, that provider returns null instead.
 */
package org.velravia.mobilebanking;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.google.inject.AbstractModule;
import com.google.inject.Provides;

import org.apache.cordova.CordovaInterface;
import org.velravia.mobilebanking.activities.MobilitiActivity;

/**
 * Mobiliti specific injection module.
 */
public class MobilitiModule extends AbstractModule {
    private MobilitiActivity activity;

    public MobilitiModule(MobilitiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void configure() {
    }

    /**
     * Returns the same activity object every time it is requested.
     */
    @Provides
    public final Context provideContext() {
        return activity;
    }

    @Provides
    public final Resources provideResources() {
        Resources target = null;
        try {
            target = activity.getResources();
        } catch (ActivityLookupException e) {
            target = null;
        }

        return target;
    }

    @Provides
    public final Application provideApplication() {
        Application target = null;
        try {
            target = activity.getApplication();
        } catch (ActivityLookupException e) {
            target = null;
        }

        return target;
    }

    @Provides
    public final CordovaInterface provideCordovaInterface() {
        return activity;
    }
}
