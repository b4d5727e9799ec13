package nz.co.lorvario.service.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import java.time.Duration;

import nz.co.lorvario.phone.modules.help.fragments.RegisterForTextBankingResultFragment;
import nz.co.lorvario.service.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.velravia.mobilebanking.BackPressHandler;
import org.velravia.mobilebanking.EnrollmentWebManager;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.testing.ScreenHost;

/**
 * The mobile web (enrolment) page: once the enrolment site has loaded, the enrolment web
 * manager, with the listener MobilitiActivity gives it, shows its web view as a page, which
 * the session's idle timeout closes again.
 */
@RunWith(RobolectricTestRunner.class)
public class MobileWebViewTest {

    @After
    public void tearDown() {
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
}
