package nz.co.lorvario.phone.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.List;

import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.PluginResult;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.velravia.mobilebanking.AppWebView;
import org.velravia.mobilebanking.ContactDataReader;
import org.velravia.mobilebanking.ContactPickerActivity;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.PhoneModule;
import org.velravia.mobilebanking.R;
import org.velravia.mobilebanking.testing.JsBridge;
import org.velravia.mobilebanking.testing.JsBridge.Reply;

/**
 * The phone shell's plugins, called through Cordova's bridge as the page calls them. Their action
 * names are hidden strings, which reach the plugins empty, so the page's calls use "".
 */
@RunWith(RobolectricTestRunner.class)
public class PhonePluginsTest {

    private static final int OK = PluginResult.Status.OK.ordinal();

    private Activity activity;
    private JsBridge bridge;

    @Before
    public void openBridge() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        InjectorHolder.createInjector(new PhoneModule());
        bridge = new JsBridge(activity, new CordovaInterfaceImpl(activity));
    }

    @After
    public void close() {
        AppWebView.destroyInstance();
        InjectorHolder.reset();
    }

    @Test
    public void childBrowserOpensOnePageAtATime() throws Exception {
        List<Reply> replies = bridge.exec("ChildBrowser", "", "[\"https://www.example.com/help\", {}]");
        assertEquals(OK, replies.get(0).status);
        assertTrue(replies.get(0).keepCallback);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebView page = dialog.findViewById(R.id.child_browser_webview);
        assertEquals("https://www.example.com/help", shadowOf(page).getLastLoadedUrl());

        // a second page while the first one shows is refused
        replies = bridge.exec("ChildBrowser", "", "[\"https://www.example.com/other\"]");
        assertEquals(PluginResult.Status.ERROR.ordinal(), replies.get(0).status);
    }

    @Test
    public void deviceContactsOpensTheAppsContactPicker() throws Exception {
        List<Reply> replies = bridge.exec("DeviceContacts", "", "[]");

        assertEquals(OK, replies.get(0).status);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ContactDataReader.REQUEST_CODE, picker.requestCode);
        assertEquals(ContactPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
    }

    @Test
    public void titleBarHidesAndTitlesTheNativeBar() throws Exception {
        activity.setContentView(R.layout.common_error_layout);

        List<Reply> replies = bridge.exec("TitleBar", "", "[false, \"Accounts\"]");

        assertEquals(OK, replies.get(0).status);
        assertEquals(View.GONE, activity.findViewById(R.id.nav_bar_layout).getVisibility());
        assertEquals("Accounts", ((TextView) activity.findViewById(R.id.nav_title)).getText().toString());
    }
}
