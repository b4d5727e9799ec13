/*
 * Runs the remote deposit cheque capture from start to end under Robolectric. setUp binds a
 * subclass of the image upload service that returns empty params and keeps the response listener,
 * and binds ActivityFeature to RemoteDepositFeature; no ScreenHost is started, as each test builds
 * its own activities. Executing the feature from a plain activity records a started
 * CaptureChequeActivity intent, which the test then builds itself, and the tracker's active flag
 * is checked before and after the capture ends. The second test checks that once a capture is
 * ended by pausing, resuming the feature opens another.
 */
package nz.co.lorvario.phone.modules.deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.inject.AbstractModule;
import com.miteksystems.misnap.misnapworkflow_UX2.MiSnapWorkflowActivity_UX2;

import java.util.HashMap;

import nz.co.lorvario.phone.modules.deposit.fragments.RemoteDepositCheckCaptureFragment;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.velravia.mobilebanking.ActivityFeature;
import org.velravia.mobilebanking.ActivityTracker;
import org.velravia.mobilebanking.CardImageCapture;
import org.velravia.mobilebanking.CheckImageListener;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.R;
import org.velravia.mobilebanking.RemoteDepositFeature;
import org.velravia.mobilebanking.activities.CaptureChequeActivity;
import org.velravia.mobilebanking.testing.ScreenHost;

/**
 * The cheque capture, opened as the Deposits plugin opens it through the remote deposit feature:
 * the capture activity shows RemoteDepositCheckCaptureFragment, which starts the MiSnap workflow
 * for the front of the cheque. The MiSnap stand-in captures nothing and cancels, which ends the
 * capture. The image upload service records the screen that listens to its answers.
 */
@RunWith(RobolectricTestRunner.class)
public class ChequeCaptureTest {

    /**
     * Keeps the last response listener so the test can tell which screen registered for the
     * upload's answers.
     */
    static class Upload extends CardImageCapture {
        CheckImageListener listener;

        @Override
        public HashMap<String, String> buildParams(String accountId, boolean front) {
            // An empty map, so no request parameters are built for the account or the cheque side.
            return new HashMap<String, String>();
        }

        @Override
        public void setResponseListener(CheckImageListener listener) {
            this.listener = listener;
        }
    }

    private final Upload upload = new Upload();

    @Before
    public void setUp() {
        InjectorHolder.createInjector(ScreenHost.pages(), new AbstractModule() {
            @Override
            protected void configure() {
                // This instance is bound so the capture screen registers with it.
                bind(CardImageCapture.class).toInstance(upload);
                // as the app's ActivityModule binds it: the capture screens stop it when they pause
                bind(ActivityFeature.class).to(RemoteDepositFeature.class);
            }
        });
    }

    @After
    public void tearDown() {
        InjectorHolder.reset();
    }

    @Test
    public void theFrontIsCapturedWithMiSnapAndCancellingEndsTheCapture() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        // Runs the feature with no arguments; Robolectric records the activity it starts rather
        // than launching it.
        InjectorHolder.getRequiredInstance(RemoteDepositFeature.class).execute(app, new JSONArray());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(CaptureChequeActivity.class.getName(), opened.getComponent().getClassName());

        // Built from the recorded intent so the capture activity receives the same extras the
        // feature put in it.
        CaptureChequeActivity capture = Robolectric.buildActivity(CaptureChequeActivity.class, opened).setup().get();
        RemoteDepositCheckCaptureFragment screen = (RemoteDepositCheckCaptureFragment) capture.getSupportFragmentManager()
                .findFragmentById(R.id.remoteDepositCheckCaptureFragment);
        // The capture fragment registered itself as the upload listener while being set up.
        assertSame(screen, upload.listener);
        // The tracker counts the capture as active while its screen is up.
        assertTrue(InjectorHolder.getRequiredInstance(ActivityTracker.class).isActive());
        // The title shows the front label: the capture starts with the front of the cheque.
        assertEquals(screen.getString(R.string.deposit_labelPreviewFront),
                ((TextView) screen.getView().findViewById(R.id.page_title)).getText().toString());

        // The fragment started MiSnap for a result; the next recorded request is taken to answer
        // it.
        ShadowActivity.IntentForResult misnap = shadowOf(capture).getNextStartedActivityForResult();
        assertEquals(MiSnapWorkflowActivity_UX2.class.getName(), misnap.intent.getComponent().getClassName());
        // Delivers a cancel result with no data to the capture activity.
        shadowOf(capture).receiveResult(misnap.intent, Activity.RESULT_CANCELED, null);

        // Cancelling the front ends the whole capture and clears the tracker's active flag.
        assertTrue(capture.isFinishing());
        assertFalse(InjectorHolder.getRequiredInstance(ActivityTracker.class).isActive());
    }

    @Test
    public void afterACaptureEndsTheNextOneOpens() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        RemoteDepositFeature deposits = InjectorHolder.getRequiredInstance(RemoteDepositFeature.class);
        deposits.execute(app, new JSONArray());
        // setup() takes the activity through create, start and resume, so the capture is on screen
        // before it is paused.
        ActivityController<CaptureChequeActivity> capture = Robolectric.buildActivity(CaptureChequeActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();

        // leaving the capture screen ends the capture
        capture.pause();
        // Pausing alone is enough to finish the capture activity.
        assertTrue(capture.get().isFinishing());
        // With the previous capture finished, resuming the feature starts a fresh
        // CaptureChequeActivity.
        deposits.resume(app, new JSONArray());
        assertEquals(CaptureChequeActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
