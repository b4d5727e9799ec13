/*
 * Overrides the customizer binding so that every injection of RequestBuilderCustomizer shares one
 * HeaderInterceptor per injector.
 */
package org.velravia.mobilebanking;

import com.google.inject.Singleton;

/**
 * Module binding its implementation as a Guice singleton.
 */
public class SingletonBindingModule extends ServicesModule {

    @Override
    public void bindRequestBuilderCustomizer() {
        try {
            bind(RequestBuilderCustomizer.class)
                    .to(HeaderInterceptor.class)
                    .in(Singleton.class);
        } catch (FormatFailure e) {
        }
    }
}
