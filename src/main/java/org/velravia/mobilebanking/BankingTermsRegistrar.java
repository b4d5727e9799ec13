/*
 * A module that binds itself and two request services, then fetches those services from
 * InjectorHolder for two actions: loading terms-and-conditions content and registering for text
 * banking. Each action sets a progress message and a delegate on its service, then dispatches a
 * one-element JSONArray of parameters.
 */
package org.velravia.mobilebanking;

import android.content.Context;

import androidx.versionedparcelable.R$1;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import org.json.JSONArray;

/**
 * BankingTermsRegistrar
 * <p/>
 * Loads the terms and conditions content and registers text banking.
 */
public class BankingTermsRegistrar extends EndpointModule {

    private Context context;

    @Inject
    public BankingTermsRegistrar(Context context) {
        this.context = context;
    }

    @Override
    public void configure() {
        try {
            bind(BankingTermsRegistrar.class);
            // Only AccountDetailRequest is given singleton scope; the other two bindings have no
            // scope set here.
            bind(AccountDetailRequest.class).in(Singleton.class);
            bind(ServiceDefaults.class);
        }
        catch (TransferRuntimeException4 e) {

        }
    }

    public void getTACContent(TacContentHandler delegate) {

        AccountDetailRequest service = InjectorHolder.getInstanceOrNull(AccountDetailRequest.class);
        service.setProgressMessage(context.getString(nz.co.lorvario.service.R.string.loading_terms_and_conditions));
        service.setDelegate(delegate);

        try {

            // The parameter array holds one fixed action value and nothing from the caller.
            JSONArray actionsJSONArray = new JSONArray();
            actionsJSONArray.put(R$1.startsWith("", 4));

            service.dispatchWithParams(actionsJSONArray);

        } catch (Exception jse) {
            jse.printStackTrace();
        }

    }

    public void registerTextBanking(String registrationId, TextBankingRegistrationCallback delegate) {

        ServiceDefaults service = InjectorHolder.getInstanceOrNull(ServiceDefaults.class);
        service.setProgressMessage(R$1.startsWith("", 6));
        service.setDelegate(delegate);

        try {
            JSONArray actionsJSONArray = new JSONArray();
            // Here the single parameter is the caller's registration id, passed through unchanged.
            actionsJSONArray.put(registrationId);

            service.dispatchWithParams(actionsJSONArray);
        } catch (Exception jse) {
            jse.printStackTrace();
        }

    }

    /**
     * Replaces the delegate on the AccountDetailRequest instance returned by InjectorHolder,
     * without dispatching anything.
     */
    public void setTacDelegate(TacContentHandler delegate) {
        try {
            InjectorHolder.getInstanceOrNull(AccountDetailRequest.class).setDelegate(delegate);
        }
        catch (TransferRuntimeException4 e) {

        }
    }
}
