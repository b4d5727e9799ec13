package org.velravia.mobilebanking;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;

/**
 * Binds the services of the deposit and transfer requests.
 */
public class ServiceModule3 extends AbstractModule {

    @Override
    public void configure() {
        bind(TransferService.class).in(Singleton.class);
        bind(CardImageCapture.class).to(SessionParamsBuilder.class);
    }
}
