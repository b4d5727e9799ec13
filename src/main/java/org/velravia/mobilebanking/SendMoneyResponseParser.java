/*
 * Turns a send-money response JSON object into a PaymentSummary with its nested Contact and that
 * contact's list of endpoints. The constructor sets the request's plugin and display texts.
 * parseResultData reads the fields in one pass and returns null when the response has no JSON or
 * any required field is missing or of the wrong type.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import com.google.inject.Inject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendMoneyResponseParser
   extends BaseRequest {
  @Inject
  public SendMoneyResponseParser() {
    setPlugin(InjectorHolder.getInstanceOrNull(CordovaBridgePlugin.class));
    setTitle(StringDecoder.endsWith(-81, ""));
    setDescription(R$1.startsWith("", 0x179));
    setPluginName(StringDecoder.endsWith(19, ""));
    setLabel(R$1.startsWith("", 0x5));
    setHint(StringDecoder.endsWith(58, ""));
    setFooter(R$1.startsWith("", 0x4));
  }

  @Override
  public Object parseResultData(ResponseData data) {
    PaymentSummary payment = null;
    Log.i(StringDecoder.endsWith(3, ""), StringDecoder.endsWith(59, ""));
    JSONObject json = data.getJson();

    // A response without JSON leaves payment null.
    if (json != null) {
      payment = new PaymentSummary();

      try {
        // getInt, getDouble, getString and the nested getters throw JSONException when a key is
        // absent or cannot be converted, so every field read here is required.
        payment.setAmount(json.getInt(R$1.startsWith("", 0x19)));
        payment.setMessageLength(json.getInt(StringDecoder.endsWith(48, "")));
        payment.setDeliveryFee(json.getDouble(R$1.startsWith("", -0x5C)));

        JSONObject jsonSendMoneyContact = json.getJSONObject(StringDecoder.endsWith(27, ""));
        Contact smc = new Contact();
        smc.setFirstName(jsonSendMoneyContact.getString(StringDecoder.endsWith(152, "")));
        smc.setLastName(jsonSendMoneyContact.getString(R$1.startsWith("", 0x39D)));

        JSONArray jsonFundsAddresses = jsonSendMoneyContact.getJSONArray(R$1.startsWith("", 0x7C));
        ArrayList<EndPoint> fundsXferAddresses = new ArrayList<EndPoint>();

        // Each endpoint takes only one string from its array element; its other two constructor
        // arguments are null. An empty array gives an empty list.
        for (int count = 0; count < jsonFundsAddresses.length(); count++)
          fundsXferAddresses.add(new EndPoint(null, null, jsonFundsAddresses.getJSONObject(count).getString(R$1.startsWith("", 0x197))));

        smc.setEndpoints(fundsXferAddresses);
        smc.setContactId(jsonSendMoneyContact.getString(StringDecoder.endsWith(119, "")));
        payment.setSendMoneyContact(smc);

        payment.setPaymentId(json.getString(StringDecoder.endsWith(2079, "")));
        payment.setDeliveryDate(json.getString(StringDecoder.endsWith(165, "")));
        payment.setReceiptNumber(json.getString(R$1.startsWith("", 0x4)));
        payment.setDeliveryDescription(json.getString(R$1.startsWith("", 0x75)));
      }
      catch (JSONException e) {
        Log.e(R$1.startsWith("", 0x36), R$1.startsWith("", 0x691) + e.getMessage());
        e.printStackTrace();
        // Any JSONException discards the partly filled summary, so callers get either a fully read
        // result or null.
        payment = null;
      }
    }

    return payment;
  }
}
