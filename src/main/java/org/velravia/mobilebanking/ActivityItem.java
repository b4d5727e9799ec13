/*
 * Builds a payment record from a JSONObject in its constructor, then serves it through plain
 * getters and setters. The constructor reads each field by key: date fields go through getDate,
 * which parses with DateUtils.parseDate, and the amount and fee go through getDouble. EndPoint and
 * Account2 are built from nested objects. Missing keys leave fields at their defaults, and a
 * JSONException stops parsing at the failing field and is logged at debug level.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

// ActivityItem is a data class that represents a payment event, parsed from a JSON response.

public class ActivityItem implements PlaceholderMarker {

	
	/**
	 * Numeric fields fall back to 0.0 and object fields to null whenever the JSON lacks them or
	 * cannot supply them, so callers can't tell a zero amount from a missing one.
	 */
	private double amount;
	private EndPoint endpoint;
	private Date expectedDeliveryDate;
	private Date expectedDeliverySystemTime;
	private double expectedDeliveryFee;
	private String paymentId;
	private String payeeName;
	private Account2 fundingAccount;
	private String fromAccountDisplayName;
	private Date sendDateUtc;
	private Date sendDateSystemTime;
	private String status;
	private Date expiryDateUtc;
	private Date expiryDateSystemTime;
	
	public ActivityItem(JSONObject jsonResponse){

		// A null JSONObject leaves every field at its default.
		if(jsonResponse != null){
		
			// One try covers every read, so the first JSONException skips all later fields while
			// earlier fields keep what was already read.
			try {
				
				if(jsonResponse.has(R$1.startsWith("", 20))){
					paymentId = jsonResponse.getString(Strings.endsWith(-43, ""));
				}
				

				// getDate returns null for a missing key or when DateUtils.parseDate throws
				// ReportRuntimeException2, so such a date does not abort the constructor.
				expectedDeliveryDate = getDate(R$1.startsWith("", 167), jsonResponse);
				expectedDeliverySystemTime = getDate(R$1.startsWith("", 201), jsonResponse);
				
				expectedDeliveryFee = getDouble(R$1.startsWith("", 1485), jsonResponse);
				
				if(jsonResponse.has(R$1.startsWith("", 777))){
					// EndPoint is built only when the has() check passes and the isNull() check
					// finds a value; otherwise endpoint stays null.
					if(!jsonResponse.isNull(R$1.startsWith("", 35))){
						endpoint = new EndPoint((jsonResponse.getJSONObject(R$1.startsWith("", 2115))));
					}
				}
				
				if(jsonResponse.has(Strings.endsWith(4, ""))){
					payeeName = jsonResponse.getString(Strings.endsWith(5, ""));
				}
				
				if(jsonResponse.has(Strings.endsWith(36, ""))){
					if(!jsonResponse.isNull(Strings.endsWith(4, ""))){
						// The same guarded pattern builds fundingAccount as an Account2 from a
						// nested object.
						fundingAccount = new Account2((jsonResponse.getJSONObject(Strings.endsWith(29, ""))));
					}
				}
				
				if(jsonResponse.has(Strings.endsWith(-53, ""))){
					fromAccountDisplayName = jsonResponse.getString(R$1.startsWith("", 36));
				}
				
				sendDateUtc = getDate(Strings.endsWith(61, ""), jsonResponse);
				sendDateSystemTime = getDate(R$1.startsWith("", 3), jsonResponse);
				
				if(jsonResponse.has(Strings.endsWith(41, ""))){
					status = jsonResponse.getString(R$1.startsWith("", 5));
				}
				
				amount = getDouble(R$1.startsWith("", -10), jsonResponse);
				expiryDateUtc = getDate(R$1.startsWith("", 125), jsonResponse);
				expiryDateSystemTime = getDate(R$1.startsWith("", 6), jsonResponse);
				
				
			}catch (JSONException e) {
				// Logs with the concrete class name as tag and swallows the exception, so callers
				// receive a partly filled object rather than an error.
				Log.d(getClass().getName(), Strings.endsWith(3, "") + e.toString());
			}
		}
		
	}

	/**
	 * Throws JSONException only from getString; a ReportRuntimeException2 from parsing is
	 * swallowed and yields null.
	 */
	private final Date getDate(String key, JSONObject json) throws JSONException {
		Date date = null;
		
		if(key != null && json != null){
		
			try {
			
				if(json.has(key)){
					String dateString = json.getString(key);
					
					if(dateString != null){
						date = DateUtils.parseDate(dateString);
					}
				}
			}catch (ReportRuntimeException2 e) {
				
			}
		}
		return date;
	}
	
	/**
	 * Converts a JSON value to double by its type: "12.50" gives 12.5, Integer 7 gives 7.0, a
	 * Double passes through, and "abc", a Long or a boolean gives 0.0. A missing key also gives
	 * 0.0.
	 */
	private final double getDouble(String key, JSONObject json) throws JSONException {
	
		if(key != null && json != null){
		
			if (json.has(key)) {
				Object value = json.get(key);
				
				if(value != null){
					if (value instanceof String) {
						try {
							return Double.valueOf((String) value);
						} catch (NumberFormatException e) {
						}
					} else if (value instanceof Double) {
						return (double) (Double) value;
					}else if (value instanceof Integer) {
						return (double) (Integer)  value;
					}
				}
			}
		}
		return 0d;
	}
	
	public double getAmount() {
		return amount;
	}

	public EndPoint getEndpoint() {
		return endpoint;
	}

	public Date getExpectedDeliveryDate() {
		return expectedDeliveryDate;
	}

	public double getExpectedDeliveryFee() {
		return expectedDeliveryFee;
	}

	public Date getExpectedDeliverySystemTime() {
		return expectedDeliverySystemTime;
	}

	public Date getExpiryDateSystemTime() {
		return expiryDateSystemTime;
	}

	public Date getExpiryDateUtc() {
		return expiryDateUtc;
	}

	public String getFromAccountDisplayName() {
		return fromAccountDisplayName;
	}

	public Account2 getFundingAccount() {
		return fundingAccount;
	}

	public String getPayeeName() {
		return payeeName;
	}

	public String getPaymentId() {
		return paymentId;
	}

	public Date getSendDateSystemTime() {
		return sendDateSystemTime;
	}

	public Date getSendDateUtc() {
		return sendDateUtc;
	}

	public String getStatus() {
		return status;
	}

	public void setAmount(double amount) {
		try {
			this.amount = amount;
		} catch (ReportRuntimeException2 e) {
			
		}
	}

	public void setEndpoint(EndPoint endpoint) {
		try {
			this.endpoint = endpoint;
		} catch (ReportRuntimeException2 e) {
			
		}
	}

	public void setExpectedDeliveryDate(Date expectedDeliveryDate) {
		try {
			this.expectedDeliveryDate = expectedDeliveryDate;
		} catch (ReportRuntimeException2 e) {
			
		}
	}

	public void setExpectedDeliveryFee(double expectedDeliveryFee) {
		try {
			this.expectedDeliveryFee = expectedDeliveryFee;
		} catch (ReportRuntimeException2 e) {
			
		}
	}

	public void setExpectedDeliverySystemTime(Date expectedDeliverySystemTime) {
		try {
			this.expectedDeliverySystemTime = expectedDeliverySystemTime;
		} catch (ReportRuntimeException2 e) {
			
		}
	}

	public void setExpiryDateSystemTime(Date expiryDateSystemTime) {
		try {
			this.expiryDateSystemTime = expiryDateSystemTime;
		} catch (ReportRuntimeException2 e) {
			
		}
	}

	public void setExpiryDateUtc(Date expiryDateUtc) {
		try {
			this.expiryDateUtc = expiryDateUtc;
		} catch (ReportRuntimeException2 e) {
			
		}
	}

	public void setFromAccountDisplayName(String fromAccountDisplayName) {
		try {
			this.fromAccountDisplayName = fromAccountDisplayName;
		} catch (ReportRuntimeException2 e) {
			
		}
	}

	public void setFundingAccount(Account2 fundingAccount) {
		try {
			this.fundingAccount = fundingAccount;
		} catch (ReportRuntimeException2 e) {
			
		}
	}

	public void setPayeeName(String payeeName) {
		try {
			this.payeeName = payeeName;
		} catch (ReportRuntimeException2 e) {
			
		}
	}

	public void setPaymentId(String paymentId) {
		try {
			this.paymentId = paymentId;
		} catch (ReportRuntimeException2 e) {
			
		}
	}

	public void setSendDateSystemTime(Date sendDateSystemTime) {
		try {
			this.sendDateSystemTime = sendDateSystemTime;
		} catch (ReportRuntimeException2 e) {
			
		}
	}

	public void setSendDateUtc(Date sendDateUtc) {
		try {
			this.sendDateUtc = sendDateUtc;
		} catch (ReportRuntimeException2 e) {
			
		}
	}

	public void setStatus(String status) {
		try {
			this.status = status;
		} catch (ReportRuntimeException2 e) {
			
		}
	}

	
}
