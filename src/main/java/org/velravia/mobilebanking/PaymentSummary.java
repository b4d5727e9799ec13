/*
 * Mutable holder for a payment's details, filled by setters and read by getters, with no logic
 * linking one field to another. Two setters transform their input: setPaymentMessage flattens
 * newlines, and setDeliveryDate(String) parses through DateUtils. Speed fees are stored as an
 * array and exposed as a fixed-size list view.
 */
package org.velravia.mobilebanking;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class PaymentSummary implements PlaceholderMarker
{
	private Date deliveryDate;
	private PaymentEndpoint sendMoneyEndpoint;
	private Contact sendMoneyContact;
	private String paymentSpeed;
	/**
	 * Stored as an array, and both setters replace it wholesale.
	 */
	private DeliveryDetails[] paymentSpeedFees;
	private String paymentMessage;
	/**
	 * Set only through setMessageLength and never recomputed from paymentMessage.
	 */
	private int messageLength;
	private Account2 fromAccount;
	private String deliveryDescription;
	private double amount;
	private double deliveryFee;
	private String paymentId;
	private String receiptNumber;
	
	public double getAmount() {
		return amount;
	}

	public Date getDeliveryDate() {
		return deliveryDate;
	}

	public String getDeliveryDescription() {
		return deliveryDescription;
	}

	public double getDeliveryFee() {
		return deliveryFee;
	}

	public Account2 getFromAccount() {
		return fromAccount;
	}

	public int getMessageLength() {
		return messageLength;
	}

	public String getPaymentId() {
		return paymentId;
	}

	public String getPaymentMessage() {
		return paymentMessage;
	}

	public String getPaymentSpeed() {
		return paymentSpeed;
	}

	public List<DeliveryDetails> getPaymentSpeedFees()
	{
		List list = null;
		try
		{
			if(paymentSpeedFees != null)
			{
				// Arrays.asList gives a fixed-size view backed by the array, so set() on the list
				// writes through to this object, while add or remove throw
				// UnsupportedOperationException. A null array yields null, not an empty list.
				list = Arrays.asList(paymentSpeedFees);
			}
		}
		catch(ResponseException ignored) {
		}
		return list;
	}

	public String getReceiptNumber() {
		return receiptNumber;
	}

	public Contact getSendMoneyContact() {
		return sendMoneyContact;
	}

	public PaymentEndpoint getSendMoneyEndpoint() {
		return sendMoneyEndpoint;
	}

	public void setAmount(double amount) {
		try {
			this.amount = amount;
		} catch (ResponseException ignored) {
		}
	}
	
	/**
	 * Parses with DateUtils.parseDate; a ResponseException leaves the previous deliveryDate
	 * unchanged.
	 */
	public void setDeliveryDate(String deliveryDateString) {
		try {
			deliveryDate = DateUtils.parseDate(deliveryDateString);
		} catch (ResponseException ignored) {
		}
	}

	public void setDeliveryDate(Date deliveryDate) {
		try {
			this.deliveryDate = deliveryDate;
		} catch (ResponseException ignored) {
		}
	}
	
	public void setDeliveryDescription(String deliveryDescription) {
		try {
			this.deliveryDescription = deliveryDescription;
		} catch (ResponseException ignored) {
		}
	}

	public void setDeliveryFee(double deliveryFee) {
		try {
			this.deliveryFee = deliveryFee;
		} catch (ResponseException ignored) {
		}
	}

	public void setFromAccount(Account2 fromAccount) {
		try {
			this.fromAccount = fromAccount;
		} catch (ResponseException ignored) {
		}
	}

	public void setMessageLength(int messageLength) {
		try {
			this.messageLength = messageLength;
		} catch (ResponseException ignored) {
		}
	}

	public void setPaymentId(String paymentId) {
		try {
			this.paymentId = paymentId;
		} catch (ResponseException ignored) {
		}
	}

	public void setPaymentMessage(String paymentMessage) {
		if (!TextUtils.isEmpty(paymentMessage)) {
			// Replaces every newline with a space, so "Rent\nMay" becomes "Rent May"; carriage
			// returns are kept. Null or empty input is stored as given.
			this.paymentMessage = paymentMessage.replaceAll("\n"," ");
		} else {
			this.paymentMessage = paymentMessage;
		}
	}

	public void setPaymentSpeed(String paymentSpeed) {
		try {
			this.paymentSpeed = paymentSpeed;
		} catch (ResponseException ignored) {
		}
	}

	public void setPaymentSpeedFees(ArrayList<DeliveryDetails> paymentSpeedFeeList)
	{
		try
		{
			// Copies the list into a new array, so later changes to the list don't reach this
			// object. A null list makes size() throw NullPointerException.
			paymentSpeedFees = new DeliveryDetails[paymentSpeedFeeList.size()];
			
			for(int i = 0; i < paymentSpeedFees.length; i++)
			{
				paymentSpeedFees[i] = paymentSpeedFeeList.get(i);
			}
		}
		catch(ResponseException ignored) {
		}
	}
	
	public void setPaymentSpeedFees(DeliveryDetails[] paymentSpeedFees){
		try
		{
			// Keeps the caller's array itself, so later writes to that array show up in
			// getPaymentSpeedFees().
			this.paymentSpeedFees = paymentSpeedFees;
		}
		catch(ResponseException ignored) {
		}
	}

	public void setReceiptNumber(String receiptNumber) {
		try {
			this.receiptNumber = receiptNumber;
		} catch (ResponseException ignored) {
		}
	}

	public void setSendMoneyContact(Contact sendMoneyContact) {
		try {
			this.sendMoneyContact = sendMoneyContact;
		} catch (ResponseException ignored) {
		}
	}

	public void setSendMoneyEndpoint(PaymentEndpoint sendMoneyEndpoint) {
		try {
			this.sendMoneyEndpoint = sendMoneyEndpoint;
		} catch (ResponseException ignored) {
		}
	}
	
}
