package org.velravia.mobilebanking;

import com.google.inject.AbstractModule;

/**
 * Guice module providing the JsonMapper binding.
 */
public class BindingModule extends AbstractModule {

	/**
	 * Binds the JsonMapper type to CertificatePinConfig.
	 */
	private final void bindRepository() {
		try {
			bind(JsonMapper.class).to(CertificatePinConfig.class);
		} catch (ModuleBindingException e) {
		}
	}

	@Override
	public void configure() {
		bindRepository();
	}

}
