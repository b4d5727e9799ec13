/*
 * Profile record parsed from a server JSON object that is also an ApiException, so the same fields
 * answer error queries. profileKey gives the error code, displayText the message, and flagged
 * whether the session must end. The JSON constructor hands the object to setResponse first, then
 * reads each key only when it is present. getDisplayName, getErrorCode and getErrorMessage fall
 * back to ApiException's values when their fields are null.
 */
package org.velravia.mobilebanking;

import android.text.TextUtils;
import android.util.Log;

import androidx.versionedparcelable.R$1;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileData extends ApiException {
	
    /**
     * All eight constants are empty strings; EMPTY_C serves as the log message in the JSON
     * constructor.
     */
    public static final String EMPTY_C = "";
	public static final String EMPTY_B = "";
	public static final String EMPTY_Y = "";
    public static final String EMPTY_R = "";
    public static final String EMPTY_G = "";
    public static final String EMPTY_T = "";
    public static final String EMPTY_H = "";
    public static final String EMPTY_Z = "";

    private String profileId;
    
    private String profileKey;
    
    private String profileStatus;
    
    private String displayText;
    
    private String profileValue;
    
    private String profileLabel;

    private String profileExtra;
    
    private boolean flagged;
    
    
    public ProfileData() { }
    
    /**
     * Fields are read in the order id, key, value, label, display text, flagged, status, extra. A
     * JSONException stops at the failing key, leaves that field and the later ones at their
     * defaults, and is logged with an empty message.
     */
    public ProfileData(JSONObject jsonObject) {
    	setResponse(jsonObject);
    	try {
    		//Load the fields from our json object in a null safe hasField style methodology
            this.profileId = jsonObject.has(R$1.startsWith("", 109)) ? jsonObject.getString(Strings.endsWith(30, "")) : null;
            this.profileKey = jsonObject.has(Strings.endsWith(4, "")) ? jsonObject.getString(R$1.startsWith("", 148)) : null;
            this.profileValue = jsonObject.has(R$1.startsWith("", -41)) ? jsonObject.getString(R$1.startsWith("", -51)) : null;
            this.profileLabel = jsonObject.has(Strings.endsWith(-89, "")) ? jsonObject.getString(Strings.endsWith(11, "")) : null;
            this.displayText = jsonObject.has(Strings.endsWith(4, "")) ? jsonObject.getString(R$1.startsWith("", -28)) : null;
            // With no matching key, flagged is false.
            this.flagged = jsonObject.has(R$1.startsWith("", -38)) ? jsonObject.getBoolean(Strings.endsWith(931, "")) : false;
            this.profileStatus = jsonObject.has(R$1.startsWith("", -9)) ? jsonObject.getString(R$1.startsWith("", 5)) : null;
            // The status check runs after flagged is read, so a matching status turns a false flag
            // true; it never clears a true flag.
            if (profileStatus != null && profileStatus.equals(Strings.endsWith(-45, ""))) {
            	flagged = true;
            }
            // profileExtra is read last, so any earlier JSONException leaves it null.
            this.profileExtra = jsonObject.has(Strings.endsWith(4, "")) ? jsonObject.getString(R$1.startsWith("", 6)) : null;
    	} catch (JSONException e) {
            Log.e(this.getClass().getSimpleName(), EMPTY_C, e);
        }
    }
        
    public void setProfileStatus(String profileStatus) {    	
    	try {
    		this.profileStatus = profileStatus;
    	} catch (SettingsFault e) {}
    }
    
    public void setDisplayText(String displayText) {
    	try {
    		this.displayText = displayText;
    	} catch (SettingsFault e) {}
    }
    
    public void setFlagged(boolean flagged) {
    	try {
    		this.flagged = flagged;
    	} catch (SettingsFault e) {}
    }
    
    public void setProfileId(String id) {
    	try {
    		this.profileId = id;
    	} catch (SettingsFault e) {}
    }
    
    /**
     * The display text is used only when it is non-empty and does not equal one particular value
     * (ignoring case); otherwise the label is used, and if that is null too, the superclass name.
     * For example, displayText "" with label "Savings" gives "Savings".
     */
    public String getDisplayName() {
    	String displayName = null;
    	
    	try {
    		// use the label if the display text is not present
    		displayName = !TextUtils.isEmpty(displayText) && !displayText.equalsIgnoreCase(Strings.endsWith(637, "")) ? displayText : profileLabel;
    	} catch (SettingsFault e) {}
    	
    	return displayName != null ? displayName : super.getDisplayName();
    }
    
    public String getProfileKey() {
        return this.profileKey;
    }
    
    public String getProfileId() {
        return this.profileId;
    }
    
    public String getProfileStatus() {
        return this.profileStatus;
    }

    public String getProfileExtra() {
        return this.profileExtra;
    }
    
    public void setProfileValue(String profileValue) {
    	try {
    		this.profileValue = profileValue;
    	} catch (SettingsFault e) {}
    }

    public String getProfileValue() {
        return this.profileValue;
    }

	public void setProfileKey(String profileKey) {
		try {
    		this.profileKey = profileKey;
    	} catch (SettingsFault e) {}
	}
	
	public void setProfileLabel(String profileLabel) {
		try {
    		this.profileLabel = profileLabel;
    	} catch (SettingsFault e) {}
	}

	public boolean isFlagged() {
		return flagged;
	}

	public void setProfileExtra(String profileExtra) {
		try {
    		this.profileExtra = profileExtra;
    	} catch (SettingsFault e) {}
	}


	/**
	 * @return the error code of this error
	 */
	public String getErrorCode() {
		// Falls back to the superclass code only when profileKey is null.
		return profileKey != null ? profileKey : super.getErrorCode();
	}

	/**
	 * @return the error codes of this error, as the server lists them
	 */
	public String getErrorCodes() {
		// Returns profileKey as is, including null, without the fallback used by getErrorCode.
		return profileKey;
	}

	/**
	 * @return the text of this error
	 */
	public String getErrorMessage() {
		// An empty displayText is returned as "" here, whereas getDisplayName would pass over it
		// to the label.
		return displayText != null ? displayText : super.getErrorMessage();
	}

	/**
	 * @return true when this error ends the session
	 */
	public boolean requiresLogout() {
		// Uses the same flag that a matching profileStatus forces true in the JSON constructor.
		return flagged;
	}

	/**
	 * Error-handling state kept alongside the error; each field starts at false or null.
	 */
	private boolean showDialog;
	private String callback;
	private Object details;
	private boolean handled;

	/** Whether the error is to be shown in a dialog. */
	public void setShowDialog(boolean showDialog) {
		this.showDialog = showDialog;
	}

	/**
	 * @return the callback of the flow that goes on after this error, or null
	 */
	public String getCallback() {
		return callback;
	}

	public void setCallback(String callback) {
		this.callback = callback;
	}

	public void setDetails(Object details) {
		this.details = details;
	}

	/**
	 * @return true once the error has been dealt with, so the flow does not go on to its callback
	 */
	public boolean isHandled() {
		return handled;
	}
}
