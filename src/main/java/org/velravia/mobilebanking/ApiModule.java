/*
 * Guice module that builds the AdsApi and TouchIdApi clients on demand. Each provider fetches a
 * ServiceProxyFactory and a fresh config from InjectorHolder, then asks the factory for a proxy of
 * the interface; configure binds nothing itself.
 */
package org.velravia.mobilebanking;

import com.google.inject.AbstractModule;
import com.google.inject.Provides;

public class ApiModule extends AbstractModule {
    @Override
    public void configure() {}

    @Provides
    public AdsApi provideApiService() {
        AdsApi service = null;
        try {
            // If the service is unavailable the provider returns null, so injection sites must
            // cope with a null client.
            service = InjectorHolder.getRequiredInstance(ServiceProxyFactory.class).createService(AdsApi.class, InjectorHolder.getRequiredInstance(ServiceConfigFactory.class).createConfig());
        } catch (ServiceUnavailableException unused) {}
        return service;
    }

    @Provides
    public TouchIdApi provideTouchIdApi() {
        TouchIdApi service = null;
        try {
            service = InjectorHolder.getRequiredInstance(ServiceProxyFactory.class).createService(TouchIdApi.class, InjectorHolder.getRequiredInstance(ServiceConfigFactory.class).createConfig());
        } catch (ServiceUnavailableException unused) {}
        return service;
    }
}
