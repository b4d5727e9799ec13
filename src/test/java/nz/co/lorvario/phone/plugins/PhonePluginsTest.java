/*
 * Calls the phone shell's Cordova plugins through a JsBridge and checks their effects on the
 * activity, the injector's singletons and the message bridge. startApp builds a BaseActivity, sets
 * the main layout, installs the app's modules, points the NavigationManager at the activity, and
 * then wraps it in the bridge. Each test calls exec with a plugin name, an action and a JSON
 * argument array, reads the status of the first Reply, and then inspects what the plugin changed.
 * close destroys the AppWebView instance and resets the injector, so that no state reaches the
 * next test. The push tests share agreeToPush, and the PlayServicesPresent shadow answers their
 * Play services check.
 */
package nz.co.lorvario.phone.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.pridalia.coremodule.ui.BaseActivity;
import com.pridalia.zelle.views.ZelleWebViewFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import nz.co.lorvario.phone.modules.help.fragments.ServiceMenuFragment;
import nz.co.lorvario.phone.ui.PreTabHost;
import nz.co.lorvario.phone.ui.TabHostFragment;

import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.PluginResult;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.velravia.mobilebanking.ApiException;
import org.velravia.mobilebanking.AppPreferences;
import org.velravia.mobilebanking.AppWebView;
import org.velravia.mobilebanking.ContactDataReader;
import org.velravia.mobilebanking.ContactPickerActivity;
import org.velravia.mobilebanking.CordovaMessageBridge;
import org.velravia.mobilebanking.GetAccountsRequest;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.LoginFlowController;
import org.velravia.mobilebanking.ModuleLoader;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.PushAlertManager;
import org.velravia.mobilebanking.PushRegisterCallback;
import org.velravia.mobilebanking.R;
import org.velravia.mobilebanking.RouteCallbackListener;
import org.velravia.mobilebanking.SetAuthCodeRequest;
import org.velravia.mobilebanking.UserSessionState;
import org.velravia.mobilebanking.testing.JsBridge;
import org.velravia.mobilebanking.testing.JsBridge.Reply;
import org.velravia.mobilebanking.testing.RealTabHost;

/**
 * The phone shell's plugins, called through Cordova's bridge as the page calls them in the app. Their action names are hidden strings, which reach the plugins empty, so the
 * page's calls use "".
 */
@RunWith(RobolectricTestRunner.class)
public class PhonePluginsTest {

    /**
     * Replies carry the status as the enum's ordinal, so the expected value is the ordinal too.
     */
    private static final int OK = PluginResult.Status.OK.ordinal();

    private BaseActivity app;
    private JsBridge bridge;

    @Before
    public void startApp() throws Exception {
        // the host and its modules, as MobilitiActivity installs them
        app = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The main layout is set before the modules are installed, so views looked up later
        // through app, such as the navigation bar and title, exist.
        app.setContentView(R.layout.main);
        new ModuleLoader().installModules(app);
        // Must follow installModules, because the NavigationManager comes from the injector that
        // call builds.
        InjectorHolder.getRequiredInstance(NavigationManager.class).setActivity(app);
        // Built last, over the fully prepared activity, with Cordova's interface wrapping the same
        // activity.
        bridge = new JsBridge(app, new CordovaInterfaceImpl(app));
    }

    @After
    public void close() {
        // The AppWebView instance is reached statically rather than through the injector, so it is
        // destroyed here, apart from the reset.
        AppWebView.destroyInstance();
        InjectorHolder.reset();
    }

    /**
     * Looked up on each call instead of kept in a field, so it always comes from the current
     * injector.
     */
    private NavigationManager navigation() {
        return InjectorHolder.getRequiredInstance(NavigationManager.class);
    }

    @Test
    public void childBrowserOpensOnePageAtATime() throws Exception {
        // Arguments are the URL and an options object; keepCallback on the OK reply means further
        // results may come on the same callback.
        List<Reply> replies = bridge.exec("ChildBrowser", "", "[\"https://www.example.com/help\", {}]");
        assertEquals(OK, replies.get(0).status);
        assertTrue(replies.get(0).keepCallback);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's web view is found by id; its shadow records the last URL it loaded.
        WebView page = dialog.findViewById(R.id.child_browser_webview);
        assertEquals("https://www.example.com/help", shadowOf(page).getLastLoadedUrl());

        // a second page while the first one shows is refused
        replies = bridge.exec("ChildBrowser", "", "[\"https://www.example.com/other\"]");
        // The refusal comes back as an ERROR status, not as an exception.
        assertEquals(PluginResult.Status.ERROR.ordinal(), replies.get(0).status);
    }

    @Test
    public void depositsOpensTheChequeCaptureOverTheApp() throws Exception {
        // Clears activities started during setup, so the next started intent is the one the plugin
        // starts.
        shadowOf(app).clearNextStartedActivities();

        assertEquals(OK, bridge.exec("Deposits", "", "[]").get(0).status);

        assertEquals("org.velravia.mobilebanking.activities.CaptureChequeActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deviceContactsOpensTheAppsContactPicker() throws Exception {
        assertEquals(OK, bridge.exec("DeviceContacts", "", "[]").get(0).status);

        // Started for a result, so the picker's answer comes back to the activity under
        // ContactDataReader.REQUEST_CODE.
        ShadowActivity.IntentForResult picker = shadowOf(app).getNextStartedActivityForResult();
        assertEquals(ContactDataReader.REQUEST_CODE, picker.requestCode);
        assertEquals(ContactPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
    }

    @Test
    public void initLoginFlowStartsTheLoginFlowAndSendsThePushAuthCode() throws Exception {
        CordovaMessageBridge messages = InjectorHolder.getRequiredInstance(CordovaMessageBridge.class);
        LoginFlowController flow = InjectorHolder.getRequiredInstance(LoginFlowController.class);

        assertEquals(OK, bridge.exec("InitLoginFlow", "", "[]").get(0).status);

        // the flow waits on its route for the page's steps; the auth code request goes to the
        // page and waits for its answer, which is for the push alert manager
        assertFalse(flow.isFinished());
        // The values are the listeners that wait on routes for the page's answers.
        Collection<RouteCallbackListener> waiting = messages.getCallbacks().values();
        assertTrue(waiting.contains(flow));
        SetAuthCodeRequest authCode = InjectorHolder.getRequiredInstance(SetAuthCodeRequest.class);
        assertTrue(waiting.contains(authCode));
        // Shows where the page's answer to the auth code request is handed on.
        assertSame(InjectorHolder.getRequiredInstance(PushAlertManager.class), authCode.resultHandler);
    }

    /** Play services reported present; the real check wants Google's signed Play Store, not installed here. */
    @Implements(GooglePlayServicesUtil.class)
    public static class PlayServicesPresent {
        /**
         * Robolectric substitutes this static method for the real check, so registration gets past
         * the availability test.
         */
        @Implementation
        protected static int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    @Test
    @Config(shadows = PlayServicesPresent.class)
    public void pushRegisterTellsTheCallbackWhenTheMessagingServiceIsDown() throws Exception {
        PushAlertManager push = InjectorHolder.getRequiredInstance(PushAlertManager.class);
        // Google's messaging service can't be reached
        push.gcm = new GoogleCloudMessaging() {
            @Override
            public String register(String... senderIds) throws IOException {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        };
        List<ApiException> failures = new ArrayList<>();

        agreeToPush(push, new PushRegisterCallback() {
            public void handlePushRegisterSuccess() {}

            public boolean handlePushRegisterException(ApiException e) {
                // Records the exception and returns add's result, true.
                return failures.add(e);
            }
        });

        // One registration attempt gives exactly one reported failure.
        assertEquals(1, failures.size());
    }

    @Test
    @Config(shadows = PlayServicesPresent.class)
    public void acceptedPushSendsTheNewTokenToTheServer() throws Exception {
        PushAlertManager push = InjectorHolder.getRequiredInstance(PushAlertManager.class);
        push.gcm = new GoogleCloudMessaging() {
            @Override
            public String register(String... senderIds) {
                // A fixed token, so registration succeeds without reaching the network.
                return "device-token";
            }
        };
        CordovaMessageBridge messages = InjectorHolder.getRequiredInstance(CordovaMessageBridge.class);

        agreeToPush(push, new PushRegisterCallback() {
            public void handlePushRegisterSuccess() {}

            public boolean handlePushRegisterException(ApiException e) {
                // Returns false; this test expects no failure.
                return false;
            }
        });

        // push is on, and the new token's registration waits on its route for the server's answer
        assertTrue(push.isPushEnabled());
        // The token's registration is found by its request object among the bridge's waiting
        // callbacks.
        assertTrue(messages.getCallbacks().containsValue(InjectorHolder.getRequiredInstance(GetAccountsRequest.class)));
    }

    @Test
    @Config(shadows = PlayServicesPresent.class)
    public void acceptedPushHasTheChannelItsAlertsAreShownOn() throws Exception {
        PushAlertManager push = InjectorHolder.getRequiredInstance(PushAlertManager.class);

        // A null callback is passed, since only the notification channel is checked.
        agreeToPush(push, null);

        // The channel is looked up by the manager's own id constant.
        assertNotNull(app.getSystemService(NotificationManager.class)
                .getNotificationChannel(PushAlertManager.NOTIFICATION_CHANNEL_ID));
    }

    /** As MobilitiActivity asks on start (force false); the user agrees to push alerts. */
    private void agreeToPush(PushAlertManager push, PushRegisterCallback callback) {
        // AsyncTasks run inline on the calling thread, so the registration's background work
        // finishes inside the calls below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        push.setContext(app);
        push.registerWithGCM(callback, false, false);
        // Clicking the consent dialog's positive button plays the user agreeing.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper's queued work, so results posted back there are handled before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Android's own tab host (see RealTabHost); the settings as MobilitiActivity loads them (they ask
     * for the input method service by a hidden name, "" here) and the session of a logged-in user.
     */
    @Test
    @Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
    public void tabHostTurnsTheTabsBackOnWhenThePageIsShown() throws Exception {
        ShadowContextImpl context = Shadow.extract(app.getBaseContext());
        // As in the text banking test, the empty service name is mapped to the real input method
        // manager.
        context.setSystemService("", app.getSystemService(Context.INPUT_METHOD_SERVICE));
        AppPreferences settings = InjectorHolder.getRequiredInstance(AppPreferences.class);
        settings.attachContext(app);
        settings.setString("", app.getPackageName());
        UserSessionState session = InjectorHolder.getRequiredInstance(UserSessionState.class);
        session.setTruCarURL("");
        session.setnewMemberURL("");
        session.setApplyForLoanBusinessURL("");

        // The injector's instance, the same one the app reaches.
        TabHostFragment tabs = InjectorHolder.getRequiredInstance(TabHostFragment.class);
        navigation().showFragment(tabs);
        shadowOf(Looper.getMainLooper()).idle();

        // the tabs' names are hidden strings, all "", so the last tab, the services menu, opens;
        // the tabs are off while its page loads
        TabHost host = tabs.getView().findViewById(android.R.id.tabhost);
        TabWidget tabBar = host.getTabWidget();
        // Five tabs; index 4 is the last one, the services menu.
        assertEquals(5, tabBar.getTabCount());
        assertEquals(4, host.getCurrentTab());
        assertTrue(navigation().getCurrentFragment() instanceof ServiceMenuFragment);
        // The first tab stays disabled while the services page loads.
        assertFalse(tabBar.getChildTabViewAt(0).isEnabled());

        // The argument true turns the tabs back on.
        assertEquals(OK, bridge.exec("TabHost", "", "[true]").get(0).status);
        assertTrue(tabBar.getChildTabViewAt(0).isEnabled());
    }

    @Test
    public void titleBarHidesAndTitlesTheNativeBar() throws Exception {
        // PreTabHost is shown and the looper run so that its views are in place before the plugin
        // changes them.
        navigation().showFragment(new PreTabHost());
        shadowOf(Looper.getMainLooper()).idle();

        // The first argument hides the native bar and the second sets its title.
        assertEquals(OK, bridge.exec("TitleBar", "", "[false, \"Accounts\"]").get(0).status);

        assertEquals(View.GONE, app.findViewById(R.id.nav_bar_layout).getVisibility());
        assertEquals("Accounts", ((TextView) app.findViewById(R.id.nav_title)).getText().toString());
    }

    @Test
    public void vystarNativePluginsAsksThePageForTheSsoLink() throws Exception {
        CordovaMessageBridge messages = InjectorHolder.getRequiredInstance(CordovaMessageBridge.class);
        // Counted before the call, so the test checks one added callback whatever was already
        // waiting.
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
