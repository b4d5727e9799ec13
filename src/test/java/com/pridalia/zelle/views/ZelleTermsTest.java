/*
 * Drives the Zelle web view page through its terms flow under Robolectric. setUp builds the
 * injector with a session that requires the terms and a Zelle service subclass that keeps the
 * listener and callback it is handed instead of calling out. Each test opens the page through
 * ScreenHost, plays the server's reply by calling the kept terms listener directly, and calls
 * ScreenHost.idle() before it looks for the child terms fragment. InjectorHolder is reached
 * through static calls, so tearDown resets it and the next test builds its own bindings.
 */
package com.pridalia.zelle.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.webkit.WebView;

import com.google.inject.AbstractModule;

import nz.co.lorvario.service.R;
import nz.co.lorvario.service.modules.login.ui.TermsAndConditionsViewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.velravia.mobilebanking.FragmentNavigator2;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.UiCallbacks;
import org.velravia.mobilebanking.UserSessionState;
import org.velravia.mobilebanking.ZelleSubscriptionListener;
import org.velravia.mobilebanking.ZelleSubscriptionModule;
import org.velravia.mobilebanking.ZelleTermsCallback;
import org.velravia.mobilebanking.ZelleTermsPresenter;
import org.velravia.mobilebanking.testing.ScreenHost;

/**
 * The Zelle page of a user who has not accepted its terms: the page asks for them, and the terms
 * page it then shows sends the acceptance. The Zelle service records what it is asked; the test
 * answers as the server would.
 */
@RunWith(RobolectricTestRunner.class)
public class ZelleTermsTest {

    /**
     * Overrides the two server calls so that nothing is sent; each keeps the last listener it
     * receives, which the tests read once the page has made its request.
     */
    static class Service extends ZelleSubscriptionModule {
        /**
         * Set when the page asks for the terms and null until then, so reading it before the page
         * opens would throw a NullPointerException.
         */
        ZelleSubscriptionListener termsAsked;
        /**
         * The callback handed in when acceptance is sent; its type shows which object sent the
         * acceptance.
         */
        ZelleTermsCallback accepted;

        Service() {
            // The parent constructor takes a Context; the Robolectric application is used because
            // the field is initialised before any activity exists.
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void subscribeToZelleTermsAndConditions(String sessionID, ZelleSubscriptionListener listener) {
            termsAsked = listener;
        }

        @Override
        public void acceptZelleTermsAndConditions(String sessionID, ZelleTermsCallback callbackListener) {
            accepted = callbackListener;
        }
    }

    private final Service service = new Service();

    @Before
    public void setUp() {
        // Marks the terms as required, the case in which the page asks for them on opening.
        final UserSessionState session = new UserSessionState();
        session.setZelleTermsRequired(true);
        InjectorHolder.createInjector(ScreenHost.pages(), new AbstractModule() {
            @Override
            protected void configure() {
                bind(Context.class).toInstance(RuntimeEnvironment.getApplication());
                // Binds this recording instance, so the page's requests land in the fields above.
                bind(ZelleSubscriptionModule.class).toInstance(service);
                bind(UserSessionState.class).toInstance(session);
                // Any class that injects ViewCallback receives a ZelleTermsPresenter.
                bind(UiCallbacks.ViewCallback.class).to(ZelleTermsPresenter.class);
            }
        });
        // Started only after the injector exists, so the bindings above are in place for the
        // screens opened from it.
        ScreenHost.start();
    }

    @After
    public void tearDown() {
        // Clears the injector made in setUp so that the next test's bindings replace this one's.
        InjectorHolder.reset();
    }

    @Test
    public void termsAreShownToReadAndAccepted() {
        ZelleWebViewFragment zelle = (ZelleWebViewFragment) ScreenHost.open(ZelleWebViewFragment.class, null);
        // the result code that opens the terms is a hidden string, "" here
        service.termsAsked.handleSubscribeToTermsConditionsForZelleSuccess("", "<p>Terms</p>");
        // Lets the fragment transaction started by the success answer run before the terms
        // fragment is looked up.
        ScreenHost.idle();

        // The terms fragment is a child of the Zelle page, not a page of the host, so it is found
        // in the child fragment manager.
        TermsAndConditionsViewFragment terms = (TermsAndConditionsViewFragment) zelle.getChildFragmentManager().getFragments().get(0);
        // The decline button is hidden here, so accepting is the only way forward on this screen.
        assertEquals(View.GONE, terms.getView().findViewById(R.id.termsDeclineButton).getVisibility());
        terms.getView().findViewById(R.id.termsAcceptButton).performClick();
        // The acceptance callback is a TermsAndConditionsController, which shows that the click
        // reached the service through the controller.
        assertTrue(service.accepted instanceof TermsAndConditionsController);
    }

    @Test
    public void pageComingBackFromTheBackStackKeepsItsWebViewAndTheTerms() {
        ZelleWebViewFragment zelle = (ZelleWebViewFragment) ScreenHost.open(ZelleWebViewFragment.class, null);
        service.termsAsked.handleSubscribeToTermsConditionsForZelleSuccess("", "<p>Terms</p>");
        ScreenHost.idle();
        // Kept so that it can be compared by identity after the page comes back from the back
        // stack.
        View zelleWebView = zelle.getView().findViewById(com.pridalia.zelle.R.id.zelle_webview);

        // another page over it, then back: the page and its terms make their views again
        FragmentManager pages = zelle.getFragmentManager();
        // Covers the Zelle page with a blank Fragment in the same page container; the pop that
        // follows brings the Zelle page back.
        FragmentNavigator2.replaceFragmentInTransaction(pages, true, null, false, nz.co.lorvario.toolkit.R.id.page_content, new Fragment());
        ScreenHost.idle();
        FragmentNavigator2.popOneFragment(pages);
        ScreenHost.idle();

        // assertSame shows the very same web view object is reused rather than a new one being
        // inflated.
        assertSame(zelleWebView, zelle.getView().findViewById(com.pridalia.zelle.R.id.zelle_webview));
        TermsAndConditionsViewFragment terms = (TermsAndConditionsViewFragment) zelle.getChildFragmentManager().getFragments().get(0);
        WebView termsContent = (WebView) terms.getView().findViewById(R.id.termsAndConditionsContent);
        // The terms web view must still hold the body from the first answer, read from
        // Robolectric's record of its last loadDataWithBaseURL call; no second answer is given.
        assertEquals("<p>Terms</p>", shadowOf(termsContent).getLastLoadDataWithBaseURL().data);
    }
}
