package org.velravia.mobilebanking;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;

/**
 * Binds the fingerprint service, which keeps the keys of the fingerprint login.
 */
public class CryptoModule extends AbstractModule {

    @Override
    public void configure() {
        bind(FingerprintService.class).in(Singleton.class);
    }
}
