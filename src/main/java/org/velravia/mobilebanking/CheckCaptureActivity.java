/*
 * Hosts the cheque capture fragment declared in its layout. Back presses are forwarded to the
 * fragment's goBack method. Pausing destroys the fragment's camera and releases the injected
 * ActivityFeature, and stopping finishes the activity, so the activity does not outlive being sent
 * to the background.
 */
package org.velravia.mobilebanking;

import android.annotation.TargetApi;
import android.os.Bundle;

import nz.co.lorvario.phone.modules.deposit.fragments.RemoteDepositCheckCaptureFragmentV2;

public class CheckCaptureActivity extends BaseActivity2 {
    @Override
    @TargetApi(21)
    public void onBackPressed() {
        // Assumes the fragment is present; a null lookup throws NullPointerException, which this
        // catch does not handle.
        try {
            ((RemoteDepositCheckCaptureFragmentV2) getSupportFragmentManager()
                    .findFragmentById(R.id.remoteDepositCheckCaptureFragmentV2)).goBack();
        } catch (CaptureException unused) {}
    }

    @Override
    @TargetApi(21)
    public void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            setContentView(R.layout.rdc_capture_cheque_activityv2);
            InjectorHolder.getInstanceOrNull(ActivityTracker.class).register(this);
        } catch (CaptureException unused) {}
    }

    @Override
    @TargetApi(21)
    public void onPause() {
        RemoteDepositCheckCaptureFragmentV2 fragment = (RemoteDepositCheckCaptureFragmentV2) getSupportFragmentManager()
                .findFragmentById(R.id.remoteDepositCheckCaptureFragmentV2);
        if (fragment != null) {
            // The camera is freed on every pause, not only when the activity is finishing.
            fragment.destroyCamera();
        }
        ActivityFeature feature = InjectorHolder.getInstanceOrNull(ActivityFeature.class);
        if (feature != null) {
            feature.release();
        }
        // Finishes early when ActivityUtils reports that this activity is not running.
        if (!ActivityUtils.isRunning(this)) {
            finish();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        try {
            super.onStop();
            finish();
        } catch (CaptureException unused) {}
    }
}
