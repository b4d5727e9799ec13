/*
 * Guice module that binds the UiCallbacks.ViewCallback interface to its terms presenter and
 * registers four classes as singletons, including the web-view fragment and the terms controller.
 * A ModuleBindingException stops the remaining bindings and is swallowed.
 */
package org.velravia.mobilebanking;

import com.pridalia.zelle.views.TermsAndConditionsController;
import com.pridalia.zelle.views.ZelleWebViewFragment;
import com.google.inject.AbstractModule;
import com.google.inject.Singleton;

public class ServiceBindingModule extends AbstractModule {

	public ServiceBindingModule() {
	}

	@Override
	public void configure() {
		try {
			bind(UiCallbacks.ViewCallback.class).to(ZelleTermsPresenter.class);
			bind(ZelleSubscriptionModule.class).in(Singleton.class);
			bind(ZelleSsoTokenProvider.class).in(Singleton.class);
			bind(ZelleWebViewFragment.class).in(Singleton.class);
			bind(TermsAndConditionsController.class).in(Singleton.class);
		} catch (ModuleBindingException c) {
		}
	}

}
