package org.velravia.mobilebanking;

import android.app.Activity;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The location module's service: searches branches and ATMs and finds the device position.
 */
@Singleton
public class LocationService {

    private LocationManager locationManager;
    private LocationListener pendingListener;

    /**
     * Searches the locations that match the query; the outcome goes to the listener.
     *
     * @param query          the type, address or GPS coordinates to search around
     * @param category       a search category, or null for all
     * @param listener       receives the locations found or the error
     * @param loadingMessage shown while the search runs
     */
    public void locationSearch(BranchLocation query, String category, LocationSearchListener listener, String loadingMessage) {
        LocationListParser parser = InjectorHolder.getInstanceOrNull(LocationListParser.class);
        if (parser != null) {
            parser.clearData();
            parser.setLoadingMessage(loadingMessage);
            parser.setListener(listener);
            JSONArray params = new JSONArray();
            params.put(query.toJSON());
            if (category != null) {
                params.put(category);
            }
            parser.dispatchWithParams(params);
        }
    }

    /**
     * Looks up the device position once, from the best enabled provider. The callback gets it as
     * the GPS coordinates of a location, or an error when no provider is enabled or allowed.
     */
    public void locationGetGpsCordinate(Activity activity, final LocationCallback callback, String loadingMessage) {
        locationCancelPendingRequests();
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        String provider = locationManager != null ? locationManager.getBestProvider(new Criteria(), true) : null;
        if (provider == null) {
            callback.handleGetGPSException(noPositionError(activity));
            return;
        }
        pendingListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                locationCancelPendingRequests();
                callback.handleGetGPSSuccess(toBranchLocation(location, callback.getInputSearchType()));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            locationManager.requestSingleUpdate(provider, pendingListener, Looper.getMainLooper());
        } catch (SecurityException e) {
            pendingListener = null;
            callback.handleGetGPSException(noPositionError(activity));
        }
    }

    /**
     * Stops a position lookup that has not answered yet; its callback is not called any more.
     */
    public void locationCancelPendingRequests() {
        if (locationManager != null && pendingListener != null) {
            locationManager.removeUpdates(pendingListener);
        }
        pendingListener = null;
    }

    private static BranchLocation toBranchLocation(Location location, String searchType) {
        BranchLocation result = new BranchLocation();
        JSONObject gps = new JSONObject();
        try {
            gps.put("latitude", location.getLatitude());
            gps.put("longitude", location.getLongitude());
        } catch (JSONException e) {
        }
        result.setGps(new GpsCoordinates(gps));
        result.setType(searchType);
        return result;
    }

    private static ProfileData noPositionError(Context context) {
        ProfileData error = new ProfileData();
        error.setDisplayText(context.getString(R.string.location_errNoCurrentLocation));
        return error;
    }
}
