/*
 * Shows and hides a loading overlay with a message on an activity, creating it on first use and
 * finding it again by its view id. Each showLoading call whose params end in an object records a
 * reference taken from that object. hideLoading removes the matching reference and hides the
 * overlay only once none remain, while forceHideLoading clears them all. The visible flag records
 * the last show or hide that took effect.
 */
package nz.co.lorvario.toolkit.ui;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.versionedparcelable.R$1;

import java.util.ArrayList;

import nz.co.lorvario.toolkit.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.velravia.mobilebanking.ActivityUtils;
import org.velravia.mobilebanking.Strings;

public class LoadingOverlay {
	private static final String EMPTY_STRING = "";
	public boolean visible = false;
	/**
	 * Outstanding show requests; the overlay stays shown while this list is non-empty, and
	 * duplicates are not added.
	 */
	public ArrayList<Object> references = new ArrayList<Object>();

	private View createLoadingView(Activity activity) {
		View ans = null;
		try {
			LinearLayout rootView = new LinearLayout(activity);
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Strings.endsWith(925, EMPTY_STRING));
			// With a non-null root, inflate attaches the layout to rootView and returns rootView,
			// so the view given the overlay id is the one added as content and later found by
			// getLoadingOverlay.
			ans = inflater.inflate(R.layout.common_loading_overlay, rootView);
			// Starts hidden; showLoading makes it visible.
			ans.setVisibility(View.INVISIBLE);
			rootView.setId(R.id.id_loading_overlay);
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.NO_GRAVITY;
			activity.addContentView(ans, lp);
		} catch (LoadingOverlay$ArrayOutOfBoundsException ex) {
			ans = null;
		}
		return ans;
	}

	// getting Loading View
	// if doesn't exist yet - creates one
	private View getLoadingOverlay(Activity activity) {
		View overlay = activity.findViewById(R.id.id_loading_overlay);

		if (overlay == null) {
			overlay = createLoadingView(activity);
		}
		return overlay;
	}

	/**
	 * Needs at least two elements, the last of which, if it is a JSONObject, supplies the
	 * reference value; any failure, such as a missing key, is logged and leaves the list
	 * unchanged.
	 */
	public void addReference(JSONArray params) {
		try {
			if (params != null && params.length() > 1) {
				Object reference = params.get(params.length() - 1);

				if (reference instanceof JSONObject) {
					reference = ((JSONObject) reference).get(Strings.endsWith(224, EMPTY_STRING));

					if (reference != null && !references.contains(reference)) {
						references.add(reference);
					}
				}
			}
		} catch (Exception e) {
			Log.d(Strings.endsWith(121, EMPTY_STRING), Strings.endsWith(1539, EMPTY_STRING) + references + R$1.startsWith(EMPTY_STRING, 10) + params);
		}
	}

	/**
	 * A forced call empties the list; otherwise the reference from the last params element is
	 * removed if present. Returns true when no references remain; e.g. a show with a plain string
	 * message records none, so any later hide succeeds. A null isForced fails on unboxing, is
	 * caught and logged, and the result then depends only on the current list.
	 */
	public boolean canHideOverlay(JSONArray params, Boolean isForced) {
		try {
			if (isForced) {
				references.clear();
			} else if (params != null && params.length() > 1) {
				Object reference = params.get(params.length() - 1);

				if (reference instanceof JSONObject) {
					reference = ((JSONObject) reference).get(Strings.endsWith(6, EMPTY_STRING));
				} else {
					reference = null;
				}

				if (reference != null && references.contains(reference)) {
					references.remove(reference);
				}
			}
		} catch (Exception e) {
			Log.d(R$1.startsWith(EMPTY_STRING, 4), R$1.startsWith(EMPTY_STRING, 22) + references + Strings.endsWith(156, EMPTY_STRING) 
					+ params);
		}

		return references.size() == 0;
	}

	// extracting overlay's text message from params
	// default loading message is loaded, if not defined
	public String extractMessage(Context context, JSONArray params) {
		String msg = EMPTY_STRING;

		try {
			// The first element is the message; null or empty params give the default string
			// resource, and a JSONException leaves the empty string.
			msg = (params != null && params.length() > 0) ? params.getString(0)
					: context.getString(R.string.default_loading_message);
		} catch (JSONException ex) {
			Log.d(R$1.startsWith(EMPTY_STRING, 5), ex.toString());
		}

		return msg;
	}

	public void forceHideLoading(Activity activity) {
		try {
			// Forced hide: clears every reference, so the overlay hides however many shows are
			// outstanding.
			this.hideLoading(activity, null, true);
		} catch (LoadingOverlay$ArrayOutOfBoundsException ex) {
		}
	}

	public void hideLoading(Activity activity, JSONArray params) {
		try {
			this.hideLoading(activity, params, false);
		} catch (LoadingOverlay$ArrayOutOfBoundsException ex) {
		}
	}

	// hiding current loading overlay
	public void hideLoading(Activity activity, JSONArray params, Boolean isForced) {
		// With a null activity, nothing happens and the references are left untouched.
		if (activity != null) {
			if (canHideOverlay(params, isForced)) {
				View overlay = getLoadingOverlay(activity);
				overlay.setVisibility(View.INVISIBLE);
				visible = false;
				Log.d(R$1.startsWith(EMPTY_STRING, 165), Strings.endsWith(36, EMPTY_STRING));
			}
		}
	}

	public boolean isVisible() {
		return visible;
	}

	/**
	 * Wraps the message in a one-element array; addReference needs two elements, so this show
	 * records no reference.
	 */
	public void showLoading(Activity activity, String message) {
		try {
			JSONArray msgArray = new JSONArray();
			msgArray.put(message);
			this.showLoading(activity, msgArray);
		} catch (LoadingOverlay$ArrayOutOfBoundsException ex) {
		}
	}

	// displaying loading overlay
	public void showLoading(Activity activity, JSONArray params) {
		if (activity != null) {
			View overlay = getLoadingOverlay(activity);
			TextView overlayText = (TextView) overlay.findViewById(R.id.loading_text);
			// restoring text gravity
			overlayText.setGravity(Gravity.CENTER);
			overlayText.setText(this.extractMessage(activity, params));
			// The keyboard is hidden and the overlay is raised above its sibling views before it
			// is shown.
			ActivityUtils.hideKeyboard(activity);
			overlay.setVisibility(View.VISIBLE);
			overlay.bringToFront();
			// Recorded after showing; a second show with the same reference adds nothing, so a
			// single hide carrying that reference is enough.
			this.addReference(params);
			visible = true;
		}
	}
}
