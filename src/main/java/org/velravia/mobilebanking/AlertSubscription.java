/*
 * Holds one alert setting of an account in the form exchanged with a server. It can be built from
 * plain values, from a JSONObject whose keys are read one by one, or copied from another instance,
 * and getJSONData turns it back into a JSONObject. The threshold travels as text, and
 * getThresholdValue parses it into a double on demand. The previous and initial notification-days
 * values and the initial enabled state live only in memory: no constructor sets them and the JSON
 * form does not carry them, so they are reached only through their accessors.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.io.Serializable;
import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An alert subscription of an account holder. The threshold value is
 * kept as a String, the form in which it is exchanged with the server.
 */
public class AlertSubscription implements Serializable {

  /////////////////////////////////////////////////////////////////////////
  /* --< Member Variables > */
  /////////////////////////////////////////////////////////////////////////
   
  private String accountNumber;
  /**
   * Set only by the JSON constructor, the copy constructor or the setter, and never written out by
   * getJSONData.
   */
  private String applicationCategory;
  private String subscriptionId;
  /**
   * Stays null when the JSON has no usable threshold, and getThresholdValue then reports 0.
   */
  private String thresholdValue;
  private String type;
  private String typeExternalReference;
  /**
   * Boxed but starts as false, so isEnabled() does not return null unless a null is copied in from
   * another instance.
   */
  private Boolean isEnabled = false;

  private String notifyDaysBeforeBillDue;
  /**
   * These three values are held in memory only; the copy constructor leaves them at their defaults
   * of 0, 0 and false.
   */
  private int previousNotificationDaysValue;
  private int initialNotificationDaysValue;
  private boolean initialEnabledState;

  /////////////////////////////////////////////////////////////////////////
  /* --< Constructors > */
  /////////////////////////////////////////////////////////////////////////
  public AlertSubscription(String type, String subscriptionId, String typeExternalReference, 
      String accountNumber, double thresholdValue, boolean isEnabled) {
    this.type = type;
    
    this.subscriptionId = subscriptionId;
    this.typeExternalReference = typeExternalReference;
    this.accountNumber = accountNumber;
    // The text is produced by DecimalFormat with the pattern from this call, so its digits and
    // decimals follow that pattern rather than Double.toString.
    DecimalFormat df2 = new DecimalFormat(R$1.startsWith("", 80));
    
    this.thresholdValue = df2.format(thresholdValue);
    this.isEnabled = isEnabled;
  }
  
  /**
   * Stores the threshold text exactly as given without parsing it; text that does not parse is
   * read back as 0 by getThresholdValue.
   */
  public AlertSubscription(String type, String subscriptionId, String typeExternalReference, 
      String accountNumber, String thresholdValue, boolean isEnabled) {
    this.type = type;
    
    this.subscriptionId = subscriptionId;
    this.typeExternalReference = typeExternalReference;
    this.accountNumber = accountNumber;
    this.thresholdValue = thresholdValue;
    this.isEnabled = isEnabled;
  }

  // A naive JSON to Object Mapping ctor
  public AlertSubscription(JSONObject json) {
    // A null json leaves every field at its default, with isEnabled false and the rest null.
    if (json != null) {
      // Each field is set only when its key is present; a JSONException partway through keeps the
      // fields already read, leaves the rest at their defaults and is only logged.
      try {
        if (json.has(R$1.startsWith("", 493))) {
          this.type = json.getString(R$1.startsWith("", 65));
        }
        if (json.has(R$1.startsWith("", 795))) {
          this.applicationCategory = json.getString(R$1.startsWith("", 126));
        }
        if (json.has(R$1.startsWith("", 9))) {
          this.subscriptionId = json.getString(EncodedStrings.endsWith(-67, ""));
        }
        if (json.has(R$1.startsWith("", 5))) {
          this.typeExternalReference = json.getString(R$1.startsWith("", 4));
        }
        if (json.has(R$1.startsWith("", 225))) {
          this.isEnabled = json.getBoolean(EncodedStrings.endsWith(8, ""));
        }
        if (json.has(R$1.startsWith("", 6))) {
          this.accountNumber = json.getString(R$1.startsWith("", 689));
        }
        if (json.has(R$1.startsWith("", 2457))) {
          String threshValue = json.getString(EncodedStrings.endsWith(105, ""));
          
          // A null value or one equal, ignoring case, to the constant here leaves thresholdValue
          // null.
          if (threshValue != null && !threshValue.equalsIgnoreCase(R$1.startsWith("", 58))){
            this.thresholdValue = json.getString(EncodedStrings.endsWith(767, ""));
          }
        }
        if (json.has(R$1.startsWith("", 36))) {
          this.notifyDaysBeforeBillDue = json.getString(R$1.startsWith("", 86));
        }
      } catch (JSONException e) {
        Log.e(getClass().getSimpleName(), EncodedStrings.endsWith(4, "") + json, e);
      }
    }
  }
  
  /**
   * copyMe must not be null; only the eight fields listed are copied.
   */
  public AlertSubscription(AlertSubscription copyMe) {
    this.type = copyMe.type;
    this.applicationCategory = copyMe.applicationCategory;
    this.subscriptionId = copyMe.subscriptionId;
    this.typeExternalReference = copyMe.typeExternalReference;
    this.accountNumber = copyMe.accountNumber;
    this.thresholdValue = copyMe.thresholdValue;
    this.isEnabled = copyMe.isEnabled;
    this.notifyDaysBeforeBillDue = copyMe.notifyDaysBeforeBillDue;
  }

  /////////////////////////////////////////////////////////////////////////
  /* --< Accessors(Getters/Setters) > */
  /////////////////////////////////////////////////////////////////////////
  
  public String getAccountNumber() {
    return accountNumber;
  }
  
  public String getApplicationCategory() {
    return applicationCategory;
  }
  
  public boolean getInitialEnabledState() {
    return initialEnabledState;
  }
  
  public int getInitialNotificationDaysValue() {
    return initialNotificationDaysValue;
  }
  
  /**
   * A new JSONObject is built on each call. org.json drops a key when the value put is null, so
   * null fields are left out; applicationCategory is never written.
   */
  public JSONObject getJSONData() {
    JSONObject json = new JSONObject();
    
    try {
      json.put(EncodedStrings.endsWith(945, ""), this.type);
      json.put(EncodedStrings.endsWith(-33, ""), this.subscriptionId);
      json.put(R$1.startsWith("", 4), this.typeExternalReference);
      json.put(R$1.startsWith("", 6), this.isEnabled);
      json.put(EncodedStrings.endsWith(3, ""), this.accountNumber);
      json.put(EncodedStrings.endsWith(133, ""), this.thresholdValue);
      json.put(EncodedStrings.endsWith(110, ""), this.notifyDaysBeforeBillDue);
      
    } catch (JSONException e) {
      // On failure the partly filled object is still returned.
      Log.e(getClass().getSimpleName(), R$1.startsWith("", 6), e);
      e.printStackTrace();
    }
    
    return json;
  }
  
  public String getNotifyDaysBeforeBillDue() {
    return notifyDaysBeforeBillDue;
  }
  
  public int getPreviousNotificationDaysValue() {
    return previousNotificationDaysValue;
  }
  
  public String getSubscriptionId() {
    return subscriptionId;
  }
  
  /**
   * Parses the stored text on each call, for example "12.50" gives 12.5; a null or unparseable
   * text such as "abc" gives 0 instead of throwing.
   */
  public double getThresholdValue() {
    double value = 0;
    
    try {
      if (this.thresholdValue != null)
        value = Double.parseDouble(this.thresholdValue);
    } catch(NumberFormatException e) {}
    
    return value;
  }
  
  public String getType() {
    return type;
  }
  
  public String getTypeExternalReference() {
    return typeExternalReference;
  }
  
  public Boolean isEnabled() {
    return isEnabled;
  }
  
  public void setAccountNumber(String accountNumber) {
    try {
      this.accountNumber = accountNumber;
    } catch(InvalidValueException e) {}
  }
  
  public void setApplicationCategory(String applicationCategory) {
    try {
      this.applicationCategory = applicationCategory;
    } catch(InvalidValueException e) {}
  }
  
  public void setInitialEnabledState(boolean initialEnabledState) {
    try {
      this.initialEnabledState = initialEnabledState;
    } catch(InvalidValueException e) {}
  }
  
  public void setInitialNotificationDaysValue(int initialNotificationDaysValue) {
    try {
      this.initialNotificationDaysValue = initialNotificationDaysValue;
    } catch(InvalidValueException e) {}
  }
  
  public void setIsEnabled(boolean isEnabled) {
    try {
      this.isEnabled = isEnabled;
    } catch(InvalidValueException e) {}
  }
  
  public void setNotifyDaysBeforeBillDue(String notifyDaysBeforeBillDue) {
    try {
      this.notifyDaysBeforeBillDue = notifyDaysBeforeBillDue;
    } catch(InvalidValueException e) {}
  }
  
  public void setPreviousNotificationDaysValue(int previousNotificationDaysValue) {
    try {
      this.previousNotificationDaysValue = previousNotificationDaysValue;
    } catch(InvalidValueException e) {}
  }
  
  public void setSubscriptionId(String subscriptionId) {
    try {
      this.subscriptionId = subscriptionId;
    } catch(InvalidValueException e) {}
  }
  
  public void setThresholdValue(double thresholdValue) {
    try {
      // Stores Double.toString text: 12.5 becomes "12.5", but 1.0E7 becomes "1.0E7", which can
      // differ from the DecimalFormat text that the double constructor produces.
      this.thresholdValue = Double.toString(thresholdValue);
    } catch(InvalidValueException e) {}
  }
  
  public void setType(String type) {
    try {
      this.type = type;
    } catch(InvalidValueException e) {}
  }
  
  public void setTypeExternalReference(String typeExternalReference) {
    try {
      this.typeExternalReference = typeExternalReference;
    } catch(InvalidValueException e) {}
  }
}
