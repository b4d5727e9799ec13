package org.velravia.mobilebanking;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;

import nz.co.lorvario.phone.modules.login.fragments.SiteKeyViewFragment;
import nz.co.lorvario.phone.modules.login.fragments.UsernameViewFragment;
import nz.co.lorvario.service.modules.login.ui.TermsAndConditionsViewFragment;

public class ScreenBindingModule extends AbstractModule {

	/**
	 * Guice module that makes three fragment classes injectable and gives FragmentNavigator
	 * singleton scope, so one navigator instance is shared per injector.
	 */
	@Override
	public void configure() {
		try {
			// Untargeted bindings let Guice build each fragment through its own injectable
			// constructor and check it when the injector is created.
			bind(UsernameViewFragment.class);
			bind(SiteKeyViewFragment.class);
			bind(TermsAndConditionsViewFragment.class);
			bind(FragmentNavigator.class).in(Singleton.class);
		} catch(ValidationException8 exception) { }
	}
}
