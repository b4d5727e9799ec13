package org.velravia.mobilebanking;

import android.app.Activity;
import android.content.Intent;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import org.json.JSONArray;

/**
 * The remote deposit feature that the Deposits plugin drives: it opens the cheque capture screen
 * over the app and ends it; the ActivityTracker follows the capture screen while it is open.
 */
@Singleton
public class RemoteDepositFeature extends ActivityFeature {

	/** The capture screen, started by name: MobilitiActivity.startActivity looks for it. */
	private static final String CAPTURE_SCREEN = "org.velravia.mobilebanking.activities.CaptureChequeActivity";

	private final ActivityTracker tracker;

	@Inject
	public RemoteDepositFeature(ActivityTracker tracker) {
		this.tracker = tracker;
	}

	/** Opens the cheque capture over the given activity. */
	@Override
	public void execute(Activity activity, JSONArray array) {
		setActivity(activity);
		activity.startActivity(new Intent().setClassName(activity, CAPTURE_SCREEN));
	}

	/** Opens the capture again, unless one runs. */
	@Override
	public void resume(Activity activity, JSONArray array) {
		if (!tracker.isActive()) {
			execute(activity, array);
		}
	}

	@Override
	public boolean isActive() {
		return tracker.isActive();
	}

	@Override
	public boolean isReady() {
		return activity != null;
	}

	/** Closes the capture screen. */
	@Override
	public void stop() {
		tracker.onCaptureFinished();
	}

	@Override
	public void finish() {
		stop();
	}

	/** Closes the capture screen; no capture runs any more. */
	@Override
	public void cancel() {
		stop();
		tracker.onCaptureCancelled();
	}

	/** Lets go of the activity that the capture was opened over. */
	@Override
	public void release() {
		setActivity(null);
	}

	@Override
	public void clear() {
		release();
	}

	/** The page's answer to the deposit ends the capture. */
	@Override
	public void handleResponse(JSONArray array) {
		routeCallback(array);
	}

	@Override
	public void routeCallback(JSONArray array) {
		finish();
	}
}
