/*
 * Tests the fingerprint login switch. Without an enrolled finger, turning it on leaves it off,
 * registers nothing and offers a dialog whose positive button opens the device security settings.
 * With hardware and one enrolled finger, turning it on calls register; the token answer posted on
 * the bus is stored and the switch becomes checked, and turning it off deletes the token and
 * deregisters. Tokens and Registration record their calls in order, and Tokens' enabled flag,
 * flipped by store and delete, is what the screen reads back as the login state.
 */
package com.pridalia.touchid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.widget.Switch;

import com.google.gson.Gson;
import com.google.inject.AbstractModule;
import com.pridalia.touchid.services.ui.TouchIdSettingsFragment;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.velravia.mobilebanking.BiometricsHelper;
import org.velravia.mobilebanking.DeviceAuthTokenResponse;
import org.velravia.mobilebanking.FingerprintService;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.TouchIdApi;
import org.velravia.mobilebanking.TouchIdErrorCatalog;
import org.velravia.mobilebanking.testing.ScreenHost;

/**
 * The fingerprint login settings, opened as the tab host opens them (createPage). The token
 * store and the registration service record what the screen asks of them; the registration's
 * answer comes on the bus as the REST client posts it.
 */
@RunWith(RobolectricTestRunner.class)
public class TouchIdSettingsTest {

    static class Tokens extends FingerprintService {
        final ArrayList<String> calls = new ArrayList<String>();
        boolean enabled;

        Tokens() {
            super(null);
        }

        /**
         * Reports only what the last store or delete wrote, so it starts false for each new
         * Tokens.
         */
        @Override
        public boolean isFingerprintLoginEnabled() {
            return enabled;
        }

        @Override
        public boolean storeAuthToken(String token) {
            calls.add("store " + token);
            enabled = true;
            return true;
        }

        @Override
        public void deleteAuthToken() {
            calls.add("delete");
            enabled = false;
        }
    }

    static class Registration implements TouchIdApi {
        final ArrayList<String> calls = new ArrayList<String>();

        public void register() {
            calls.add("register");
        }

        public void deregister() {
            calls.add("deregister");
        }
    }

    private final Tokens tokens = new Tokens();
    private final Registration registration = new Registration();
    private ScreenHost host;

    @Before
    public void setUp() {
        InjectorHolder.createInjector(ScreenHost.pages(), new AbstractModule() {
            @Override
            protected void configure() {
                bind(FingerprintService.class).toInstance(tokens);
                bind(TouchIdApi.class).toInstance(registration);
            }
        });
        host = ScreenHost.start();
    }

    @After
    public void tearDown() {
        // BiometricsHelper.enabled is static and outlives the test, so it is put back to false
        // after the test that sets it.
        BiometricsHelper.enabled = Boolean.FALSE;
        InjectorHolder.reset();
    }

    @Test
    public void withoutAnEnrolledFingerTheDeviceSettingsAreOffered() {
        // Opened with null params: this page takes no arguments.
        TouchIdSettingsFragment page = (TouchIdSettingsFragment) ScreenHost.open(TouchIdSettingsFragment.class, null);
        Switch toggle = (Switch) page.getView().findViewById(R.id.touchid_settings_switch);
        assertFalse(toggle.isChecked());

        // With no enrolled finger the click must not stick: the switch goes back to off and
        // register is never called.
        toggle.performClick();
        ScreenHost.idle();
        assertFalse(toggle.isChecked());
        assertTrue(registration.calls.isEmpty());
        // The offered dialog is found by the fragment's DIALOG_TAG.
        DialogFragment dialog = (DialogFragment) page.getFragmentManager().findFragmentByTag(TouchIdSettingsFragment.DIALOG_TAG);
        ((android.support.v7.app.AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ScreenHost.idle();
        // The positive button starts the security settings screen; Robolectric records the started
        // intent for this check.
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, shadowOf(host).getNextStartedActivity().getAction());
    }

    @Test
    public void withAnEnrolledFingerTheDeviceIsRegisteredAndCanBeTurnedOffAgain() {
        // The static flag, detected hardware and one enrolled fingerprint are all set before the
        // page opens, so it opens with a usable sensor.
        BiometricsHelper.enabled = Boolean.TRUE;
        FingerprintManager fingerprints = (FingerprintManager) RuntimeEnvironment.getApplication().getSystemService(Context.FINGERPRINT_SERVICE);
        ShadowFingerprintManager shadowFingerprints = Shadow.extract(fingerprints);
        shadowFingerprints.setIsHardwareDetected(true);
        shadowFingerprints.setDefaultFingerprints(1);

        TouchIdSettingsFragment page = (TouchIdSettingsFragment) ScreenHost.open(TouchIdSettingsFragment.class, null);
        Switch toggle = (Switch) page.getView().findViewById(R.id.touchid_settings_switch);
        toggle.performClick();
        // Turning on only calls register; no token is stored until the answer arrives.
        assertEquals(Arrays.asList("register"), registration.calls);

        TouchIdErrorCatalog answer = new TouchIdErrorCatalog();
        // Gson fills DeviceAuthTokenResponse from the onDeviceAuthToken field, and the answer is
        // posted on the bus as the REST client would post it.
        answer.setResult(new Gson().fromJson("{\"onDeviceAuthToken\":\"device-token-7\"}", DeviceAuthTokenResponse.class));
        InjectorHolder.getRequiredInstance(Bus.class).post(answer);
        assertEquals(Arrays.asList("store device-token-7"), tokens.calls);
        assertTrue(toggle.isChecked());

        // The second click turns login off: the token is deleted and deregister follows the
        // earlier register.
        toggle.performClick();
        assertEquals(Arrays.asList("store device-token-7", "delete"), tokens.calls);
        assertEquals(Arrays.asList("register", "deregister"), registration.calls);
    }
}
