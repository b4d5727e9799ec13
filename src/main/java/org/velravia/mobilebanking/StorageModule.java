package org.velravia.mobilebanking;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;

/**
 * Binds the stores: the preferences, the settings bridge under them, and the service
 * definitions of the raw configs.
 */
public class StorageModule extends AbstractModule {

    @Override
    public void configure() {
        bind(SettingsBridge.class).in(Singleton.class);
        bind(AppPreferences.class).in(Singleton.class);
        bind(DefaultTokenStore.class).in(Singleton.class);
        bind(SettingsStore.class).to(DefaultTokenStore.class);
    }
}
