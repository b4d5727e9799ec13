package org.velravia.mobilebanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.miteksystems.misnap.misnapworkflow_UX2.MiSnapWorkflowActivity_UX2;

import nz.co.lorvario.phone.modules.deposit.fragments.RemoteDepositCheckCaptureFragmentV2;

import org.apache.cordova.CordovaInterfaceImpl;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.velravia.mobilebanking.activities.CaptureChequeActivity;
import org.velravia.mobilebanking.activities.CaptureChequeActivityV2;
import org.velravia.mobilebanking.testing.JsBridge;

/**
 * The cheque capture screens. The MiSnap ones (CaptureChequeActivity, RemoteDepositActivity) hand
 * the capture to the MiSnap workflow, here its stand-in, which captures nothing; the camera2
 * ones (CaptureChequeActivityV2, CheckCaptureActivity) show their camera view, which goes no
 * further under Robolectric, whose texture view never gets a surface.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureScreensTest {

    private Activity host;
    private JsBridge bridge;

    @Before
    public void setUp() throws Exception {
        PlainBaseActivity app = Robolectric.buildActivity(PlainBaseActivity.class).setup().get();
        InjectorHolder.createInjector(new ActivityModule(app), new ServiceModule3());
        host = app;
        bridge = new JsBridge(host, new CordovaInterfaceImpl(host));
    }

    @After
    public void tearDown() {
        AppWebView.destroyInstance();
        InjectorHolder.reset();
    }

    private static ActivityTracker tracker() {
        return InjectorHolder.getRequiredInstance(ActivityTracker.class);
    }

    @Test
    public void theDepositsPluginOpensTheCaptureWhichEndsWhenMiSnapCapturesNothing() throws Exception {
        bridge.exec("Deposits", "", "[]");
        Intent started = shadowOf(host).getNextStartedActivity();
        CaptureChequeActivity capture = Robolectric.buildActivity(CaptureChequeActivity.class, started).setup().get();
        assertTrue(tracker().isActive());

        // the capture screen starts the MiSnap workflow for the front of the cheque
        ShadowActivity.IntentForResult workflow = shadowOf(capture).getNextStartedActivityForResult();
        assertEquals(MiSnapWorkflowActivity_UX2.class.getName(), workflow.intent.getComponent().getClassName());
        Activity misnap = Robolectric.buildActivity(MiSnapWorkflowActivity_UX2.class, workflow.intent).setup().get();
        assertTrue(misnap.isFinishing());

        // what the workflow returns goes back to the capture screen, which closes
        shadowOf(capture).receiveResult(workflow.intent, shadowOf(misnap).getResultCode(), null);
        assertTrue(capture.isFinishing());
        assertFalse(tracker().isActive());
    }

    @Test
    public void remoteDepositClosesOnBackAndEndsTheCapture() {
        RemoteDepositActivity capture = Robolectric.buildActivity(RemoteDepositActivity.class,
                new Intent(host, RemoteDepositActivity.class)).setup().get();
        assertTrue(tracker().isActive());

        capture.onBackPressed();

        assertTrue(capture.isFinishing());
        assertFalse(tracker().isActive());
    }

    /** The camera view of a camera2 capture screen for the front of the cheque. */
    private static void assertShowsTheFrontCamera(Activity capture) {
        assertEquals(capture.getString(R.string.deposit_labelCaptureFront),
                ((TextView) capture.findViewById(R.id.page_titlev2)).getText().toString());
        assertEquals(View.VISIBLE, capture.findViewById(R.id.rdc_check_capturev2).getVisibility());
        assertEquals(View.VISIBLE, capture.findViewById(R.id.camera_capturev2).getVisibility());
        assertEquals(View.GONE, capture.findViewById(R.id.camera_confirmv2).getVisibility());
    }

    @Test
    public void captureV2ShowsTheCameraForTheFrontOfTheCheque() {
        CaptureChequeActivityV2 capture = Robolectric.buildActivity(CaptureChequeActivityV2.class,
                new Intent(host, CaptureChequeActivityV2.class)).setup().get();

        assertShowsTheFrontCamera(capture);
        assertTrue(tracker().isActive());
    }

    @Test
    public void captureV2CropsOnlyTheBarsOffTheChequeImage() {
        CaptureChequeActivityV2 capture = Robolectric.buildActivity(CaptureChequeActivityV2.class,
                new Intent(host, CaptureChequeActivityV2.class)).setup().get();
        RemoteDepositCheckCaptureFragmentV2 fragment = (RemoteDepositCheckCaptureFragmentV2)
                capture.getSupportFragmentManager().findFragmentById(R.id.remoteDepositCheckCaptureFragmentV2);
        int top = capture.findViewById(R.id.top_barv2).getHeight();
        int bottom = capture.findViewById(R.id.bottom_barv2).getHeight();
        assertTrue(top > 0 && bottom > 0);
        // the camera never opens here, so the preview holder is set as the camera set-up sets it: screen high
        fragment.holderSize = fragment.getScreenSize();

        // an image twice the preview's height: each bar covers twice its height in image pixels
        int ih = 2 * fragment.holderSize.y;
        Rect crop = fragment.getCropRect(1280, ih);

        assertEquals(new Rect(0, 2 * top, 1280, ih - 2 * bottom), crop);
    }

    @Test
    public void checkCaptureShowsTheCameraAndClosesOnBack() {
        CheckCaptureActivity capture = Robolectric.buildActivity(CheckCaptureActivity.class,
                new Intent(host, CheckCaptureActivity.class)).setup().get();
        assertShowsTheFrontCamera(capture);

        capture.onBackPressed();

        assertTrue(capture.isFinishing());
    }
}
