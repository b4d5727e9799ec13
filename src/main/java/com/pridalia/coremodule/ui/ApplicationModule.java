/*
 * Guice module that exposes one hosting BaseActivity to injection. It binds the challenge
 * presenter contract to ServiceChallengePresenter. It provides the activity as Context,
 * BaseActivity and CordovaInterface, and provides its Application, Resources and the application's
 * Bus. All of these providers read the single activity passed to the constructor, so what they
 * return is tied to that activity's lifetime. The session update provider ignores the activity and
 * builds a listener that cancels the injected ServerTimeSync.
 */
package com.pridalia.coremodule.ui;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.pridalia.coremodule.ui.challenge.ServiceChallengeContract;
import com.pridalia.coremodule.ui.challenge.ServiceChallengePresenter;
import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.squareup.otto.Bus;

import org.apache.cordova.CordovaInterface;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.ServerTimeSync;
import org.velravia.mobilebanking.SessionUpdateListener;

public class ApplicationModule extends AbstractModule {
    private BaseActivity activity;

    public ApplicationModule(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void configure() {
        try {
            bind(ServiceChallengeContract.Presenter.class).to(ServiceChallengePresenter.class);
        } catch (ApplicationModuleException e) {
        }
    }

    @Provides
    public Bus provideBus() {
        try {
            // The application must be a MobilitiApplication whose onCreate has already run.
            // Otherwise the cast throws, or the bus field is still null.
            return ((MobilitiApplication) this.activity.getApplication()).bus;
        } catch (ApplicationModuleException e) {
            return null;
        }
    }

    @Provides
    public Application provideApplication() {
        try {
            return this.activity.getApplication();
        } catch (ApplicationModuleException e) {
            return null;
        }
    }

    @Provides
    public Context provideContext() {
        return this.activity;
    }

    @Provides
    public BaseActivity provideActivity() {
        return this.activity;
    }

    @Provides
    public Resources provideResources() {
        try {
            return this.activity.getResources();
        } catch (ApplicationModuleException e) {
            return null;
        }
    }

    @Provides
    public CordovaInterface provideCordovaInterface() {
        try {
            // The cast succeeds only when the concrete activity subclass implements
            // CordovaInterface, which BaseActivity itself does not declare.
            return (CordovaInterface) this.activity;
        } catch (ApplicationModuleException e) {
            return null;
        }
    }

    @Provides
    public SessionUpdateListener provideSessionUpdateHandler() {
        // The listener ignores both arguments and looks up ServerTimeSync on each call, so it
        // cancels whatever instance the injector holds at that moment.
        return (first, second) -> {
            try {
                InjectorHolder.getRequiredInstance(ServerTimeSync.class).cancel();
            } catch (ApplicationModuleException e) {
            }
        };
    }
}
