package org.velravia.mobilebanking;

import com.google.inject.AbstractModule;
import com.google.inject.Provides;

public class ApiModule extends AbstractModule {
    @Override
    public void configure() {}

    @Provides
    public ApiService provideApiService() {
        ApiService service = null;
        try {
            service = InjectorHolder.getInstance(ApiFactory.class).create(ApiService.class, InjectorHolder.getInstance(ApiSettings.class).getConfig());
        } catch (ApiException unused) {}
        return service;
    }
}
