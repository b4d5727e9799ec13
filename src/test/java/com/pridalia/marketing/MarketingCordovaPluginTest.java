package com.pridalia.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.pridalia.coremodule.ui.BaseActivity;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.Collections;

import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.velravia.mobilebanking.AdBanner;
import org.velravia.mobilebanking.AppPreferences;
import org.velravia.mobilebanking.AppWebView;
import org.velravia.mobilebanking.EmptyResponse;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.ItemsResponse;
import org.velravia.mobilebanking.ModuleLoader;
import org.velravia.mobilebanking.testing.JsBridge;

/**
 * The marketing plugin, called through Cordova's bridge as the page calls it: the page asks for
 * the banner of one of its pages, and the plugin answers with the banner that the ads service
 * puts on the app's bus.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketingCordovaPluginTest {

    /** The page's action for a page's banner: a hidden string, which reaches the plugin as it is. */
    private static final String GET_ADVERTISEMENT = "vwgUq`Qwk]rjxpOafg";

    private JsBridge bridge;

    @Before
    public void startApp() throws Exception {
        // the host and its modules and settings, as MobilitiActivity installs them; the settings
        // ask for the input method service by a hidden name, which reaches Android empty
        BaseActivity app = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ShadowContextImpl context = Shadow.extract(app.getBaseContext());
        context.setSystemService("", app.getSystemService(Context.INPUT_METHOD_SERVICE));
        new ModuleLoader().installModules(app);
        AppPreferences preferences = InjectorHolder.getRequiredInstance(AppPreferences.class);
        preferences.attachContext(app);
        preferences.setString("", app.getPackageName());
        bridge = new JsBridge(app, new CordovaInterfaceImpl(app));
    }

    @After
    public void close() {
        AppWebView.destroyInstance();
        InjectorHolder.reset();
    }

    @Test
    public void thePageGetsTheBannerThatArrivesOnTheBus() throws Exception {
        JsBridge.Call call = bridge.call("MarketingCordovaPlugin", GET_ADVERTISEMENT, "[\"42\", \"accounts\", 7]");
        assertTrue(call.replies().isEmpty());

        AdBanner banner = new AdBanner();
        banner.setContentHtml("<p>New savings rate</p>");
        banner.setDismissible(true);
        banner.setContainerHeight(80);
        ItemsResponse items = new ItemsResponse();
        items.setItems(new ArrayList<AdBanner>(Collections.singletonList(banner)));
        EmptyResponse answer = new EmptyResponse();
        answer.setResult(items);
        InjectorHolder.getRequiredInstance(Bus.class).post(answer);

        JSONArray page = new JSONArray(call.replies().get(0).payload);
        assertEquals("<p>New savings rate</p>", page.getString(0));
        assertTrue(page.getBoolean(1));
        assertEquals(80, page.getInt(2));

        // the page's task id must be a number
        assertEquals(PluginResult.Status.JSON_EXCEPTION.ordinal(),
                bridge.exec("MarketingCordovaPlugin", GET_ADVERTISEMENT, "[\"42\", \"accounts\", \"x\"]").get(0).status);
    }

    @Test
    public void thePluginClosesAfterTheActivityPauses() throws Exception {
        bridge.call("MarketingCordovaPlugin", GET_ADVERTISEMENT, "[\"42\", \"accounts\", 7]");
        // Android pauses the activity before it destroys it; both take the plugin off the bus
        bridge.webView.getCordovaWebView().handlePause(false);
        AppWebView.destroyInstance();
    }
}
