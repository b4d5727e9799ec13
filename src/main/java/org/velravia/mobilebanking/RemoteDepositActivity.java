/*
 * Hosts the cheque capture fragment. Back presses are forwarded to the fragment, and the
 * fragment's camera is released on pause. The activity registers with ActivityTracker when created
 * and finishes itself whenever it stops.
 */
package org.velravia.mobilebanking;

import android.os.Bundle;

import nz.co.lorvario.phone.modules.deposit.fragments.RemoteDepositCheckCaptureFragment;

public class RemoteDepositActivity extends PlainBaseActivity {
    @Override
    public void onBackPressed() {
        try {
            ((RemoteDepositCheckCaptureFragment) getSupportFragmentManager().findFragmentById(R.id.remoteDepositCheckCaptureFragment)).goBack();
        } catch (ActivityStateException functions) {
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            setContentView(R.layout.rdc_capture_cheque_activity);
            InjectorHolder.getRequiredInstance(ActivityTracker.class).track(this);
        } catch (ActivityStateException functions) {
        }
    }

    @Override
    public void onPause() {
        // The fragment may not be attached, hence the null check before its camera is destroyed.
        RemoteDepositCheckCaptureFragment remoteDepositCheckCaptureFragment = (RemoteDepositCheckCaptureFragment) getSupportFragmentManager().findFragmentById(R.id.remoteDepositCheckCaptureFragment);
        if (remoteDepositCheckCaptureFragment != null) {
            remoteDepositCheckCaptureFragment.destroyCamera();
        }

        // ActivityFeature is optional here, so it is stopped only when an instance is registered.
        ActivityFeature activityFeature = InjectorHolder.getInstanceOrNull(ActivityFeature.class);
        if (activityFeature != null) {
            activityFeature.stop();
        }

        if (!ActivityUtils.isActive(this)) {
            finish();
        }

        // super.onPause runs last, after the camera and feature have been stopped.
        super.onPause();
    }

    @Override
    public void onStop() {
        try {
            super.onStop();
            // Finishing on every stop means the screen does not survive being backgrounded, so
            // returning to it requires launching it again.
            finish();
        } catch (ActivityStateException functions) {
        }
    }
}
