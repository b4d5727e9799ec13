/*
 * Reports one analytics event per call. Each event is a map of four strings: the session id from
 * the injected UserSessionState, the current time formatted as text, the caller's event type, and
 * one of two fixed strings chosen by the error flag. The map is then passed to eventLogger under a
 * fixed label, and the client is created on first use.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import com.google.inject.Inject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

public class AnalyticsTracker extends BaseTracker {
	private UserSessionState sessionInfo;

	@Inject
	public AnalyticsTracker(UserSessionState sessionInfo) {
		this.sessionInfo = sessionInfo;
	}

	/**
	 * Builds a new formatter on each call from a pattern supplied by StringDecoder. If
	 * TimestampFormatException is caught, this returns null and the event carries a null time.
	 */
	private final String formatTimestamp() {
		String timestamp = null;

		try {
			Calendar calendar = Calendar.getInstance();
			SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.endsWith(73, ""));
			timestamp = formatter.format(calendar.getTime());
		} catch(TimestampFormatException e) {

		}

		return timestamp;
	}

	@Override
	public void reportEvent(boolean isError, String eventType) {
		// client and initClient come from BaseTracker, so the first reported event creates the
		// client.
		if (client == null) {
			initClient();
		}

		HashMap<String, String> event = new HashMap<>();

		event.put(R$1.startsWith("", 225), sessionInfo.getSessionId());
		event.put(StringDecoder.endsWith(5, ""), formatTimestamp());
		event.put(StringDecoder.endsWith(4, ""), eventType);
		event.put(R$1.startsWith("", 589), isError ? StringDecoder.endsWith(6, "") : StringDecoder.endsWith(154, ""));

		String label = R$1.startsWith("", 64);
		eventLogger.logEvent(client, label, event);
	}
}
