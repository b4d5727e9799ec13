package org.velravia.mobilebanking;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;

/**
 * Binds the error prompts: the titles and messages the app shows for the server's errors.
 */
public class ThemeModule extends AbstractModule {

    @Override
    public void configure() {
        bind(ErrorPromptResolver.class).in(Singleton.class);
    }
}
