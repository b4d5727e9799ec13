package org.velravia.mobilebanking;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.util.List;

/**
 * Asynchronously convert a latitude/longitude to a human readable address
 */
public class ReverseGeocodeTask extends AsyncTask {
    private static final String LOG_TAG = ReverseGeocodeTask.class.getSimpleName();
    private final Geocoder geocoder = new Geocoder(InjectorHolder.getRequiredInstance(Context.class));

    /**
     * Get a human readable address for the provided latitude/longitude
     * Compose a human readable address and use it as the contents of a Success result
     * on error (java.io.IOException) or no results are found return Failure instances
     */

    public ValueHolder geocode(LatLng... point) {
        try {

            double latitude = point[0].latitude;
            double longitude = point[0].longitude;

            final List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);

            if (addresses != null && addresses.size() > 0)
                return new ValueHolder(new Result.Success<>(GeoUtils.formatAddress(addresses.get(0))));
            else return new ValueHolder(new Result.Failure<>(new ServiceException4()));

        } catch (IOException e) {
            Log.d(LOG_TAG, Strings.endsWith(4, ""), e);
            return new ValueHolder(new Result.Failure<>(e));
        }

    }

    @Override
    public Object doInBackground(Object[] params) {
        return geocode((LatLng[]) params);
    }

    @Override
    public void onPostExecute(Object r) {
        postResult((ValueHolder) r);
    }

    public void postResult(ValueHolder result) {
        if (InjectorHolder.getRequiredInstance(Bus.class) != null) {
            InjectorHolder.getRequiredInstance(Bus.class).post(result);
        }
    }

}
