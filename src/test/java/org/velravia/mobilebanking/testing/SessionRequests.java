package org.velravia.mobilebanking.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.HashMap;

import org.robolectric.shadows.ShadowLog;
import org.velravia.mobilebanking.PagedListState;
import org.velravia.mobilebanking.SessionHandler;

/**
 * A request sent in the background through a SessionHandler, waited for on the main looper, and
 * what the device log holds.
 */
public final class SessionRequests {

    private SessionRequests() {
    }

    /** The state handed to the request's listener, or null when none came within ten seconds. */
    public static PagedListState dispatchAndWait(SessionHandler handler, String name) {
        final PagedListState[] result = new PagedListState[1];
        assertTrue(handler.dispatchRequest(state -> result[0] = state, name, new HashMap<String, String>()));
        for (long end = System.currentTimeMillis() + 10000; result[0] == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    public static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(item -> String.valueOf(item.msg).contains(text));
    }
}
