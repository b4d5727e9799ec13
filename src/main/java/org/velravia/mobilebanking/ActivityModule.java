package org.velravia.mobilebanking;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Singleton;
import com.pridalia.coremodule.ui.BaseActivity;

import org.velravia.mobilebanking.activities.MobilitiActivity;

/**
 * Binds the activity that installed the modules, and what follows it: the capture tracker,
 * the context holder, the auth broadcast handler, the keyboard detector and the capture feature.
 */
public class ActivityModule extends AbstractModule {
    private final BaseActivity activity;

    public ActivityModule(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void configure() {
        bind(ActivityTracker.class).in(Singleton.class);
        bind(AppContextHolder.class).in(Singleton.class);
        bind(AuthBroadcastHandler.class).in(Singleton.class);
        bind(KeyboardVisibilityDetector.class).in(Singleton.class);
        bind(ActivityFeature.class).to(RemoteDepositFeature.class);
    }

    @Provides
    public FragmentActivity provideFragmentActivity() {
        return activity;
    }

    @Provides
    public Activity provideActivity() {
        return activity;
    }

    @Provides
    public MobilitiActivity provideMobilitiActivity() {
        return (MobilitiActivity) activity;
    }
}
