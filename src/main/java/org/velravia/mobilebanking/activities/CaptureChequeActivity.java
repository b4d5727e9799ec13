/*
 * Hosts a cheque capture fragment and removes itself as soon as it leaves the foreground. Creation
 * sets the layout and registers the activity with the injected ActivityTracker. Back presses go to
 * the fragment found by its layout id. Pausing releases the fragment's camera, stops any current
 * ActivityFeature, and finishes unless ActivityUtils says the activity keeps running; stopping
 * finishes it as well.
 */
package org.velravia.mobilebanking.activities;

import android.os.Bundle;

import nz.co.lorvario.phone.modules.deposit.fragments.RemoteDepositCheckCaptureFragment;

import org.velravia.mobilebanking.ActivityFeature;
import org.velravia.mobilebanking.ActivityTracker;
import org.velravia.mobilebanking.ActivityUtils;
import org.velravia.mobilebanking.CaptureException;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.PlainBaseActivity;
import org.velravia.mobilebanking.R;

public class CaptureChequeActivity  extends PlainBaseActivity {

	@Override
	public void onBackPressed() {
		try {
			RemoteDepositCheckCaptureFragment captureFrag = (RemoteDepositCheckCaptureFragment) 
					getSupportFragmentManager().findFragmentById(R.id.remoteDepositCheckCaptureFragment);
			// Back navigation is handed to the fragment, and super.onBackPressed is never called,
			// so the default back behaviour does not run.
			captureFrag.goBack();

		} catch (CaptureException e) {
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);		
			setContentView(R.layout.rdc_capture_cheque_activity);
			InjectorHolder.getRequiredInstance(ActivityTracker.class).register(this);

			
	    } catch (CaptureException e) {
	    }

	}
	
	@Override
	public void onStop() {
		try {
			super.onStop();
			// The activity is finished on stop, so it is not kept once it is out of view.
			finish();
			
	    } catch (CaptureException e) {
	    }
	}
	
	
	@Override
	public void onPause() {
		RemoteDepositCheckCaptureFragment captureFrag = (RemoteDepositCheckCaptureFragment) 
				getSupportFragmentManager().findFragmentById(R.id.remoteDepositCheckCaptureFragment);
		
		// The fragment may be absent, so the camera is released only when it is found.
		if(captureFrag != null) {
			captureFrag.destroyCamera();
		}

		ActivityFeature currentFeature = InjectorHolder.getInstanceOrNull(ActivityFeature.class);
		if(currentFeature!=null)
		  currentFeature.stop();
	
		if(!ActivityUtils.keepsRunningOnPause(this)) {
			finish();
		}
		
		// The superclass call comes last, after the camera and feature have been released.
		super.onPause();
	}

}
