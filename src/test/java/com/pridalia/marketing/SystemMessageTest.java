/*
 * Tests the system message banner end to end: it stays hidden until a height arrives, shows the
 * first banner that is not dismissed in its web view, collapses and expands that view, and on a
 * tap records a click and opens the banner's link in the in-app browser. Set-up builds the host
 * first, then binds the recording AdsApi and that same host activity into the injector and hands
 * the host to the navigation manager. The fragment is added into a fresh slot, and every answer
 * reaches it by posting on the Bus the injector provides, so the bus must be taken from the
 * injector and not created.
 */
package com.pridalia.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.google.inject.AbstractModule;
import com.pridalia.marketing.ui.AdvertisementFragment;
import com.pridalia.marketing.ui.SystemMessageFragment;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.velravia.mobilebanking.AdBanner;
import org.velravia.mobilebanking.AdInteraction;
import org.velravia.mobilebanking.AdsApi;
import org.velravia.mobilebanking.EmptyResponse;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.IntValueHolder;
import org.velravia.mobilebanking.ItemsResponse;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.WebViewDialogFragment;
import org.velravia.mobilebanking.testing.ScreenHost;

/**
 * The system message banner: SystemMessageFragment puts an AdvertisementFragment into its
 * container, which asks the ads service (a local stand-in that records the pages asked for) for
 * the page's banners; the answer and the message's height come on the bus.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageTest {

    /**
     * Records the page id of each fetchAds call and each interaction as "adId type", so the test
     * can count fetches and check what a tap posted; fetchAdsCached records nothing, so a cached
     * fetch would not show up in pages.
     */
    static class Ads implements AdsApi {
        final ArrayList<String> pages = new ArrayList<String>();
        final ArrayList<String> interactions = new ArrayList<String>();

        public void fetchAds(String pageId, String bgColorHex, int padPx, String spaces) {
            pages.add(pageId);
        }

        public void fetchAdsCached(String pageId, String bgColorHex, int padPx, String spaces) {
        }

        public void postInteraction(String pageId, long adId, AdInteraction adInteraction) {
            // A click on banner 2 is stored as "2 CLICK", the exact string asserted after the tap.
            interactions.add(adId + " " + adInteraction.getType());
        }
    }

    private final Ads ads = new Ads();

    private ScreenHost host;

    @Before
    public void setUp() {
        // The activity is built before the injector because the module binds this very instance as
        // the FragmentActivity.
        host = Robolectric.buildActivity(ScreenHost.class).setup().get();
        InjectorHolder.createInjector(ScreenHost.pages(), new AbstractModule() {
            @Override
            protected void configure() {
                bind(AdsApi.class).toInstance(ads);
                bind(FragmentActivity.class).toInstance(host);
            }
        });
        // The navigation manager needs the activity to show fragments, such as the in-app browser
        // dialog opened at the end.
        InjectorHolder.getRequiredInstance(NavigationManager.class).setActivity(host);
    }

    @After
    public void tearDown() {
        // The injector holds this test's instances, so it is reset for the next test to start with
        // its own bindings.
        InjectorHolder.reset();
    }

    private static AdBanner banner(long id, String html, boolean dismissed) {
        AdBanner banner = new AdBanner();
        banner.setId(id);
        banner.setContentHtml(html);
        banner.setDismissed(dismissed);
        return banner;
    }

    @Test
    public void theFirstLiveBannerShowsAndCollapses() {
        FrameLayout slot = new FrameLayout(host);
        // Fragment transactions add by container id, so the new slot needs one; generateViewId
        // gives an id that does not clash with layout ids.
        slot.setId(View.generateViewId());
        ((FrameLayout) host.findViewById(nz.co.lorvario.toolkit.R.id.page_content)).addView(slot);
        SystemMessageFragment message = SystemMessageFragment.newInstance("home");
        host.getSupportFragmentManager().beginTransaction().add(slot.getId(), message).commitNow();
        // Idling runs the posted work, such as the advertisement fragment's fetch, before the
        // checks.
        ScreenHost.idle();

        // The message view starts GONE; exactly one fetch must have been made by now.
        assertEquals(View.GONE, message.getView().getVisibility());
        AdvertisementFragment advert = message.advertisementFragment;
        assertEquals(1, ads.pages.size());

        ItemsResponse items = new ItemsResponse();
        // Banner 1 is dismissed, so the web view is expected to hold banner 2's html.
        items.setItems(new ArrayList<AdBanner>(Arrays.asList(banner(1, "<p>old</p>", true), banner(2, "<p>Branch closed Monday</p>", false))));
        EmptyResponse answer = new EmptyResponse();
        answer.setResult(items);
        Bus bus = InjectorHolder.getRequiredInstance(Bus.class);
        bus.post(answer);
        WebView content = (WebView) advert.getView().findViewById(R.id.advertisement_web_view);
        assertEquals(View.VISIBLE, advert.getView().getVisibility());
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("Branch closed Monday"));

        IntValueHolder height = new IntValueHolder();
        // Posting a height of 40 on the bus is what makes the message view visible.
        height.setValue(40);
        bus.post(height);
        assertEquals(View.VISIBLE, message.getView().getVisibility());

        // Collapse hides the web view and expand shows it again, both through buttons in the
        // message's own view.
        message.getView().findViewById(R.id.btn_collapse).performClick();
        assertEquals(View.GONE, content.getVisibility());
        message.getView().findViewById(R.id.btn_expand).performClick();
        assertEquals(View.VISIBLE, content.getVisibility());

        // a tap on the banner is recorded and opens its link in the in-app browser
        AdBanner live = items.getItems().get(1);
        // The url is set only now, on the banner object already posted on the bus; the checks
        // below expect the tap to open it.
        live.setUrl("https://www.example.com/closures");
        // A single ACTION_UP at (1, 1) with down and event times of 0 acts as the tap; idling then
        // runs the dialog's transaction.
        content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        ScreenHost.idle();
        assertEquals(Arrays.asList("2 CLICK"), ads.interactions);
        // The browser dialog is looked up by a tag equal to its class name.
        WebViewDialogFragment browser = (WebViewDialogFragment)
                host.getSupportFragmentManager().findFragmentByTag(WebViewDialogFragment.class.getName());
        WebView page = (WebView) browser.getView().findViewById(R.id.webview_dialog_content);
        assertEquals("https://www.example.com/closures", shadowOf(page).getLastLoadedUrl());
    }
}
