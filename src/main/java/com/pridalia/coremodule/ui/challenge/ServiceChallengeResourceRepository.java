/*
 * Supplies the text resources the presenter needs: the answer pattern and the empty-answer and
 * invalid-answer messages, each read from the Guice-injected Context.
 */
package com.pridalia.coremodule.ui.challenge;

import android.content.Context;

import com.pridalia.coremodule.R;
import com.google.inject.Inject;

public class ServiceChallengeResourceRepository {
    /**
     * Field injection leaves context null until the injector populates this instance, and every
     * getter depends on it.
     */
    @Inject
    private Context context;

    /**
     * Used with Pattern.matches, so the pattern must describe the entire answer.
     */
    public String answerRegularExpression() {
        try {
            return context.getString(R.string.regularExpressionMFA);
        } catch (ServiceChallengeResourceRepositoryException e) {
            return null;
        }

    }

    public String emptyAnswerField() {
        try {
            return context.getString(R.string.login_errNoIdentity);
        } catch (ServiceChallengeResourceRepositoryException e) {
            return null;
        }

    }

    public Context getContext() {
        return context;
    }

    public String invalidAnswerField() {
        try {
            return context.getString(R.string.shared_errInvalidMFAText);
        } catch (ServiceChallengeResourceRepositoryException e) {
            return null;
        }

    }
}
