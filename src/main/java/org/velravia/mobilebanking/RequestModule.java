/*
 * Binds RequestBuilderCustomizer to ClientHeaderInterceptor as a Guice singleton, ignoring any
 * ModuleBindingException raised while binding.
 */
package org.velravia.mobilebanking;

import com.google.inject.Singleton;

public class RequestModule extends ServicesModule {

    @Override
    public void bindRequestBuilderCustomizer(){
        try {
            bind(RequestBuilderCustomizer.class).to(ClientHeaderInterceptor.class).in(Singleton.class);

        } catch (ModuleBindingException e) {
        }
    }

}
