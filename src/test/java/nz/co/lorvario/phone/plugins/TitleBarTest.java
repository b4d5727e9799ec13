/*
 * Drives the TitleBar Cordova plugin against a Robolectric activity showing the common error
 * layout, then checks the navigation bar's visibility and title once the main looper has run its
 * queued work. The first call passes a false flag with a title and the second passes only a true
 * flag, which shows that a call without a title keeps the earlier one.
 */
package nz.co.lorvario.phone.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.velravia.mobilebanking.R;

@RunWith(RobolectricTestRunner.class)
public class TitleBarTest {

    @Test
    public void thePageHidesAndTitlesTheNativeNavigationBar() throws Exception {
        // setup() takes the activity through create, start and resume, so the views set in the
        // next line can be found.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.common_error_layout);
        TitleBar plugin = new TitleBar();
        // The plugin reaches the activity only through its cordova field, so this must be set
        // before execute is called.
        plugin.cordova = new CordovaInterfaceImpl(activity);
        final List<PluginResult> results = new ArrayList<PluginResult>();
        // Overriding sendPluginResult keeps each result in the list instead of sending it to a web
        // view, which is why the web view argument can be null.
        CallbackContext callback = new CallbackContext("TitleBar1", null) {
            @Override
            public void sendPluginResult(PluginResult pluginResult) {
                results.add(pluginResult);
            }
        };

        // the action name is a hidden string, which reaches the plugin empty
        assertTrue(plugin.execute("", new JSONArray("[false, \"Accounts\"]"), callback));
        // The view changes are asserted only after idle has run the tasks queued on the main
        // looper.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, activity.findViewById(R.id.nav_bar_layout).getVisibility());
        assertEquals("Accounts", ((TextView) activity.findViewById(R.id.nav_title)).getText().toString());
        // getStatus returns the status as an int ordinal, so it is compared with OK's ordinal.
        assertEquals(PluginResult.Status.OK.ordinal(), results.get(0).getStatus());

        plugin.execute("", new JSONArray("[true]"), callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nav_bar_layout).getVisibility());
        assertEquals("Accounts", ((TextView) activity.findViewById(R.id.nav_title)).getText().toString());
    }
}
