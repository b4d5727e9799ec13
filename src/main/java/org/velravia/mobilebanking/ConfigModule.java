package org.velravia.mobilebanking;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;

/**
 * Binds the configuration: the login configuration, the server's settings, the session
 * timer, the input formats and the transaction search set-up.
 */
public class ConfigModule extends AbstractModule {

    @Override
    public void configure() {
        bind(LoginConfiguration.class).in(Singleton.class);
        bind(SettingsProvider.class).to(AppSettings.class);
        bind(SessionTimeoutManager.class).in(Singleton.class);
        bind(InputValidator.class).in(Singleton.class);
        bind(ServiceRegistrationKey.class).in(Singleton.class);
    }
}
