/*
 * Guice module that binds BrandingMappingParser and BrandingDownloadManager in singleton scope, so
 * each injector shares one instance of each.
 */
package nz.co.lorvario.toolkit.ui.branding;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;

public class BrandingModule extends AbstractModule {
	@Override
	public void configure() {
		try {
			// bind as singletons
			bind(BrandingMappingParser.class).in(Singleton.class);
			bind(BrandingDownloadManager.class).in(Singleton.class);
		} catch (BrandingModuleException e) {
			// suppress
		}
	}
}
