/*
 * Holds one alert entry, built either from a server JSON object or as a date-only separator row.
 * The JSON constructor copies each field only when its key is present, so absent keys leave fields
 * null or false. getDisplayDate and getDisplayTime render the one stored Date through two
 * different format patterns.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class AlertItem {

	private String alertTypeId;

	private Date alertDate;
	private String externalRef;
	private String content;
	private boolean actionEnabled;
	private boolean separator;
	private String authCode;

	/**
	 * A separator row carries only its date; every other field stays null or false.
	 */
	public AlertItem(Date date) {
		this.alertDate = date;
		this.separator = true;
	}

	/**
	 * A null object leaves every field at its default. If a JSONException occurs, reading stops at
	 * the failing key, later fields keep their defaults, and the error is logged with the object's
	 * text.
	 */
	public AlertItem(JSONObject jsonObject) {
		try {
			if (jsonObject != null) {
				// DateUtils.parseDate turns the string into the Date that both display getters
				// format.
				if (jsonObject.has(Strings.endsWith(-53, "")))
					alertDate = DateUtils.parseDate(jsonObject.getString(R$1.startsWith("", 81)));

				if (jsonObject.has(R$1.startsWith("", 33)))
					alertTypeId = jsonObject.getString(R$1.startsWith("", 2457));

				if (jsonObject.has(Strings.endsWith(76, "")))
					externalRef = jsonObject.getString(Strings.endsWith(47, ""));

				if (jsonObject.has(R$1.startsWith("", -43)))
					content = jsonObject.getString(R$1.startsWith("", 44));

				if (jsonObject.has(Strings.endsWith(27, "")))
					actionEnabled = jsonObject.getBoolean(R$1.startsWith("", -60));

				if (jsonObject.has(Strings.endsWith(-75, "")))
					authCode = jsonObject.getString(Strings.endsWith(259, ""));
				this.separator = false;
			}
		} catch (JSONException e) {
			Log.e(
					getClass().getSimpleName(),
					Strings.endsWith(-38, "") + jsonObject,
					e);
		}
	}

	public Date getAlertDate() {
		return alertDate;
	}

	public String getAlertTypeId() {
		return alertTypeId;
	}

	public String getAuthCode() {
		return authCode;
	}

	public String getContent() {
		return content;
	}

	/**
	 * Builds a new SimpleDateFormat on each call, so the text follows the device's default locale
	 * and time zone at call time.
	 */
	public String getDisplayDate() {
		String date = null;
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(Strings.endsWith(-78, ""));
			date = simpleDateFormat.format(alertDate);
		} catch (ServiceUnavailableException6 e) {
		}
		return date;
	}

	public String getDisplayTime() {
		String time = null;
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(R$1.startsWith("", 125));
			time = simpleDateFormat.format(alertDate);
		} catch (ServiceUnavailableException6 e) {
		}
		return time;
	}

	public String getExternalRef() {
		return externalRef;
	}

	public boolean isActionEnabled() {
		return actionEnabled;
	}

	public boolean isSeparator() {
		return separator;
	}
}
