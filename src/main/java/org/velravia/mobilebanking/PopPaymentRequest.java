package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class PopPaymentRequest extends JsonFilterPresenter {

	private ApiException error;

	public PopPaymentRequest() {
		setService(InjectorHolder.getInstanceOrNull(CordovaBridgePlugin.class));
		setPath(R$1.startsWith("", 65));
		setMethod(R$1.startsWith("", 5));
		setAction(StringDecoder.endsWith(75, ""));
		setCategory(StringDecoder.endsWith(-67, ""));
		setType(StringDecoder.endsWith(32, ""));
		setKey(R$1.startsWith("", 82));
	}

	public ApiException getError() {
		return this.error;
	}

	/**
	 * Get the map of pop payment activities. The key is the payment id and
	 * the value is {@link ActivityItem}.
	 *
	 * @return the map of {@link ActivityItem}.
	 */
	public LinkedHashMap<String, ActivityItem> getPopPaymentActivities() {
		LinkedHashMap<String, ActivityItem> map = null;
		try {
			if (result != null) {
				map = (LinkedHashMap<String, ActivityItem>) result;
			}
		} catch (HandledException e) {
		}
		return map;
	}

	/**
	 * Returns an {@link ActivityItem} based on the given payment id.
	 *
	 * @param paymentId - the payment id.
	 * @return an {@link ActivityItem} based on the given payment id if found,
	 * otherwise null.
	 */
	public ActivityItem getPopPaymentHistoryById(String paymentId) {
		ActivityItem activityItem = null;
		try {
			if (result != null && paymentId != null) {
				activityItem = ((LinkedHashMap<String, ActivityItem>) result).get(paymentId);
			}
		} catch (HandledException e) {
		}
		return activityItem;
	}

	@Override
	public void handleException(ApiException exception, boolean finalNotification, boolean notifyOnUiThread) {
		try {
			super.handleException(exception, finalNotification, notifyOnUiThread);
			this.error = exception;
		} catch (HandledException e) {
		}
	}

	@Override
	public Object parseResultData(ResponseData responseData) {
		LinkedHashMap<String, ActivityItem> map = new LinkedHashMap<String, ActivityItem>();

		if (responseData != null) {
			try {
				if (responseData.getJsonArray() != null && responseData.getJsonArray().length() > 0) {
					JSONArray jsonArray = responseData.getJsonArray();
					ActivityItem activityItem = null;
					for (int i = 0; i < jsonArray.length(); i++) {
						activityItem = new ActivityItem(jsonArray.getJSONObject(i));
						map.put(activityItem.getPaymentId(), activityItem);
					}
				}
			} catch (JSONException e) {
				Log.e(R$1.startsWith("", 49),
					  R$1.startsWith("", 26));
			}
		}

		return map;
	}

	@Override
	public void subscribe(Object listener) {
		try {
			requestResubscribe();
			super.subscribe(listener);
		} catch (HandledException e) {
		}
	}

	public void unsubscribeToPopActivity(PopActivityListener listener, boolean flags) {
		if (flags) {
			error = null;
		}
		removeSubscriber(listener, flags);
	}
}
