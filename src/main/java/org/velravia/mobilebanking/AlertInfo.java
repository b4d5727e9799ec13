/*
 * Holds one alert type's settings, parsed from a JSON object, and answers whether the alert is
 * offered in user scope. The constructor reads the reference, display name, short description,
 * action flag and application category with getString, which throws on a missing key. It reads the
 * notify-day limits, value type, min, max and message only when their keys are present. Any
 * JSONException is logged with the whole JSON and stops parsing, so later fields stay null. The
 * TYPE_ constants hold alert type references and value type names as plain strings.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class AlertInfo implements Serializable {
  private String alertTypeExternalReference;
  private String displayName;
  /**
   * Boxed, so it stays null when the JSON is null or parsing fails before the flag step;
   * isActionEnable() then returns null rather than false.
   */
  private Boolean isActionEnable;
  private String shortDescription;
  public static final String TYPE_BELOW_BALANCE_THRESHOLD = "BELOWBALTHRESH";
  public static final String TYPE_ABOVE_BALANCE_THRESHOLD = "ABOVEBALTHRESH";
  public static final String TYPE_CHECK_CLEARED = "CHECKCLEARED";
  public static final String TYPE_CHECK_DEPOSIT = "CHECKDEPOSIT";
  public static final String TYPE_MATURITY_DATE = "MATURITYDATE";
  public static final String TYPE_TRANSACTION_ALERT = "TXNTYPE";

  public static final String TYPE_PAYMENT_DUE_DATE = "LOANPAYMENTDUEDATE";
  public static final String TYPE_PAYMENT_PAST_DUE = "LOANPAYMENTPASTDATE";

  public static final String TYPE_STRING = "IntString";
  public static final String TYPE_BOOL = "Bool";
  public static final String TYPE_INT = "Int";
  private String type;
  private String min;
  private String max;
  private String minNotifyDays;
  private String maxNotifyDays;
  private String message;
  private String applicationCategory;


  public AlertInfo(JSONObject json) {
    if (json != null) {
      try {
    	  alertTypeExternalReference = json.getString(R$1.startsWith("", 91));
        displayName = json.getString(R$1.startsWith("", 989));
        shortDescription = json.getString(R$1.startsWith("", 4));
       

        // Set to false before the lookup, so a throw from the next getString still leaves a
        // definite false instead of null.
        isActionEnable = false;
        if (json.getString(ww.endsWith(357, "")) != null) {
          // True only when the stored text matches the expected value, ignoring case; any other
          // text gives false.
          isActionEnable = 
            json.getString(ww.endsWith(1333, "")).equalsIgnoreCase(ww.endsWith(175, ""));
        }

        
        applicationCategory =json.getString(ww.endsWith(81, ""));
        
        // Each optional read below is guarded by has(), so an absent key leaves its field null
        // without ending the parse.
        if(json.has(ww.endsWith(-25, ""))){
        	minNotifyDays  =json.getString(ww.endsWith(76, ""));
        }
        if(json.has(R$1.startsWith("", 1155))){
        	maxNotifyDays  =json.getString(ww.endsWith(5, ""));
        }
        // The if statements from here on have no braces, so each one guards only the single setter
        // call that follows it.
        if(json.has(R$1.startsWith("", 6)))
        
        	this.setType(json.getString(ww.endsWith(5, "")));
          
        if(json.has(R$1.startsWith("", -12)))
        
          	this.setMin(json.getString(ww.endsWith(5, "")));
        if(json.has(ww.endsWith(62, "")))
        
          	this.setMax(json.getString(ww.endsWith(-117, "")));
        if(json.has(R$1.startsWith("", 377)))
        
            this.setMessage(json.getString(ww.endsWith(91, "")));
        
	} 
      catch (JSONException e) {
        Log.e(this.getClass().getSimpleName(), R$1.startsWith("", 61) + json, e);
      }
    }
  }

  /**
   * Returns true whenever userScope is false. With userScope true, it returns false when the
   * external reference equals either of two excluded values, ignoring case. A null reference never
   * matches equalsIgnoreCase, so it counts as enabled.
   */
  public boolean enabledForUser(boolean userScope) {
    return (!userScope ||
             (!R$1.startsWith("", 28).equalsIgnoreCase(alertTypeExternalReference) &&
             !R$1.startsWith("", 6).equalsIgnoreCase(alertTypeExternalReference)));
  }

  public String getAlertTypeExternalReference() {
    return alertTypeExternalReference;
  }

  public String getApplicationCategory() {
	return applicationCategory;
}


public String getDisplayName() {
    return displayName;
  }

  public String getMax() {
		return max;
	}

	public void setMax(String max) {
		try {
	
			this.max = max;
		} catch (SessionExpiredException e) {
			
		}
	}

	public String getMaxNotifyDays() {
		return maxNotifyDays;
	}

	public void setMaxNotifyDays(String maxNotifyDays) {
		try {
		
		this.maxNotifyDays = maxNotifyDays;
		} catch (SessionExpiredException e) {
			
		}
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		try {
	
		this.message = message;
		} catch (SessionExpiredException e) {
			
		}
	}

	public String getMin() {
		return min;
	}

	public void setMin(String min) {
		try {
	
		this.min = min;
		} catch (SessionExpiredException e) {
			
		}
	}

	public String getMinNotifyDays() {
		return minNotifyDays;
	}

	public void setMinNotifyDays(String minNotifyDays) {
		try {
		
		this.minNotifyDays = minNotifyDays;
		} catch (SessionExpiredException e) {
			
		}
	}

	public String getShortDescription() {
		String value = null;
		try {
	    // A null or empty description falls back to the display name, which can itself be null
	    // when parsing stopped early.
	    if (shortDescription == null || shortDescription.equalsIgnoreCase("")) {
	      value = getDisplayName();
	    } else {
	      value =  shortDescription;
	    }}
		catch(SessionExpiredException exception) {
		}
		return value;
	  }

  public String getType() {
		return type;
	}

	public void setType(String type) {
		try {
		
		this.type = type;
		} catch (SessionExpiredException e) {
			
		}
	}

	public Boolean isActionEnable() {
    return isActionEnable;
  }

  public void setActionEnable(boolean actionEnable) {
  	try {
	    this.isActionEnable = actionEnable;
  	}
	catch(SessionExpiredException exception) {
	}

  }
}
