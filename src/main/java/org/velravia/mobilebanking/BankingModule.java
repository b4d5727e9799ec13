/*
 * A Guice module that binds CloneableItemStore and LazyResultHolder as singletons and supplies
 * CardControlsApi. The provider method is unscoped, so it builds a new service on each injection.
 * Each service comes from a fresh ServiceConfig and the ServiceProxyFactory, both fetched through
 * InjectorHolder, so both factories must already be registered there. If
 * ServiceUnavailableException is thrown, the provider returns null.
 */
package org.velravia.mobilebanking;

import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Singleton;

public class BankingModule extends AbstractModule {
    @Override
    public void configure() {
        try {
            bind(CloneableItemStore.class).in(Singleton.class);
            bind(LazyResultHolder.class).in(Singleton.class);
        }
        catch (
                ServiceUnavailableException serviceUnavailableException
                ) {
        }
    }
    @Provides
    public CardControlsApi provideDataService() {
        CardControlsApi dataManagementService = null;
        try {

            ServiceProxyFactory serviceProxyFactory = InjectorHolder.getRequiredInstance(ServiceProxyFactory.class);
            ServiceConfigFactory configFactory = InjectorHolder.getRequiredInstance(ServiceConfigFactory.class);
            ServiceConfig serviceConfig = configFactory.createConfig();

            dataManagementService = serviceProxyFactory.createService(CardControlsApi.class, serviceConfig);
        }
        catch (ServiceUnavailableException serviceUnavailableException) {
        }
        return dataManagementService;
    }
}
