package nz.co.lorvario.service.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pridalia.coremodule.ui.ApplicationModule;
import com.pridalia.coremodule.ui.BaseActivity;

import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.PluginResult;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.velravia.mobilebanking.AppWebView;
import org.velravia.mobilebanking.ConfigModule;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.LoginController;
import org.velravia.mobilebanking.SessionTimeoutManager;
import org.velravia.mobilebanking.testing.JsBridge;

/**
 * The service plugins, called through Cordova's bridge as the page calls them. Their action
 * names and the keys they read are hidden strings, which reach them empty.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicePluginsTest {

    private JsBridge bridge;

    @Before
    public void openBridge() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        InjectorHolder.createInjector(new ApplicationModule(activity), new LoginController(), new ConfigModule());
        bridge = new JsBridge(activity, new CordovaInterfaceImpl(activity));
    }

    @After
    public void close() {
        AppWebView.destroyInstance();
        InjectorHolder.reset();
    }

    @Test
    public void timeoutStartsAndStopsTheSessionTimer() throws Exception {
        SessionTimeoutManager timer = InjectorHolder.getInstanceOrNull(SessionTimeoutManager.class);

        // the option's key is a hidden string, empty here
        assertEquals(PluginResult.Status.OK.ordinal(), bridge.exec("Timeout", "", "[{\"\": true}]").get(0).status);
        assertTrue(timer.hasPending());

        // without the option the timer stops
        bridge.exec("Timeout", "", "[{}]");
        assertFalse(timer.hasPending());
    }
}
