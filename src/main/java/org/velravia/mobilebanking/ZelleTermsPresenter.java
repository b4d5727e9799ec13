/*
 * Presenter for a terms screen. Attaching a view stores it both as the message callback and as the
 * subscription listener, then initialises its web view. On continue, it asks the subscription
 * module either to subscribe to the terms or to request the SSO token, and passes the session's
 * token message and the view.
 */
package org.velravia.mobilebanking;

import com.google.inject.Inject;

public class ZelleTermsPresenter implements UiCallbacks.ViewCallback {
    private ZelleSubscriptionModule transferService;
    private ZelleSsoTokenProvider userSession;
    private UiCallbacks.MessageCallback view;
    private ZelleSubscriptionListener displayView;

    @Inject
    public ZelleTermsPresenter(ZelleSubscriptionModule transferService, ZelleSsoTokenProvider userSession) {
        this.transferService = transferService;
        this.userSession = userSession;
    }

    @Override
    public void attachView(UiCallbacks.MessageCallback view) {
        try{
            this.view = view;
            displayView = view;
            view.initWebView();
        } catch (OfferRuntimeException ee){ }
    }

    @Override
    public void onContinue() {
        UserSessionState userSessionState = InjectorHolder.getInstanceOrNull(UserSessionState.class);

        // The session state decides which path runs: subscription while the terms still need
        // accepting, otherwise the token request alone.
        if(userSessionState.isZelleTermsRequired())
            transferService.subscribeToZelleTermsAndConditions(userSession.getSsoTokenMessage(), displayView);
        else
            transferService.requestZelleSsoToken(userSession.getSsoTokenMessage(), displayView);
    }
}
