package org.velravia.mobilebanking;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.PluginEntry;
import org.apache.cordova.PluginManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.velravia.mobilebanking.activities.MobilitiActivity;

/** The app's start makes its web view, which hands Cordova the plugins of res/xml/config.xml. */
@RunWith(RobolectricTestRunner.class)
public class AppWebViewTest {
    private MobilitiActivity app;

    @After
    public void close() {
        // the activity leaves the front, as its pause lets it go
        ErrorCodes.detach(app);
        AppWebView.destroyInstance();
        InjectorHolder.reset();
    }

    @Test
    public void cordovaCreatesEveryPluginThatConfigXmlNames() {
        ActivityController<MobilitiActivity> controller = Robolectric.buildActivity(MobilitiActivity.class);
        app = controller.get();
        // the start's settings ask for the input method service by a hidden name, "" here
        ShadowContextImpl context = Shadow.extract(app.getBaseContext());
        context.setSystemService("", app.getSystemService(Context.INPUT_METHOD_SERVICE));
        try {
            controller.create();
        } catch (ClassCastException startStops) {
            // after the web view, the device facts ask for the window service by the same "" name and
            // get the input method service
        }

        ConfigXmlParser config = new ConfigXmlParser();
        config.parse(app);
        PluginManager plugins = AppWebView.getSharedCordovaWebView().getPluginManager();
        assertEquals(19, config.getPluginEntries().size());
        for (PluginEntry entry : config.getPluginEntries()) {
            assertEquals(entry.service, entry.pluginClass, plugins.getPlugin(entry.service).getClass().getName());
        }
    }
}
