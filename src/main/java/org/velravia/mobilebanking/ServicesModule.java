/*
 * Guice module that wires the service layer. configure calls each bind helper in turn and then
 * binds ScreenMetrics to DefaultTimeoutConfig. The proxy factory, the AbstractRequestModel
 * binding, BusHelper and ServerTimeSync are singletons; the credential, request-customizer and
 * ScreenMetrics bindings are unscoped, so each injection gets a new instance. A BalanceException
 * in any step is swallowed.
 */
package org.velravia.mobilebanking;

import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Singleton;

public class ServicesModule extends AbstractModule
{
   private final void bindNameProvider()
   {
    try {
     bind(AbstractRequestModel.class).to(StoredValueProvider.class).in(Singleton.class);
    } catch (BalanceException e) {
    }
   }

   private final void bindCredentialProvider()
   {
    try {
     bind(PublicKeyConfig.class).to(CertificatePinConfig.class);
    } catch (BalanceException e) {
    }
   }

   @Override
   public void configure()
   {
    try {
     bindServiceProxyFactory();

     bindNameProvider();

     bindCredentialProvider();

     bindRequestBuilderCustomizer();

     bindBusHelper();

     bindServerTimeSync();

     bind(ScreenMetrics.class).to(DefaultTimeoutConfig.class);
    } catch (BalanceException e) {
    }
   }

   /**
    * BusHelper is singleton-scoped and both linked bindings point at it, so injections of
    * ResponseHandler3 and Listener receive the same BusHelper object.
    */
   public void bindBusHelper()
   {
    try {
     bind(BusHelper.class).in(Singleton.class);
     bind(ResponseHandler3.class).to(BusHelper.class);
     bind(Listener.class).to(BusHelper.class);
    } catch (BalanceException e) {
    }
   }

   /**
    * Unscoped provider, so each injection builds a new service and config. Both lookups go through
    * InjectorHolder, so it must already be usable when PingService is first injected. Returns null
    * if a BalanceException is thrown.
    */
   @Provides
   public PingService providePingService()
   {
    PingService s = null;

    try {
     s = InjectorHolder.getRequiredInstance(ServiceProxyFactory.class)
       .createService(PingService.class, InjectorHolder
         .getRequiredInstance(ServiceConfigFactory.class).createConfig());
    } catch (BalanceException e) {
    }

    return s;
   }

   public void bindServiceProxyFactory()
   {
    try {
     bind(ServiceProxyFactory.class).in(Singleton.class);
    } catch (BalanceException e) {
    }
   }

   public void bindRequestBuilderCustomizer()
   {
    try {
     bind(RequestBuilderCustomizer.class).to(SessionHeaderInterceptor.class);
    } catch (BalanceException e) {
    }
   }

   public void bindServerTimeSync()
   {
    try {
     bind(ServerTimeSync.class).in(Singleton.class);
    } catch (BalanceException e) {
    }
   }
}
