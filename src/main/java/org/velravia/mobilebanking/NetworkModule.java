package org.velravia.mobilebanking;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;

/**
 * Binds the way requests go out: the Cordova bridge (one, under both its names), the
 * message bridge under it, the plugin executor and the REST client and config factories.
 */
public class NetworkModule extends AbstractModule {

    @Override
    public void configure() {
        bind(PayeeModel.class).in(Singleton.class);
        bind(CordovaBridgePlugin.class).to(PayeeModel.class);
        bind(CordovaMessageBridge.class).in(Singleton.class);
        bind(CordovaPluginExecutor.class).in(Singleton.class);
        bind(ServiceConfigFactory.class).in(Singleton.class);
        bind(RestClientFactory.class).in(Singleton.class);
    }
}
