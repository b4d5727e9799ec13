/*
 * Each test starts a host activity, installs its modules, gives the NavigationManager that
 * activity and then drives the toolkit plugins through a JsBridge. A call sends a service name, an
 * action and a JSON argument string. The test then checks the replies that come back: the status
 * ordinal and payload, or whether there is any reply at all. Dialogs a plugin opens are read back
 * through ShadowAlertDialog, and navigation through the NavigationManager. close tears down the
 * static web view and injector so every test starts from a fresh graph.
 */
package nz.co.lorvario.toolkit.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;

import com.pridalia.coremodule.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorvario.phone.ui.PreTabHost;
import nz.co.lorvario.toolkit.R;
import nz.co.lorvario.toolkit.ui.fragments.ScreenshotFragment;

import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.velravia.mobilebanking.AppWebView;
import org.velravia.mobilebanking.CordovaMessageBridge;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.ModuleLoader;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.testing.JsBridge;
import org.velravia.mobilebanking.testing.JsBridge.Reply;

/** The toolkit's plugins, called through Cordova's bridge as the page calls them in the app. */
@RunWith(RobolectricTestRunner.class)
public class ToolkitPluginsTest {

    /**
     * Expected statuses are held as PluginResult.Status ordinals, the int form in which each
     * Reply's status is compared.
     */
    private static final int OK = PluginResult.Status.OK.ordinal();
    private static final int ERROR = PluginResult.Status.ERROR.ordinal();

    private BaseActivity app;
    private JsBridge bridge;

    @Before
    public void startApp() throws Exception {
        // the host and its modules, as MobilitiActivity installs them
        app = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Order matters: the layout goes on first, then installModules registers the bindings that
        // the getRequiredInstance lookup below depends on, and only then is the bridge built over
        // the wired activity.
        app.setContentView(R.layout.main);
        new ModuleLoader().installModules(app);
        InjectorHolder.getRequiredInstance(NavigationManager.class).setActivity(app);
        bridge = new JsBridge(app, new CordovaInterfaceImpl(app));
    }

    @After
    public void close() {
        // Both calls are static, so without them the next test's startApp would meet this test's
        // web view and injector.
        AppWebView.destroyInstance();
        InjectorHolder.reset();
    }

    @Test
    public void deviceAnswersTheProductNameAndItsOwnModel() throws Exception {
        // the action name is a hidden string, which reaches the plugin empty
        List<Reply> replies = bridge.exec("Device", "", "[]");
        assertEquals(OK, replies.get(0).status);
        // The expected payload is the literal "s" joined to Build.MODEL, so under a model named X
        // it would read "sX".
        assertEquals("s" + Build.MODEL, replies.get(0).payload);

        // other actions go to cordova-plugin-device, which reports the app's model name
        replies = bridge.exec("Device", "getDeviceInfo", "[]");
        JSONObject info = new JSONObject(replies.get(0).payload);
        assertEquals("Android", info.getString("platform"));
        assertEquals("", info.getString("model"));
    }

    @Test
    public void mobilitiNCallLetsThePageOnUnlessDeveloperSettingsAreOn() throws Exception {
        // the action and the action types are hidden strings, which reach the plugin empty
        assertEquals(OK, bridge.exec("MobilitiNCall", "", "[\"\"]").get(0).status);
        // The same action answers OK with one argument and ERROR with none, so the argument count
        // alone decides the outcome while the flag below is unset.
        assertEquals(ERROR, bridge.exec("MobilitiNCall", "", "[]").get(0).status);

        // the flag the plugin reads is set: the page is refused and the user asked to turn it off
        Settings.System.putInt(app.getContentResolver(), "", 1);
        assertEquals(ERROR, bridge.exec("MobilitiNCall", "", "[\"\"]").get(0).status);
        // Besides the ERROR reply, the refusal opens a dialog whose positive button carries the
        // app_dev_setting_button label.
        assertEquals(app.getString(R.string.app_dev_setting_button), ShadowAlertDialog.getLatestAlertDialog()
                .getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void mobilitiNativeTransitionShowsAScreenshotOfThePageNatively() throws Exception {
        NavigationManager navigation = InjectorHolder.getRequiredInstance(NavigationManager.class);
        navigation.showFragment(new PreTabHost());
        // Idling the main looper runs pending main-thread work, such as the transaction from
        // showFragment, before the plugin inspects the current fragment.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(OK, bridge.exec("MobilitiNativeTransition", "", "[]").get(0).status);
        // The plugin answers OK at once and leaves a ScreenshotFragment in place of PreTabHost as
        // the current fragment.
        assertTrue(navigation.getCurrentFragment() instanceof ScreenshotFragment);
    }

    @Test
    public void notificationShowsTheAppsDialogsAndAnswersTheButtonPressed() throws Exception {
        // call, unlike exec, returns a handle whose replies can be read later, because this plugin
        // answers only when a dialog button is pressed.
        JsBridge.Call alert = bridge.call("Notification", "alert", "[\"Saved\", \"Transfer\", \"Close\"]");
        assertTrue(alert.replies().isEmpty());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The third argument of alert becomes the positive button's label.
        assertEquals("Close", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Pressing that button produces the single reply "n0".
        assertEquals("n0", alert.replies().get(0).payload);

        // For confirm, the third argument is an array of labels; pressing the negative button
        // replies "n2".
        JsBridge.Call confirm = bridge.call("Notification", "confirm", "[\"Log out?\", \"\", [\"Yes\", \"No\"]]");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("n2", confirm.replies().get(0).payload);

        // without button labels no dialog is shown
        ShadowAlertDialog.reset();
        // Because the shadow was just reset, the null check below passes only if this call with an
        // empty label array showed nothing.
        confirm = bridge.call("Notification", "confirm", "[\"Log out?\", \"\", []]");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(confirm.replies().isEmpty());
    }

    @Test
    public void pgBridgeHandsThePagesAnswerToTheWaitingCallback() throws Exception {
        CordovaMessageBridge messages = InjectorHolder.getRequiredInstance(CordovaMessageBridge.class);
        final List<JSONArray> answers = new ArrayList<JSONArray>();
        // registerCallback keeps answers::add and returns the id that the page must send back for
        // that consumer to run.
        String callbackId = messages.registerCallback(answers::add);

        // an answer without a callback id reaches no callback
        assertEquals(OK, bridge.exec("PGBridge", "", "[{\"balance\": 10}]").get(0).status);
        // An answer without an id still gets OK, but no registered consumer receives it.
        assertTrue(answers.isEmpty());

        // the callback id is under a hidden key, which is empty here
        List<Reply> replies = bridge.exec("PGBridge", "", "[{\"balance\": 10}, {\"\": \"" + callbackId + "\"}]");
        assertEquals(OK, replies.get(0).status);
        // The consumer receives the whole argument array, so balance 10 is read from its first
        // object.
        assertEquals(10, answers.get(0).getJSONObject(0).getInt("balance"));
        // Once it has run, the callback is removed, so the same id reaches nothing a second time.
        assertFalse(messages.getCallbacks().containsKey(callbackId));
    }

    @Test
    public void pushPluginIsCreatedAndAcceptsItsActionsSilently() throws Exception {
        // no answer at all: neither a result nor "class not found" / "invalid action"
        assertTrue(bridge.exec("PushPlugin", PushPlugin.ACTION_REGISTER, "[]").isEmpty());
        // An unknown service does produce a reply, which shows that the empty list for PushPlugin
        // means it truly sent nothing, not that exec always returns empty.
        assertFalse(bridge.exec("NoSuchPlugin", "", "[]").isEmpty());
    }
}
