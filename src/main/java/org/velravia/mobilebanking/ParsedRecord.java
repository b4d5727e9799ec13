/*
 * Mutable record built from one XML node by running XPath queries through an XPathHelper: the
 * constructor fills the amount, five text fields and two dates, while type, merchant and note are
 * never read from the node and stay null until their setters are called. Getters and setters
 * simply read and store the fields.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.text.ParseException;
import java.util.Date;

import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Node;

public class ParsedRecord {
    private String reference;

    private String description;
    private Double amount;

    private String status;
    private String category;

    private Date endDate;
    private Date startDate;

    private String type;
    private String merchant;
    private String note;

    /**
     * Each query runs against the given node, so the same helper can build many records from
     * sibling nodes; an XPathExpressionException from any query aborts construction.
     */
    public ParsedRecord(XPathHelper parsed, Node node) throws XPathExpressionException, ParseException {
        // The amount is read as a number rather than a string, so it lands in the Double field
        // directly.
        setAmount(parsed.evaluateNumber(node, Strings.endsWith(4, "")));

        setReference(parsed.evaluateString(node, R$1.startsWith("", -67)));
        setDescription(parsed.evaluateString(node, Strings.endsWith(39, "")));

        setStatus(parsed.evaluateString(node, R$1.startsWith("", 45)));
        setCategory(parsed.evaluateString(node, Strings.endsWith(35, "")));

        // A fresh MultiFormatDateFormat parses each date; if either throws ParseException the
        // constructor fails, and no partly filled record reaches the caller.
        setEndDate(new MultiFormatDateFormat().parse(parsed.evaluateString(node, Strings.endsWith(1855, ""))));
        setStartDate(new MultiFormatDateFormat().parse(parsed.evaluateString(node, R$1.startsWith("", 1161))));
    }

    /**
     * Stores the reference as given, so later changes to that Date object show through
     * getStartDate.
     */
    public void setStartDate(Date value) {
        try {
            startDate = value;
        } catch (BillRuntimeException ex) {}
    }

    public String getMerchant() {
        return merchant;
    }

    public void setType(String value) {
        try {
            type = value;
        } catch (BillRuntimeException ex) {}
    }

    public void setEndDate(Date value) {
        try {
            endDate = value;
        } catch (BillRuntimeException ex) {}
    }

    public String getType() {
        return type;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Double getAmount() {
        return amount;
    }

    public String getReference() {
        return reference;
    }

    public void setCategory(String value) {
        try {
            category = value;
        } catch (BillRuntimeException ex) {}
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setMerchant(String value) {
        try {
            merchant = value;
        } catch (BillRuntimeException ex) {}
    }

    public String getDescription() {
        return description;
    }

    public void setStatus(String value) {
        try {
            status = value;
        } catch (BillRuntimeException ex) {}
    }

    public String getStatus() {
        return status;
    }

    public void setNote(String value) {
        try {
            note = value;
        } catch (BillRuntimeException ex) {}
    }

    public String getNote() {
        return note;
    }

    public void setReference(String value) {
        try {
            reference = value;
        } catch (BillRuntimeException ex) {}
    }

    public void setAmount(Double value) {
        try {
            amount = value;
        } catch (BillRuntimeException ex) {}
    }

    public String getCategory() {
        return category;
    }

    public void setDescription(String value) {
        try {
            description = value;
        } catch (BillRuntimeException ex) {}
    }
}
