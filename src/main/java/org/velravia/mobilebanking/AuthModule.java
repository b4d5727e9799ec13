/*
 * Guice module that binds the CourtesyPay presenter interface to CardListPresenter, and
 * CourtesyPayModule itself, both as singletons. A ParsingException during configuration is
 * swallowed.
 */
package org.velravia.mobilebanking;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;

public class AuthModule extends AbstractModule
{
   @Override
   public void configure()
   {
    try {
     bind(PaymentCallbacks.CourtesyPayPresenter.class).to(CardListPresenter.class).in(Singleton.class);

     bind(CourtesyPayModule.class).in(Singleton.class);
    } catch (ParsingException e) {
    }
   }
}
