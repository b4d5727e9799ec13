/*
 * Drives FingerprintPresenter2 with Robolectric's fingerprint sensor and a view that writes each
 * callback name into calls. The tests then check what the view heard and what FingerprintService
 * kept. setUp gives every test a key store with no keys, preferences named fingerprint-test, a
 * sensor with hardware and one enrolled fingerprint, and a new presenter. Each test stores a token
 * first, then starts the presenter and makes the sensor accept or reject.
 */
package org.velravia.mobilebanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;

import com.pridalia.biometrics.FingerprintAuthenticationHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.velravia.mobilebanking.testing.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.List;

/**
 * A fingerprint prompt (Robolectric's FingerprintManager) reaching FingerprintPresenter2 through
 * FingerprintAuthenticationHandler, with the token kept by FingerprintService.
 */
@RunWith(RobolectricTestRunner.class)
public class FingerprintPresenterTest {
    /**
     * Callback names in call order, compared as text such as [onAuthFailed].
     */
    private final List<String> calls = new ArrayList<>();
    private ShadowFingerprintManager sensor;
    private FingerprintService service;
    private FingerprintPresenter2 presenter;

    @Before
    public void setUp() {
        // forgetKeys runs after install so that no key pair from an earlier test is left.
        AndroidKeyStoreStandIn.install();
        AndroidKeyStoreStandIn.forgetKeys();
        Context context = RuntimeEnvironment.getApplication();
        // The preferences are given to SettingsBridge before FingerprintService is built on it.
        SettingsBridge.setSharedPreferences(context.getSharedPreferences("fingerprint-test", Context.MODE_PRIVATE));
        service = new FingerprintService(new AppPreferences(new SettingsBridge()));

        // Hardware present and one fingerprint enrolled are the defaults; a test that needs none
        // changes the count before onStart.
        sensor = Shadow.extract(context.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        presenter = new FingerprintPresenter2(new RecordingView(), new FingerprintAuthenticationHandler(context), service);
    }

    @Test
    public void acceptedFingerprintKeepsTheToken() {
        service.storeAuthToken("device-token");
        // Storing the token is enough for fingerprint login to count as enabled.
        assertTrue(service.isFingerprintLoginEnabled());

        presenter.onStart();
        // The sensor can only answer while a request is active, and onStart starts one.
        sensor.authenticationSucceeds();

        // the presenter reports an accepted fingerprint through onAuthFailed (the names are as given)
        assertEquals("[onAuthFailed]", calls.toString());
        assertEquals("device-token", service.readAuthToken());
    }

    @Test
    public void rejectedFingerprintIsReported() {
        service.storeAuthToken("device-token");
        presenter.onStart();
        sensor.authenticationFails();

        assertEquals("[showAuthenticationFailure]", calls.toString());
        // A rejected fingerprint leaves the token in place, so login stays enabled.
        assertTrue(service.isFingerprintLoginEnabled());
    }

    @Test
    public void unreadableTokenCountsAsChangedFingerprints() {
        service.storeAuthToken("device-token");
        // a new key pair (as after new fingerprints were enrolled) cannot read the stored token
        service.getEncryption().deleteKeyPair();

        presenter.onStart();
        sensor.authenticationSucceeds();

        // The failed read drops the token and turns fingerprint login off.
        assertEquals("[showFingerprintChangedError]", calls.toString());
        assertNull(service.readAuthToken());
        assertFalse(service.isFingerprintLoginEnabled());
    }

    @Test
    public void noEnrolledFingerprintDropsTheToken() {
        service.storeAuthToken("device-token");
        // Zero enrolled fingerprints is noticed at onStart, with no sensor event at all.
        sensor.setDefaultFingerprints(0);

        presenter.onStart();

        assertEquals("[showNoEnrolledFingerprintError]", calls.toString());
        assertFalse(service.isFingerprintLoginEnabled());
    }

    @Test
    public void listeningStartsAndStopsTheSensor() {
        service.storeAuthToken("device-token");
        presenter.startListening();
        sensor.authenticationSucceeds();
        // Listening without onStart, an accepted fingerprint yields onAuthSucceeded and then
        // onAuthFailed.
        assertEquals("[onAuthSucceeded, onAuthFailed]", calls.toString());

        presenter.stopListening();
        try {
            // The sensor throws IllegalStateException when no request is active; that is how the
            // test sees that listening stopped.
            sensor.authenticationSucceeds();
            fail("the sensor still listens");
        } catch (IllegalStateException noRequest) {
            // no fingerprint request is active
        }
    }

    /**
     * Each callback only records its name and ignores its arguments.
     */
    private class RecordingView implements AuthConstants.FingerprintView {
        @Override public void onAuthSucceeded() { calls.add("onAuthSucceeded"); }
        @Override public void onAuthFailed() { calls.add("onAuthFailed"); }
        @Override public void showAuthenticationError(String error) { calls.add("showAuthenticationError"); }
        @Override public void showFingerprintLockedOutError(String error, Intent intent) { calls.add("showFingerprintLockedOutError"); }
        @Override public void showAuthenticationFailure() { calls.add("showAuthenticationFailure"); }
        @Override public void showUserNotAuthenticatedError(Intent intent) { calls.add("showUserNotAuthenticatedError"); }
        @Override public void showFingerprintChangedError() { calls.add("showFingerprintChangedError"); }
        @Override public void showNoEnrolledFingerprintError() { calls.add("showNoEnrolledFingerprintError"); }
        @Override public void showSensorNotAvailableError() { calls.add("showSensorNotAvailableError"); }
    }
}
