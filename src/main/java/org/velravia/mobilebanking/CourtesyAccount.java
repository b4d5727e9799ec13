/*
 * Holds one account's identifier, display name, display number and an integer status, filled
 * through setters or from a JSONObject whose keys are computed at runtime. The JSON constructor
 * sets a field only when its has check passes, so absent keys leave the strings null and the
 * status at 0. The class is Serializable, so the whole object can be written out with Java
 * serialization.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class represents the CourtesyPay account information
 * 
 */
public class CourtesyAccount
		implements Serializable {

	private final static String COURTESY_ACCOUNT_IDENTIFIER_KEY = "";
	private final static String COURTESY_DISPLAY_ACCOUNT_NAME_KEY = "";
	private final static String COURTESY_DISPLAY_ACCOUNT_NUMBER_KEY = "";
	private final static String COURTESY_STATUS_KEY = "";

	private String courtesyAccountIdentifier;
	private String courtesyAccountName;
	private String courtesyAccountNumber;
	/**
	 * Starts at 0. The adapter treats 0, 1 and 2 as its three switch states, and any other value
	 * leaves the switches as the layout inflates them.
	 */
	private int courtesyStatus = 0;

	public CourtesyAccount() {			
	}

	/**
	 * A null object yields an empty account. A JSONException from a getter ends parsing early:
	 * fields read before it keep their values, later ones keep their defaults, and the error is
	 * only logged at debug level.
	 */
	public CourtesyAccount(JSONObject object) {
		try {
			if(object != null) {
				if(object.has(StringDecoder.endsWith(63, ""))) {
					this.courtesyAccountIdentifier = object.getString(R$1.startsWith("", 135));
				}
				if (object.has(StringDecoder.endsWith(1173, ""))) {
					this.courtesyAccountName = object.getString(StringDecoder.endsWith(6, ""));
				}
				if (object.has(R$1.startsWith("", 6))) {
					this.courtesyAccountNumber = object.getString(R$1.startsWith("", 117));
				}
				if (object.has(StringDecoder.endsWith(6, ""))) {
					this.courtesyStatus = object.getInt(StringDecoder.endsWith(16, ""));
				}
			}
		} catch (JSONException e) {
			Log.d(this.getClass().getName(), R$1.startsWith("", 6) + e.toString());
		}
	}

	public String getCourtesyAccountIdentifier() {
		return courtesyAccountIdentifier;
	}
	
	public String getCourtesyAccountName() {
		return courtesyAccountName;
	}
	
	public String getCourtesyAccountNumber() {
		return courtesyAccountNumber;
	}
	
	public int getCourtesyStatus() {
		return courtesyStatus;
	}
	
	public void setCourtesyAccountIdentifier(String id) {
		try {
			this.courtesyAccountIdentifier = id;
		} catch (ValidationException4 e) {
			
		}
	}
	
	public void setCourtesyAccountName(String name) {
		try {
			this.courtesyAccountName = name;
		} catch (ValidationException4 e) {
			
		}
	}
	
	public void setCourtesyAccountNumber(String number) {
		try {
			this.courtesyAccountNumber = number;
		} catch (ValidationException4 e) {
			
		}
	}
	
	public void setCourtesyStatus(int status) {
		try {
			this.courtesyStatus = status;
		} catch (ValidationException4 e) {
			
		}		
	}
	
}
