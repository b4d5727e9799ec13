/*
 * Builds a Guice injector holding one shared UserSessionState, a listener that logs each change as
 * "old->new", and an Otto bus that this test subscribes to. It then calls the two plugins with
 * null callback contexts and checks what they store, report and post.
 */
package nz.co.lorvario.service.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.otto.ThreadEnforcer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.SessionUpdateListener;
import org.velravia.mobilebanking.UserSessionState;

/**
 * The web view hands the app its session id: the app keeps it in the one session state
 * (bound as a singleton, as LoginController's module does) and reports each change.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionUpdateTest {

    private final List<String> updates = new ArrayList<String>();
    private final List<SessionUpdateEvent> events = new ArrayList<SessionUpdateEvent>();
    /**
     * ThreadEnforcer.ANY lets events be posted and received on the test thread without main-thread
     * checks.
     */
    private final Bus bus = new Bus(ThreadEnforcer.ANY);

    @Before
    public void setUp() {
        InjectorHolder.createInjector(new AbstractModule() {
            @Override
            protected void configure() {
                // A singleton scope makes the plugin and the getRequiredInstance call below see
                // the same state object.
                bind(UserSessionState.class).in(Singleton.class);
                bind(SessionUpdateListener.class).toInstance(
                        (oldId, newId) -> updates.add(oldId + "->" + newId));
                bind(Bus.class).toInstance(bus);
            }
        });
        // Registering the test object lets onSessionUpdate receive every SessionUpdateEvent posted
        // on this bus.
        bus.register(this);
    }

    @After
    public void tearDown() {
        InjectorHolder.reset();
    }

    @Subscribe
    public void onSessionUpdate(SessionUpdateEvent event) {
        events.add(event);
    }

    @Test
    public void storesTheSessionIdAndReportsOnlyChanges() throws Exception {
        SessionUpdate plugin = new SessionUpdate();
        plugin.execute("", new JSONArray().put("abc"), null);
        // Passing the same id a second time adds no update, so the count stays at one.
        plugin.execute("", new JSONArray().put("abc"), null);

        UserSessionState state = InjectorHolder.getRequiredInstance(UserSessionState.class);
        assertEquals("abc", state.getSessionId());
        assertEquals(1, updates.size());
        assertEquals("null->abc", updates.get(0));

        // the web view's "no session" marker (a hidden string, "" here) clears the id
        plugin.execute("", new JSONArray().put(""), null);
        assertNull(state.getSessionId());
        // Clearing the id is logged as its own change, from "abc" to null.
        assertEquals("abc->null", updates.get(1));
    }

    @Test
    public void broadcasterPostsOnlyWhileASessionIsSet() throws Exception {
        SessionUpdateBroadcaster plugin = new SessionUpdateBroadcaster();
        plugin.execute("", new JSONArray().put("abc"), null);
        assertEquals(1, events.size());

        // An empty id posts nothing, so the count stays at the one event from the first call.
        plugin.execute("", new JSONArray().put(""), null);
        assertEquals(1, events.size());
    }
}
