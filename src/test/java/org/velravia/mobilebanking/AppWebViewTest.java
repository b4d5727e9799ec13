package org.velravia.mobilebanking;

import static org.junit.Assert.assertEquals;

import com.pridalia.coremodule.ui.BaseActivity;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.PluginEntry;
import org.apache.cordova.PluginManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's web view hands Cordova the plugins of res/xml/config.xml. */
@RunWith(RobolectricTestRunner.class)
public class AppWebViewTest {

    @After
    public void close() {
        AppWebView.destroyInstance();
        InjectorHolder.reset();
    }

    @Test
    public void cordovaCreatesEveryPluginThatConfigXmlNames() {
        // the host and its modules, as MobilitiActivity installs them
        BaseActivity app = Robolectric.buildActivity(BaseActivity.class).setup().get();
        new ModuleLoader().installModules(app);
        AppWebView.createInstance(app, new CordovaInterfaceImpl(app));

        ConfigXmlParser config = new ConfigXmlParser();
        config.parse(app);
        PluginManager plugins = AppWebView.getSharedCordovaWebView().getPluginManager();
        assertEquals(19, config.getPluginEntries().size());
        for (PluginEntry entry : config.getPluginEntries()) {
            assertEquals(entry.service, entry.pluginClass, plugins.getPlugin(entry.service).getClass().getName());
        }
    }
}
