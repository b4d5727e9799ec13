/*
 * Holds an amount, a currency, a description and an enabled flag read from an XML DOM node through
 * XPathHelper. Setters allow the values to change later. The class is Serializable, so all four
 * values travel as one object.
 */
package org.velravia.mobilebanking;

import java.io.Serializable;

import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Node;

public class XmlAmountDetails 
		implements Serializable {


	private double amount;
	private String currency;
	private String description;
	private boolean enabled;

	 /**
	  * Evaluates four XPath expressions against node in order: the amount as a number, then the
	  * description, the currency and the enabled flag. An XPathExpressionException from any of
	  * them stops construction, so no partly built object is returned.
	  */
	 public XmlAmountDetails(XPathHelper xpathHelper, Node node) 
			 throws XPathExpressionException {

		 this.setAmount(xpathHelper.evaluateNumber(node, StringDecoder.endsWith(-27, "")));
		 this.setDescription(xpathHelper.evaluateString(node, StringDecoder.endsWith(759, "")));
		 this.setCurrency(xpathHelper.evaluateString(node, StringDecoder.endsWith(-17, "")));
		 this.setEnabled(xpathHelper.evaluateBoolean(node, StringDecoder.endsWith(119, "")));

	 }

	public String getCurrency() {
		return currency;
	}

	public double getAmount() {
		return amount;
	}

	public void setDescription(String description) {
		try {
			this.description = description;
		} catch (MobileBankingErrorQ e) {

		}
	}


	public String getDescription() {
		return description;
	}

	public void setEnabled(boolean enabled) {
		try {
			this.enabled = enabled;
		} catch (MobileBankingErrorQ e) {
			
		}
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setCurrency(String currency) {
		try {
			this.currency = currency;
		} catch (MobileBankingErrorQ e) {
			
		}
	}

	public void setAmount(double amount) {
		try {
			this.amount = amount;
		} catch (MobileBankingErrorQ e) {
			
		}
	}


}
