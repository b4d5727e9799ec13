/*
 * Hosts the V2 cheque capture fragment with the same lifecycle handling as the first capture
 * activity. Creation sets the V2 layout and registers with the ActivityTracker from
 * InjectorHolder. Back presses go to the fragment. Pausing frees the camera, stops the current
 * ActivityFeature and finishes unless ActivityUtils keeps the activity running; stopping always
 * calls finish.
 */
package org.velravia.mobilebanking.activities;

import android.annotation.TargetApi;
import android.os.Bundle;

import nz.co.lorvario.phone.modules.deposit.fragments.RemoteDepositCheckCaptureFragmentV2;

import org.velravia.mobilebanking.ActivityFeature;
import org.velravia.mobilebanking.ActivityTracker;
import org.velravia.mobilebanking.ActivityUtils;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.NetworkException;
import org.velravia.mobilebanking.PlainBaseActivity;
import org.velravia.mobilebanking.R;

public class CaptureChequeActivityV2 extends PlainBaseActivity {
	
	/**
	 * TargetApi(21) only stops lint warnings about API 21 calls and does no runtime version check.
	 */
	@TargetApi(21)
	@Override
	public void onBackPressed() {
		try {
			RemoteDepositCheckCaptureFragmentV2 captureFrag = (RemoteDepositCheckCaptureFragmentV2)
					getSupportFragmentManager().findFragmentById(R.id.remoteDepositCheckCaptureFragmentV2);
			// Back is handed to the V2 fragment and super.onBackPressed is skipped.
			captureFrag.goBack();

		} catch (NetworkException e) {
		}
	}

	@TargetApi(21)
	@Override
	public void onCreate(Bundle icicle) {
		try {
			super.onCreate(icicle);
			setContentView(R.layout.rdc_capture_cheque_activityv2);

			// The tracker comes from getInstanceOrNull here, unlike the getRequiredInstance call
			// in the first capture activity.
			InjectorHolder.getInstanceOrNull(ActivityTracker.class).register(this);
		} catch (NetworkException e) {
		}
	}

	@Override
	public void onStop() {
		try {
			super.onStop();
			finish();

		} catch (NetworkException e) {
		}
	}


	@TargetApi(21)
	@Override
	public void onPause() {
		RemoteDepositCheckCaptureFragmentV2 captureFrag = (RemoteDepositCheckCaptureFragmentV2) getSupportFragmentManager().findFragmentById(R.id.remoteDepositCheckCaptureFragmentV2);

		// Release the camera only if the fragment is attached.
		if(captureFrag != null) {
			captureFrag.destroyCamera();
		}

		ActivityFeature currentFeature = InjectorHolder.getInstanceOrNull(ActivityFeature.class);
		if(currentFeature!=null)
			currentFeature.stop();

		// Finish on pause unless ActivityUtils reports that this activity keeps running.
		if(!ActivityUtils.keepsRunningOnPause(this)) {
			finish();
		}

		super.onPause();
	}
	
}
