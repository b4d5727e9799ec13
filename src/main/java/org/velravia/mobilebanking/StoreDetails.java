/*
 * Serializable store record filled from a JSON object. The JSON constructor reads every field with
 * getString and parses the numeric ones itself, while the no-argument constructor leaves fields at
 * null or 0.0.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreDetails implements DeliveryInfoContract, Serializable {
	public Integer storeNumber;
	public String storeName, hoursOfOperation, address1, address2, city, state, postCode, neighborhood, phone, baseURL;
	public Integer offerID; 
	public double distance, latitude, longitude;
	
	public StoreDetails(){};
	
	public StoreDetails(JSONObject sd) throws JSONException {
		// getString throws JSONException for a missing key and also accepts JSON numbers as text,
		// so both 12 and "12" parse; text such as "12a" makes parseInt throw
		// NumberFormatException.
		offerID = Integer.parseInt(sd.getString(StringDecoder.endsWith(3, "")));
		storeNumber = Integer.parseInt(sd.getString(StringDecoder.endsWith(455, "")));
		storeName = sd.getString(R$1.startsWith("", 385));
		phone = sd.getString(R$1.startsWith("", 897));
		hoursOfOperation = sd.getString(R$1.startsWith("", 1365));
		city = sd.getString(StringDecoder.endsWith(243, ""));
		state = sd.getString(R$1.startsWith("", 4));
		postCode = sd.getString(StringDecoder.endsWith(3, ""));		
		address1 = sd.getString(StringDecoder.endsWith(27, ""));
		address2 = sd.getString(R$1.startsWith("", 20));
		neighborhood = sd.getString(StringDecoder.endsWith(2491, ""));
		// Double.parseDouble takes text such as "1.5" or "-36.8"; a non-numeric value throws
		// NumberFormatException and the remaining fields are never read.
		distance = Double.parseDouble(sd.getString(StringDecoder.endsWith(72, "")));
		latitude = Double.parseDouble(sd.getString(R$1.startsWith("", 100)));
		longitude = Double.parseDouble(sd.getString(StringDecoder.endsWith(4, "")));
		baseURL = sd.getString(R$1.startsWith("", 61));
	}
}
