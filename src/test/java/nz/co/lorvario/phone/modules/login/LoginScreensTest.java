package nz.co.lorvario.phone.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;

import nz.co.lorvario.phone.modules.login.fragments.LockOutFragment;
import nz.co.lorvario.phone.modules.login.fragments.OtpPasscodeEntryFragment;
import nz.co.lorvario.phone.modules.login.fragments.SiteKeyViewFragment;
import nz.co.lorvario.phone.ui.TabHostFragment;
import nz.co.lorvario.service.modules.login.ui.ForceChangePasswordViewFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.velravia.mobilebanking.ErrorCodes;
import org.velravia.mobilebanking.FingerprintAuthenticator;
import org.velravia.mobilebanking.FingerprintAuthenticator2;
import org.velravia.mobilebanking.FingerprintLoginDialog;
import org.velravia.mobilebanking.FingerprintService;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.LoginFlowController;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.R;
import org.velravia.mobilebanking.ResponseData;
import org.velravia.mobilebanking.TransferService;
import org.velravia.mobilebanking.activities.MobilitiActivity;
import org.velravia.mobilebanking.testing.ScreenHost;

/**
 * The login flow's steps, as its replies name them, open the phone app's native login pages in the
 * app's activity, whose login step (after the version check) started the flow with its view. The
 * activity's menu logs out after asking.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    private MobilitiActivity host;
    private NavigationManager navigation;
    private LoginFlowController flow;

    @Before
    public void setUp() throws Exception {
        ActivityController<MobilitiActivity> controller = Robolectric.buildActivity(MobilitiActivity.class);
        try {
            controller.create();
        } catch (NullPointerException startStops) {
            // the start stops on a system service asked for by hidden (empty) name, after the
            // activity has installed the app's modules
        }
        host = controller.start().get();
        navigation = InjectorHolder.getRequiredInstance(NavigationManager.class);
        try {
            host.handleAppVersionCheckSuccess(new JSONObject());
        } catch (ClassCastException hiddenKeys) {
            // the username page reads its parameters by hidden keys, all "" here, so it cannot
            // take them; the login flow was started before it
        }
        ScreenHost.idle();
        flow = InjectorHolder.getRequiredInstance(LoginFlowController.class);
    }

    @After
    public void tearDown() {
        // the activity leaves the front, as its pause lets it go
        ErrorCodes.detach(host);
        InjectorHolder.reset();
    }

    @Test
    public void lockOutPageClosesTheAppOnBack() {
        assertTrue(flow.getServiceDelegate() instanceof PhoneLoginView);

        flow.showLockOutScreen(new ResponseData(new JSONObject()));
        LockOutFragment page = (LockOutFragment) ScreenHost.current();
        assertEquals(host.getString(com.pridalia.zelle.R.string.login_errLockedOut),
                ((TextView) page.getView().findViewById(R.id.errorMessageText)).getText().toString());

        assertFalse(host.isFinishing());
        navigation.handleBackPress();
        assertTrue(host.isFinishing());
    }

    @Test
    public void passcodeStepOpensThePasscodePage() {
        flow.enterOtpPasscode(new ResponseData(new JSONObject()));
        assertTrue(ScreenHost.current() instanceof OtpPasscodeEntryFragment);
        assertNotNull(ScreenHost.current().getView());
    }

    @Test
    public void siteKeyPageAsksForThePassword() {
        flow.showPasswordSiteKeyScreen(new ResponseData(new JSONObject()));
        SiteKeyViewFragment page = (SiteKeyViewFragment) ScreenHost.current();

        page.getView().findViewById(R.id.loginButton).performClick();
        assertEquals(host.getString(com.pridalia.zelle.R.string.login_errNoPassword),
                ((TextView) page.getView().findViewById(R.id.error_textview)).getText().toString());
    }

    @Test
    public void temporaryPasswordPageRatesTheNewPasswordAndAsksForTheTemporaryOne() {
        flow.showChangeOLBPasswordScreen(new ResponseData(new JSONObject()));
        ForceChangePasswordViewFragment page = (ForceChangePasswordViewFragment) ScreenHost.current();
        View view = page.getView();

        ((EditText) view.findViewById(R.id.passwordTextBox)).setText("Abcdefgh12!x");
        assertEquals(host.getString(com.pridalia.zelle.R.string.login_lblStrongPassword),
                ((TextView) view.findViewById(R.id.password_strength_value_text_view)).getText().toString());
        view.findViewById(R.id.change_password).performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.currentPasswordError).getVisibility());
    }

    @Test
    public void completedLoginOpensTheTabHost() {
        flow.handleSubscribeToAccountSuccess(new HashMap<>());
        // the tab host the app reaches through its injector (plugins, login handler)
        assertSame(InjectorHolder.getRequiredInstance(TabHostFragment.class), navigation.getLoadedFragment());
    }

    @Test
    public void logoutFromTheMenuAsksFirstThenStartsTheLogout() {
        Menu menu = new RoboMenu(host);
        host.getMenuInflater().inflate(R.menu.menu_options, menu);
        assertTrue(host.onOptionsItemSelected(menu.findItem(R.id.menu_logout)));

        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(host.getString(R.string.login_msgConfirmingLogout), shadowOf(confirm).getMessage().toString());
        TransferService requests = InjectorHolder.getRequiredInstance(TransferService.class);
        assertNull(requests.responseHandler);

        // confirmed, the logout request is made ready on the app's request service; its name is a
        // hidden string ("" here) that the service does not know, so it is not sent
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ScreenHost.idle();
        assertFalse(confirm.isShowing());
        assertNotNull(requests.responseHandler);
    }

    @Test
    public void fingerprintPromptLeavesWhenItsDialogIsCancelled() {
        // made and shown as the username page does; the activity is started, not yet resumed, so
        // the prompt waits (here, with no sensor, it would close itself on resume)
        FingerprintLoginDialog prompt = FingerprintLoginDialog.newInstance("alice", new FingerprintAuthenticator(
                new FingerprintAuthenticator2(host), InjectorHolder.getRequiredInstance(FingerprintService.class)));
        FragmentManager fragments = host.getSupportFragmentManager();
        prompt.show(fragments, FingerprintLoginDialog.TAG);
        ScreenHost.idle();
        assertTrue(prompt.getDialog().isShowing());

        // Back cancels the dialog itself
        prompt.getDialog().cancel();
        ScreenHost.idle();
        assertNull(fragments.findFragmentByTag(FingerprintLoginDialog.TAG));
    }

    @Test
    public void authorisationBroadcastIsOnlyThisAppsAndMayCarryNoExtras() {
        // the started activity listens for its own authorisation and session broadcasts
        int own = 0;
        for (ShadowApplication.Wrapper receiver : shadowOf(host.getApplication()).getRegisteredReceivers()) {
            if (receiver.broadcastReceiver.getClass().getEnclosingClass() == MobilitiActivity.class) {
                assertEquals(Context.RECEIVER_NOT_EXPORTED, receiver.flags & Context.RECEIVER_NOT_EXPORTED);
                own++;
            }
        }
        assertEquals(2, own);

        // the actions are hidden names, "" here; a broadcast without extras hands on no code
        host.sendBroadcast(new Intent(""));
        ScreenHost.idle();
        assertFalse(host.isFinishing());
    }
}
