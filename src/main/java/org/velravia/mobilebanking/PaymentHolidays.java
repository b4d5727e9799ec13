/*
 * Holds the earliest allowed payment date and a list of holiday dates. It can be filled through
 * Gson field names or built from a JSONObject. The JSON constructor parses each date with
 * DateUtils.parseDate and skips entries it cannot turn into a Date.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentHolidays implements DeliveryInfoContract {

    @SerializedName("earliestPaymentDate")
    private Date mEarliestPaymentDate;

    @SerializedName("paymentHolidayDates")
    private ArrayList<Date> mPaymentHolidayDates;

    public PaymentHolidays()
    {
        mEarliestPaymentDate = null;
        // The no-argument form always starts with an empty, non-null list.
        mPaymentHolidayDates = new ArrayList(20);
    }

    public PaymentHolidays(JSONObject obj)
    {
        // With a null object both fields stay null, so addHolidayDate on that instance would have
        // no list to add to.
        if (obj != null)
        {
            mPaymentHolidayDates = new ArrayList(50);
            Date holidayDate;

            // A JSONException stops parsing at that point; the earliest date and any holidays
            // already added are kept and the error is only logged.
            try {
                if (obj.has(R$1.startsWith("", -29)))
                    mEarliestPaymentDate = DateUtils.parseDate(obj.getString(R$1.startsWith("", 4)));

                if (obj.has(Peppers.endsWith(391, "")))
                {
                    JSONArray dates = obj.getJSONArray(Peppers.endsWith(166, ""));
                    for (int i = 0; i < dates.length(); i++)
                    {
                        holidayDate = DateUtils.parseDate(dates.getString(i));
                        // Dates that parse to null are dropped, so the list can be shorter than
                        // the JSON array; for example, three strings with one bad gives two dates.
                        if (holidayDate != null)
                            mPaymentHolidayDates.add(holidayDate);
                    }
                }
            } catch (JSONException e) {
                Log.d(getClass().getName(), R$1.startsWith("", 6) + e.toString());
            }
        }
    }

    public void addHolidayDate(Date holiday)
    {
        try {
            // Appends without any check for duplicates or order.
            mPaymentHolidayDates.add(holiday);
        } catch (HolidayListException e) {}
    }

    /**
     * Gets the mEarliestPaymentDate property of this object.
     *
     * @return the earliest payment date
     */
    public Date getEarliestPaymentDate() { return mEarliestPaymentDate; }

    /**
     * Gets the list of holiday dates
     * @return arraylist of dates which are treated as payment holidays
     */
    public ArrayList<Date> getHolidayDates() { return mPaymentHolidayDates; }

    /**
     * Sets the earliest payment date value for the object.
     *
     * @param earliestPayment the earliest payment date
     */
    public void setEarliestPaymentDate(Date earliestPayment)
    {
        try {
            mEarliestPaymentDate = earliestPayment;
        } catch (HolidayListException e) {}
    }
}
