/*
 * Holds a latitude and longitude that are read once from a JSON object when the object is built;
 * nothing in the class changes them afterwards.
 */
package org.velravia.mobilebanking;

import org.json.JSONObject;

/**
 * The latitude and longitude of a location.
 */
public class GpsCoordinates implements DeliveryInfoContract {
    private static final String LATITUDE_KEY = "latitude";
    private static final String LONGITUDE_KEY = "longitude";

    private double latitude;
    private double longitude;

    public GpsCoordinates(JSONObject gps) {
        // A null object leaves both fields at 0.0. A missing or non-numeric key also gives 0.0.
        if (gps != null) {
            this.latitude = gps.optDouble(LATITUDE_KEY, 0.0);
            this.longitude = gps.optDouble(LONGITUDE_KEY, 0.0);
        }
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
}
