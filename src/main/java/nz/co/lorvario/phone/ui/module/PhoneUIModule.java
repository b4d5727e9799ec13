package nz.co.lorvario.phone.ui.module;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;

import nz.co.lorvario.phone.ui.TabHostFragment;

import org.velravia.mobilebanking.NavigationManager;

/**
 * Binds the phone app's page navigation: one NavigationManager for all pages, and the one tab
 * host that is shown after login.
 */
public class PhoneUIModule extends AbstractModule {

    @Override
    public void configure() {
        bind(NavigationManager.class).in(Singleton.class);
        bind(TabHostFragment.class).in(Singleton.class);
    }
}
