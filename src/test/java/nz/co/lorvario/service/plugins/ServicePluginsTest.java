package nz.co.lorvario.service.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.pridalia.coremodule.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.PluginResult;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.velravia.mobilebanking.AppWebView;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.ModuleLoader;
import org.velravia.mobilebanking.SessionTimeoutManager;
import org.velravia.mobilebanking.UserSessionState;
import org.velravia.mobilebanking.testing.JsBridge;

/**
 * The service plugins, called through Cordova's bridge as the page calls them in the
 * app. Their action names and the keys they read are hidden strings, which reach them empty.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicePluginsTest {

    /** Collects the session events that the app's bus carries. */
    public static class SessionEvents {
        public final List<SessionUpdateEvent> received = new ArrayList<SessionUpdateEvent>();

        @Subscribe
        public void onSessionUpdate(SessionUpdateEvent event) {
            received.add(event);
        }
    }

    private JsBridge bridge;

    @Before
    public void startApp() throws Exception {
        // the host and its modules, as MobilitiActivity installs them
        BaseActivity app = Robolectric.buildActivity(BaseActivity.class).setup().get();
        new ModuleLoader().installModules(app);
        bridge = new JsBridge(app, new CordovaInterfaceImpl(app));
    }

    @After
    public void close() {
        AppWebView.destroyInstance();
        InjectorHolder.reset();
    }

    private String sessionId() {
        return InjectorHolder.getInstanceOrNull(UserSessionState.class).getSessionId();
    }

    @Test
    public void sessionUpdateKeepsThePagesSessionId() throws Exception {
        // the plugin answers nothing
        assertTrue(bridge.exec("SessionUpdate", "", "[\"s-42\"]").isEmpty());
        assertEquals("s-42", sessionId());

        // the page's "no session" value clears it
        bridge.exec("SessionUpdate", "", "[\"\"]");
        assertNull(sessionId());
    }

    @Test
    public void sessionUpdateBroadcasterTellsTheAppOnlyOfAnOpenSession() throws Exception {
        SessionEvents events = new SessionEvents();
        InjectorHolder.getInstanceOrNull(Bus.class).register(events);

        bridge.exec("SessionUpdateBroadcaster", "", "[\"s-42\"]");
        assertEquals("s-42", sessionId());
        assertEquals(1, events.received.size());

        bridge.exec("SessionUpdateBroadcaster", "", "[\"\"]");
        assertEquals(1, events.received.size());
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
