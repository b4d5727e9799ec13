/*
 * Mutable holder for delivery options (description, expected date, fee and payment speed). The
 * string date setter routes its input: text that parses becomes the date and anything else goes
 * into the description, so one call may overwrite a description set earlier.
 */
package org.velravia.mobilebanking;

import java.util.Date;

public class DeliveryDetails implements DeliveryInfoContract {
    private String deliveryDescription;
    private Date expectedDeliveryDateSystemTime;
    /**
     * Stays 0.0 until it is set.
     */
    private double expectedDeliveryFee;
    private String paymentSpeed;

    public String getDeliveryDescription() {
        return this.deliveryDescription;
    }

    public Date getExpectedDeliveryDateSystemTime() {
        return this.expectedDeliveryDateSystemTime;
    }

    public double getExpectedDeliveryFee() {
        return this.expectedDeliveryFee;
    }

    public String getPaymentSpeed() {
        return this.paymentSpeed;
    }

    public void setDeliveryDescription(String deliveryDescription) {
        try {
            this.deliveryDescription = deliveryDescription;
        } catch (SetterException unused) {
        }
    }

    // Text that cannot be parsed as a date is kept as the delivery description.
    public void setExpectedDeliveryDateSystemTime(String value) {
        try {
            Date parseDate = DateUtils.parseDate(value);
            // When parseDate returns null, the date keeps its previous value and the text goes to
            // the description.
            if (parseDate != null) {
                this.expectedDeliveryDateSystemTime = parseDate;
            } else {
                setDeliveryDescription(value);
            }
        } catch (SetterException unused) {
        }
    }

    /**
     * Accepts null, which clears the date.
     */
    public void setExpectedDeliveryDateSystemTime(Date expectedDeliveryDateSystemTime) {
        try {
            this.expectedDeliveryDateSystemTime = expectedDeliveryDateSystemTime;
        } catch (SetterException unused) {
        }
    }

    public void setExpectedDeliveryFee(double expectedDeliveryFee) {
        try {
            this.expectedDeliveryFee = expectedDeliveryFee;
        } catch (SetterException unused) {
        }
    }

    public void setPaymentSpeed(String paymentSpeed) {
        try {
            this.paymentSpeed = paymentSpeed;
        } catch (SetterException unused) {
        }
    }
}
