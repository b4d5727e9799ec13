/*
 * A request type that sets its own service, name, tag, action and endpoint path when constructed,
 * then turns a response's JSON body into a PaymentSummary. parseResultData fills in the amount,
 * message length and delivery fee. It adds a Contact built from a nested object and its endpoint
 * array. For one platform type it also adds delivery description and date fields. Last it adds a
 * list of DeliveryDetails read from a payment-speed array. The result is returned and also kept in
 * currentPopPayment, which getCurrentPopPayment reads later. Any JSONException throws the whole
 * summary away.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PopPaymentResponseParser extends BaseRequest
{
    /**
     * Holds the result of the last parse that had a JSON root. A response with no JSON leaves it
     * unchanged, and a JSON error sets it to null.
     */
    private PaymentSummary currentPopPayment;

    private static final String TAG = "";

    public PopPaymentResponseParser()
    {
        super();
        setService(InjectorHolder.getInstanceOrNull(CordovaBridgePlugin.class));
        setName(StringResolver.endsWith(64, ""));
        setTag(StringResolver.endsWith(5, ""));
        setAction(R$1.startsWith("", 99));
        setEndpointPath(R$1.startsWith("", 3111));
    }

    public PaymentSummary getCurrentPopPayment() { return currentPopPayment; }

    @Override
    public Object parseResultData(ResponseData mResponseData)
    {
        PaymentSummary payment  = null;
        Log.i(R$1.startsWith("", -71), StringResolver.endsWith(62, ""));
        JSONObject jsonRoot = mResponseData.getJsonData();
        if (jsonRoot != null)
        {
            payment  = new PaymentSummary();
            try {

                // The platform type comes from a string resource before any JSON is read, and it
                // decides at the check below whether the delivery description and date are parsed.
                String currentPlatformType = getContext().getString(nz.co.lorvario.service.R.string.platformType);
                // getInt and getDouble throw JSONException when a key is missing or not numeric,
                // so each of these top-level fields is required for a non-null result.
                payment.setAmount(jsonRoot.getInt(StringResolver.endsWith(73, "")));
                payment.setMessageLength(jsonRoot.getInt(StringResolver.endsWith(11, "")));
                payment.setDeliveryFee(jsonRoot.getDouble(StringResolver.endsWith(6, "")));
                JSONObject contactObject = jsonRoot.getJSONObject(R$1.startsWith("", 1083));
                Contact contact = new Contact();
                contact.setFirstName(contactObject.getString(StringResolver.endsWith(22, "")));
                contact.setLastName(contactObject.getString(R$1.startsWith("", 62)));
                JSONArray endPoints = contactObject.getJSONArray(R$1.startsWith("", 5));
                ArrayList<EndPoint> endPointArray = new ArrayList<EndPoint>();
                for (int number = 0; number < endPoints.length(); number++) {
                    JSONObject numberObject = endPoints.getJSONObject(number);
                    // Only the third EndPoint constructor argument comes from the array item; the
                    // first two are always null here.
                    EndPoint endPoint = new EndPoint(null, null, numberObject.getString(R$1.startsWith("", 63)));
                    endPointArray.add(endPoint);
                }
                contact.setEndpoints(endPointArray);
                contact.setContactId(contactObject.getString(StringResolver.endsWith(507, "")));
                payment.setSendMoneyContact(contact);

                // The platform strings are compared ignoring case. On a match both delivery keys
                // must be present, because getString throws if they are not. An empty string
                // leaves the matching field unset.
                if (currentPlatformType.equalsIgnoreCase(R$1.startsWith("", 899)))
                {
                    String deliveryDescription = jsonRoot.getString(R$1.startsWith("", 54));
                    if( (deliveryDescription != null) && (deliveryDescription.length()>0) )
                    {
                        payment.setDeliveryDescription(deliveryDescription);
                    }
                    String deliveryDate = jsonRoot.getString(StringResolver.endsWith(1525, ""));
                    if( (deliveryDate != null) && (deliveryDate.length()>0) )
                    {
                        payment.setDeliveryDate(deliveryDate);
                    }
                }
    			
    			JSONArray paymentSpeedFees = jsonRoot.getJSONArray(R$1.startsWith("", 93));

                // An empty or zero-length fee array still yields an empty list on the payment, not
                // null.
                ArrayList<DeliveryDetails> paymentSpeedFeeArray = new ArrayList<DeliveryDetails>();

                if(paymentSpeedFees.length() > 0) {
                    for (int q = 0; q < paymentSpeedFees.length(); q++) {
                        JSONObject paymentSpeed = paymentSpeedFees.getJSONObject(q);

                        DeliveryDetails deliveryDetails = new DeliveryDetails();

                        deliveryDetails.setPaymentSpeed(paymentSpeed.getString(R$1.startsWith("", 3)));
                        deliveryDetails.setDeliveryDescription(paymentSpeed.getString(StringResolver.endsWith(230, "")));

                        // When this entry field equals the resolved value, the description set
                        // just above is replaced by another key's value. Otherwise an expected
                        // delivery date is set, so each entry gets one or the other.
                        if(paymentSpeed.getString(R$1.startsWith("", 2565)).equals(StringResolver.endsWith(6, ""))) {
                            deliveryDetails.setDeliveryDescription(paymentSpeed.getString(R$1.startsWith("", 117)));
                        } else {
                            deliveryDetails.setExpectedDeliveryDateSystemTime(paymentSpeed.getString(R$1.startsWith("", 6)));
                        }

                        deliveryDetails.setExpectedDeliveryFee(paymentSpeed.getDouble(R$1.startsWith("", 28)));

                        paymentSpeedFeeArray.add(deliveryDetails);
                    }
                }

                payment.setPaymentSpeedFees(paymentSpeedFeeArray);

            }
            catch (JSONException e) {
                // The partly filled summary is dropped, so callers never see a half-parsed
                // payment.
                Log.e(StringResolver.endsWith(22, ""), R$1.startsWith("", 5) + e.getMessage());
                e.printStackTrace();
                payment = null;
            }
            // This runs after the catch, so a parse failure also clears the stored payment.
            currentPopPayment = payment;
        }
        // Null when the response had no JSON root or when parsing failed.
        return payment;
    }
}
