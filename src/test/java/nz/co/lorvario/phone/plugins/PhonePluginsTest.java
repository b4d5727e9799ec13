package nz.co.lorvario.phone.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.pridalia.coremodule.ui.BaseActivity;
import com.pridalia.zelle.views.ZelleWebViewFragment;

import java.util.List;

import nz.co.lorvario.phone.ui.PreTabHost;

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
import org.velravia.mobilebanking.CordovaMessageBridge;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.ModuleLoader;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.R;
import org.velravia.mobilebanking.testing.JsBridge;
import org.velravia.mobilebanking.testing.JsBridge.Reply;

/**
 * The phone shell's plugins, called through Cordova's bridge as the page calls them in the app. Their action names are hidden strings, which reach the plugins empty, so the
 * page's calls use "".
 */
@RunWith(RobolectricTestRunner.class)
public class PhonePluginsTest {

    private static final int OK = PluginResult.Status.OK.ordinal();

    private BaseActivity app;
    private JsBridge bridge;

    @Before
    public void startApp() throws Exception {
        // the host and its modules, as MobilitiActivity installs them
        app = Robolectric.buildActivity(BaseActivity.class).setup().get();
        app.setContentView(R.layout.main);
        new ModuleLoader().installModules(app);
        InjectorHolder.getRequiredInstance(NavigationManager.class).setActivity(app);
        bridge = new JsBridge(app, new CordovaInterfaceImpl(app));
    }

    @After
    public void close() {
        AppWebView.destroyInstance();
        InjectorHolder.reset();
    }

    private NavigationManager navigation() {
        return InjectorHolder.getRequiredInstance(NavigationManager.class);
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
    public void depositsOpensTheChequeCaptureOverTheApp() throws Exception {
        shadowOf(app).clearNextStartedActivities();

        assertEquals(OK, bridge.exec("Deposits", "", "[]").get(0).status);

        assertEquals("org.velravia.mobilebanking.activities.CaptureChequeActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deviceContactsOpensTheAppsContactPicker() throws Exception {
        assertEquals(OK, bridge.exec("DeviceContacts", "", "[]").get(0).status);

        ShadowActivity.IntentForResult picker = shadowOf(app).getNextStartedActivityForResult();
        assertEquals(ContactDataReader.REQUEST_CODE, picker.requestCode);
        assertEquals(ContactPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
    }

    @Test
    public void titleBarHidesAndTitlesTheNativeBar() throws Exception {
        navigation().showFragment(new PreTabHost());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(OK, bridge.exec("TitleBar", "", "[false, \"Accounts\"]").get(0).status);

        assertEquals(View.GONE, app.findViewById(R.id.nav_bar_layout).getVisibility());
        assertEquals("Accounts", ((TextView) app.findViewById(R.id.nav_title)).getText().toString());
    }

    @Test
    public void vystarNativePluginsAsksThePageForTheSsoLink() throws Exception {
        CordovaMessageBridge messages = InjectorHolder.getRequiredInstance(CordovaMessageBridge.class);
        int waiting = messages.getCallbacks().size();

        // the account type is a number; anything else is sent as -1
        assertEquals(OK, bridge.exec("VystarNativePlugins", "", "[\"savings\"]").get(0).status);

        // the SSO request goes to the page and waits for its answer
        assertEquals(waiting + 1, messages.getCallbacks().size());
    }

    @Test
    public void zelleOpensTheZellePage() throws Exception {
        navigation().showFragment(new PreTabHost());
        shadowOf(Looper.getMainLooper()).idle();

        // the page is created and made current; the main looper is not run, so that the page
        // does not start its requests to the server
        JsBridge.Call call = bridge.call("Zelle", "", "[]");
        assertEquals(OK, call.receivedSoFar().get(0).status);
        assertTrue(navigation().getCurrentFragment() instanceof ZelleWebViewFragment);
    }
}
