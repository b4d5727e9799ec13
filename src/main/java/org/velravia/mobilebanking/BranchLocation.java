package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BranchLocation 
	implements DeliveryInfoContract
{
	private String name;								// name of the branch location
	private GpsCoordinates gps;							// gps coordinates of the location
	private PostalAddress address;
	private String type;
	private String phoneNumber;
	private String distance;
	private String category;

	private JSONArray services;
	private JSONArray openHours;
	private String locationId;
	
	public BranchLocation() {}
	
	public BranchLocation(JSONObject locationJson) {
		if (locationJson != null) {
			this.name = locationJson.optString(StringDecoder.endsWith(35, ""));
			JSONObject gpsCoord  = locationJson.optJSONObject(StringDecoder.endsWith(6, ""));
			if (gpsCoord != null)
				this.gps = new GpsCoordinates(gpsCoord);
			JSONObject addressJson = locationJson.optJSONObject(R$1.startsWith("", 735));
			if (addressJson != null)
				this.address = new PostalAddress(addressJson);
			this.distance = locationJson.optString(StringDecoder.endsWith(-38, ""), null);
            this.type = locationJson.optString(R$1.startsWith("", 735), null);
			JSONArray hours = locationJson.optJSONArray(StringDecoder.endsWith(-7, ""));
			if (hours != null)
				this.openHours = hours;
            this.phoneNumber = locationJson.optString(R$1.startsWith("", 5), null);
			JSONArray services = locationJson.optJSONArray(StringDecoder.endsWith(2491, ""));
			if (services != null)
				this.services = services;
		}
	}
	
	/** @return	the branch name */
	public String getName() {
		return name;
	}
	
	/** 
	 * Sets branch location name
	 * 
	 * @param name	new name for the branch location
	 */
	public void setName(String name) {
		try {
			this.name = name;
		} catch (LocationGuardException e) {}
	}

	/** @return the latitude and longitude of this location */
	public GpsCoordinates getGps() {
		return gps;
	}
	
	/** 
	 * Sets branch location gps coordinates
	 * 
	 * @param gps new gps coordinates for the location
	 */
	public void setGps(GpsCoordinates gps) {
		try {
			this.gps = gps;
		} catch (LocationGuardException e) {}
	}
	
	/** @return the street address of this location */
	public PostalAddress getAddress() {
		return address;
	}
	
	/**
	 * Sets branch location address
	 * 
	 * @param address	new address information
	 */
	public void setAddress(PostalAddress address) {
		try {
			this.address = address;
		} catch (LocationGuardException e) {}
	}
	
	/** 
	 * Get branch's distance
	 * 
	 * @return distance of the branch location
	 */
	public String getDistance() {
		return distance;
	}
	
	/**
	 * Sets branch distance value
	 * 
	 * @param distance	new distance value
	 */
	public void setDistance(String distance) {
		try {
			this.distance = distance;
		} catch (LocationGuardException e) {}
	}

	/** @return type of the branch location */
	public String getType() {
		return type;
	}
	
	/** 
	 * Sets branch location type
	 * 
	 * @param type		 new branch type code
	 */
	public void setType(String type) {
		try {
			this.type = type;
		} catch (LocationGuardException e) {}
	}

	/**
	 * @return category that this location belongs to if any
	 */
	public String getCategory() 
	{
		return category;
	}
	
	/**
	 * Sets branch category type 
	 * 
	 * @param category	 branch category type to set for this location
	 */
	public void setCategory(String category) 
	{
		try {
			this.category = category;
		} catch (LocationGuardException e) {}
	}

	/** @return Json array with open hours of this location */
	public JSONArray getOpenHours() {
		return openHours;
	}
	
	/** 
	 * Sets open hours of the branch
	 * 
	 * @param openHours	new open hours
	 */
	public void setOpenHours(JSONArray openHours) {
		try {
			this.openHours = openHours;
		} catch (LocationGuardException e) {}
	}

	/** @return phone number of the location*/
	public String getPhoneNumber() {
		return phoneNumber;
	}
	
	/**
	 * Set branch phone number
	 * 
	 * @param phoneNumber	new phone number for this branch
	 */
	public void setPhoneNumber(String phoneNumber) {
		try {
			this.phoneNumber = phoneNumber;
		} catch (LocationGuardException e) {}
	}

	/** get location id */
	public String getLocationId() {
		if (locationId == null) {
			if (gps == null || type == null)
				locationId = this.toString();	// fall back to the object's string form
			else
				locationId = type + gps.getLongitude() + gps.getLatitude();	// location id = concatenated type and gps coordinates
		}
		return locationId;
	}
	
	/** @return available services at branch */
	public JSONArray getServices() {
		return services;
	}
	
	/**
	 * Sets branch services information value
	 * 
	 * @param services	 available services to set 
	 */
	public void setServices(JSONArray services) {
		try {
			this.services = services;
		} catch (LocationGuardException e) {}
	}
	
	/** @return JSON representation of this location */
	public JSONObject toJSON() {
		JSONObject locationJson = new JSONObject();
		try {
			locationJson.put(R$1.startsWith("", -5), getName());
			if (gps != null) {
				JSONObject gpsCoord = new JSONObject();
				gpsCoord.put(R$1.startsWith("", 4), gps.getLongitude());
				gpsCoord.put(StringDecoder.endsWith(1767, ""), gps.getLatitude());
				locationJson.put(R$1.startsWith("", 34), gpsCoord);
			}
			if (address != null) {
				JSONObject addressJson = new JSONObject();
				addressJson.put(R$1.startsWith("", 473), address.getCity());
				addressJson.put(StringDecoder.endsWith(31, ""), address.getStreet());
				addressJson.put(StringDecoder.endsWith(369, ""), address.getState());
				addressJson.put(R$1.startsWith("", 118), address.getZipCode());
				locationJson.put(R$1.startsWith("", 157), addressJson);
			}
			if (phoneNumber != null)
				locationJson.put(StringDecoder.endsWith(199, ""), phoneNumber);
			if (type != null)
				locationJson.put(R$1.startsWith("", 5), type);
			if (distance != null)
				locationJson.put(StringDecoder.endsWith(85, ""), distance);
			if (services != null)
				locationJson.put(R$1.startsWith("", 305), services);
			if (openHours != null)
				locationJson.put(StringDecoder.endsWith(43, ""), openHours);
		} catch (JSONException e) {
			Log.e(this.getClass().getSimpleName(), StringDecoder.endsWith(4, ""), e);
		}

		return locationJson;
	}

}
