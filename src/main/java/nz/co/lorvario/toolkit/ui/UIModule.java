package nz.co.lorvario.toolkit.ui;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;

/**
 * Binds the toolkit's screen-wide views: the loading overlay.
 */
public class UIModule extends AbstractModule {

    @Override
    public void configure() {
        bind(LoadingOverlay.class).in(Singleton.class);
    }
}
