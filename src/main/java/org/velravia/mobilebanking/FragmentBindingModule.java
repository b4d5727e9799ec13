/*
 * Guice module that gives four help-area fragment classes untargeted bindings, so the injector
 * knows them up front and builds them with their injected dependencies.
 */
package org.velravia.mobilebanking;

import com.google.inject.AbstractModule;

import nz.co.lorvario.phone.modules.help.fragments.RegisterForTextBankingFragment;
import nz.co.lorvario.phone.modules.help.fragments.RegisterForTextBankingResultFragment;
import nz.co.lorvario.phone.modules.help.fragments.ServiceMenuFragment;
import nz.co.lorvario.service.modules.help.ui.AboutSnapDepositViewFragment;

public class FragmentBindingModule extends AbstractModule {
    @Override
    public void configure() {
        try {
            // A BindingException from any bind call skips the bind calls after it.
            bind(AboutSnapDepositViewFragment.class);
            bind(RegisterForTextBankingFragment.class);
            bind(RegisterForTextBankingResultFragment.class);
            bind(ServiceMenuFragment.class);
        } catch (BindingException ignored) {
        }
    }
}
