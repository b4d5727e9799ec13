package org.velravia.mobilebanking;

import android.os.AsyncTask;
import android.os.Build;

import com.google.android.gms.maps.model.LatLng;

public class LocationLookup {

    /**
     * Looks up an address for a geo location.
     *
     * @param latlng The latitude/longitude values.
     */
    public void lookupAddress(LatLng latlng) {

        try {
            final ReverseGeocodeTask task = new ReverseGeocodeTask();

            if (Build.VERSION.SDK_INT >= 11) {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                        latlng);
            } else {
                task.execute(latlng);
            }
        } catch (ResourceException re) {


        }

    }
}
