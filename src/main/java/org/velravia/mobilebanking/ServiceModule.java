/*
 * Guice module that binds BankingKyFailure as a singleton and provides an SsoTokenApi. The
 * SsoTokenApi is created by ServiceProxyFactory using a config built by ServiceConfigFactory.
 */
package org.velravia.mobilebanking;

import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Singleton;

public class ServiceModule extends AbstractModule {
    @Override
    public void configure() {
        try {
            bind(BankingKyFailure.class).in(Singleton.class);
        } catch (org.velravia.mobilebanking.NetworkException2 functions) {
        }

    }

    /**
     * This method has no scope annotation, so Guice calls it for each injection, building a new
     * config and service every time. It returns null if NetworkException2 was caught.
     */
    @Provides
    public final SsoTokenApi provideSession() {
        SsoTokenApi ssoTokenApi = null;

        try {
            ssoTokenApi = InjectorHolder.getRequiredInstance(org.velravia.mobilebanking.ServiceProxyFactory.class).createService(SsoTokenApi.class, InjectorHolder.getRequiredInstance(org.velravia.mobilebanking.ServiceConfigFactory.class).createConfig());
        } catch (org.velravia.mobilebanking.NetworkException2 e) {
        }

        return ssoTokenApi;
    }


}
