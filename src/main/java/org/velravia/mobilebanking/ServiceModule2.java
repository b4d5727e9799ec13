/*
 * Guice module binding CardSettings to CardAlertsPresenter, so every CardSettings injection
 * receives a CardAlertsPresenter.
 */
package org.velravia.mobilebanking;

import com.google.inject.AbstractModule;

public class ServiceModule2 extends AbstractModule {

    @Override
    public void configure() {
        try {
            bind(CardSettings.class).to(CardAlertsPresenter.class);
        } catch (BeneficiaryException ex) { }
    }
}
