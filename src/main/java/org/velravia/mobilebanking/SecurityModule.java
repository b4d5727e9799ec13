package org.velravia.mobilebanking;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;

import nz.co.lorvario.phone.ui.PhoneErrorHandler;

/**
 * Binds what the device checks show (the tampered-app screen) and the identifier of this install.
 */
public class SecurityModule extends AbstractModule {

    @Override
    public void configure() {
        bind(PhoneErrorHandler.class).in(Singleton.class);
        bind(TamperAlertView.class).to(PhoneErrorHandler.class);
        bind(Identifiable.class).to(AbstractRequestModel.class);
    }
}
