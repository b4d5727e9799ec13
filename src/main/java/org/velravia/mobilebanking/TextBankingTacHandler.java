/*
 * Shows the terms and conditions page for text banking registration and then the registration
 * result. loadTacScreen shows terms already saved in the user session, or asks
 * BankingTermsRegistrar for them and passes this handler as the callback. handleTACContent saves
 * the fetched text in the session, so a later loadTacScreen skips the request, and then shows the
 * page. registerForTextBanking also passes this handler as the callback, and
 * handleRegisterTextBanking shows the result page. Both exception callbacks return false.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.util.HashMap;
import java.util.Map;

import nz.co.lorvario.phone.modules.help.fragments.RegisterForTextBankingResultFragment;
import nz.co.lorvario.service.modules.login.ui.TermsAndConditionsViewFragment;

/**
 * Handles specific content for text banking registration
 */
public class TextBankingTacHandler implements TacContentHandler, TextBankingRegistrationCallback {

    /**
     * Saving the content before the page is shown means reopening the screen can use the session
     * copy without another request.
     */
    @Override
    public void handleTACContent(ContentItem contentItem) {
        try {
            UserSessionState userSession = InjectorHolder.getInstanceOrNull(UserSessionState.class);
            String content = contentItem.getContent();

            // save tac to session for reuse
            userSession.setTAC(content);

            // Prepare params
            Map<String, Object> params = new HashMap<String, Object>();
            // Both map keys are looked up from string tables; the page receives a new listener
            // with no handler set, and the terms text.
            params.put(StringTable.endsWith(5, ""), new TermsFragmentListener());
            params.put(R$1.startsWith("", 2499), content);

            // Launch fragment with params
            InjectorHolder.getInstanceOrNull(NavigationManager.class).createPage(TermsAndConditionsViewFragment.class)
                    .setParameters(params)
                    .show();
        } catch (AuthException5 handledException) {

        }
    }

    @Override
    public boolean handleTACContentException(ProfileData profileData) {
        // Always false, whatever profile data is passed.
        return false;
    }

    @Override
    public void handleRegisterTextBanking() {
        try {
            // setAddToStack(false) keeps the result page off the back stack, so back navigation
            // does not return to it.
            InjectorHolder.getInstanceOrNull(NavigationManager.class).createPage(RegisterForTextBankingResultFragment.class)
                    .setAddToStack(false)
                    .show();
        } catch (AuthException5 handledException) {

        }
    }

    @Override
    public boolean handleRegisterTextBankingException(ApiException profileData) {
        // Always false, whatever exception is passed.
        return false;
    }

    /**
     * Load TAC Screen with content from session or make a request to get the TAC content
     * */
    public void loadTacScreen() {
        try {
            UserSessionState userSession = InjectorHolder.getInstanceOrNull(UserSessionState.class);
            // A null TAC means nothing has been cached yet; the request result later comes back
            // through handleTACContent.
            if (userSession.getTAC() == null) {
                InjectorHolder.getInstanceOrNull(BankingTermsRegistrar.class).getTACContent(this);
            } else {
                // Prepare params
                Map<String, Object> params = new HashMap<String, Object>();
                // The key lookups here differ from those in handleTACContent, though both maps
                // hold a listener and the terms text.
                params.put(StringTable.endsWith(69, ""), new TermsFragmentListener());
                params.put(R$1.startsWith("", 178), userSession.getTAC());

                // Launch fragment with params
                InjectorHolder.getInstanceOrNull(NavigationManager.class).createPage(TermsAndConditionsViewFragment.class)
                        .setParameters(params)
                        .show();
            }
        } catch (AuthException5 handledException) {

        }
    }

    public void registerForTextBanking(String phoneNumber) {
        try {
            // The phone number is passed through unchanged with this handler as the callback.
            InjectorHolder.getInstanceOrNull(BankingTermsRegistrar.class).registerTextBanking(phoneNumber, this);
        } catch (AuthException5 handledException) {

        }
    }

}
