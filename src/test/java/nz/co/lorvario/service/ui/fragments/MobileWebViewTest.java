package nz.co.lorvario.service.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.webkit.WebChromeClient;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import nz.co.lorvario.phone.modules.help.fragments.RegisterForTextBankingResultFragment;
import nz.co.lorvario.service.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContextImpl;
import org.velravia.mobilebanking.AppWebView;
import org.velravia.mobilebanking.BackPressHandler;
import org.velravia.mobilebanking.EnrollmentWebManager;
import org.velravia.mobilebanking.ErrorCodes;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.activities.MobilitiActivity;
import org.velravia.mobilebanking.testing.ScreenHost;

/**
 * The mobile web (enrolment) page: once the enrolment site has loaded, the enrolment web
 * manager, with the listener MobilitiActivity gives it, shows its web view as a page, which
 * the session's idle timeout closes again.
 */
@RunWith(RobolectricTestRunner.class)
public class MobileWebViewTest {
    private MobilitiActivity app;

    @After
    public void tearDown() {
        ErrorCodes.detach(app);
        AppWebView.destroyInstance();
        EnrollmentWebManager.release();
        InjectorHolder.reset();
    }

    @Test
    public void loadedEnrolmentSiteIsShownUntilTheIdleTimeout() {
        InjectorHolder.createInjector(ScreenHost.pages());
        ScreenHost host = ScreenHost.start();
        EnrollmentWebManager.init(host);
        EnrollmentWebManager manager = EnrollmentWebManager.getInstance();
        manager.setListener(new BackPressHandler());
        // the page the enrolment was started from
        Fragment before = ScreenHost.open(RegisterForTextBankingResultFragment.class, null);

        manager.notifyTimeoutWarning();
        MobileWebViewFragment page = (MobileWebViewFragment) ScreenHost.current();
        assertSame(manager.getWebView(), page.getView());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertSame(before, ScreenHost.current());
        assertFalse(manager.isCleared());
        assertEquals(host.getString(R.string.shared_errEnrollmentIdleTimeout),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void fileChosenForTheAppsWebPageReachesIt() {
        ActivityController<MobilitiActivity> controller = Robolectric.buildActivity(MobilitiActivity.class);
        app = controller.get();
        // the start's settings ask for the input method service by a hidden name, "" here
        ShadowContextImpl context = Shadow.extract(app.getBaseContext());
        context.setSystemService("", app.getSystemService(Context.INPUT_METHOD_SERVICE));
        try {
            controller.create();
        } catch (ClassCastException startStops) {
            // after the web view, the device facts ask for the window service by the same "" name
        }
        AppWebView page = AppWebView.getInstance();
        List<Uri[]> chosen = new ArrayList<>();

        // a file input on the page opens the chooser, through Cordova's chrome client
        page.getWebChromeClient().onShowFileChooser(page, chosen::add, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[] {"*/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"); }
        });
        Uri file = Uri.parse("content://media/external/file/7");
        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri("", file));
        shadowOf(app).receiveResult(shadowOf(app).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);

        assertEquals(file, chosen.get(0)[0]);
    }
}
