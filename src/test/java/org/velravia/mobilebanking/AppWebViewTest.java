package org.velravia.mobilebanking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.PluginEntry;
import org.apache.cordova.PluginManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.velravia.mobilebanking.activities.MobilitiActivity;

/**
 * The app's start makes its web view, which hands Cordova the plugins of res/xml/config.xml and
 * the results of the activities that its pages start.
 */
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

    @Before
    public void startApp() {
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
    }

    @Test
    public void cordovaCreatesEveryPluginThatConfigXmlNames() {
        ConfigXmlParser config = new ConfigXmlParser();
        config.parse(app);
        PluginManager plugins = AppWebView.getSharedCordovaWebView().getPluginManager();
        assertEquals(19, config.getPluginEntries().size());
        for (PluginEntry entry : config.getPluginEntries()) {
            assertEquals(entry.service, entry.pluginClass, plugins.getPlugin(entry.service).getClass().getName());
        }
    }

    @Test
    public void fileChosenForTheAppsWebPageReachesIt() {
        AppWebView page = AppWebView.getInstance();
        List<Uri[]> chosen = new ArrayList<>();

        // a file input on the page opens the chooser, through Cordova's chrome client
        page.getWebChromeClient().onShowFileChooser(page, chosen::add, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[] {"*/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"); }
        });
        Uri file = Uri.parse("content://media/external/file/7");
        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri("", file));
        shadowOf(app).receiveResult(shadowOf(app).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);

        assertEquals(file, chosen.get(0)[0]);
    }
}
