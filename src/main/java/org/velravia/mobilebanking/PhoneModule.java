package org.velravia.mobilebanking;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;

import nz.co.lorvario.phone.ui.NativeContactsImpl;

/**
 * Binds the phone app's login handler and its device contacts.
 */
public class PhoneModule extends AbstractModule {

    @Override
    public void configure() {
        bind(LoginHandler.class).in(Singleton.class);
        bind(ContactDataReader.class).to(NativeContactsImpl.class);
    }
}
