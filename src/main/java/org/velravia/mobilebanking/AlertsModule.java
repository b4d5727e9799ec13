/*
 * Guice module that registers the three alert fragment classes so they can be injected.
 * AlertsRepository is bound once for the whole injector, and a ModuleRuntimeException thrown while
 * binding is swallowed.
 */
package org.velravia.mobilebanking;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;

import nz.co.lorvario.phone.modules.alerts.fragments.ServiceAlertsMenuFragment;
import nz.co.lorvario.service.modules.alerts.ui.AlertHistoryFragment;
import nz.co.lorvario.service.modules.alerts.ui.SecurityAlertsFragment;

public class AlertsModule extends AbstractModule {
    @Override
    public void configure() {
        try {
            bind(SecurityAlertsFragment.class);
            bind(ServiceAlertsMenuFragment.class);
            bind(AlertHistoryFragment.class);
            // Singleton scope means every fragment that is injected with the repository shares one
            // instance.
            bind(AlertsRepository.class).in(Singleton.class);
        } catch (ModuleRuntimeException ignored) {
        }
    }
}
