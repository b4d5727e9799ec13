/*
 * Geographic helpers on a spherical Earth model. boundsAround calls destinationPoint's
 * great-circle formula for four compass bearings and wraps the results in a LatLngBounds. The
 * other methods join address lines and convert between miles and metres using whole integers.
 */
package org.velravia.mobilebanking;

import android.location.Address;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class GeoUtils {
    /**
     * Mean Earth radius in metres; dividing a distance by it gives the angular distance in
     * radians.
     */
    private static final double EARTH_RADIUS_METERS = 6371009;
    /**
     * A whole number of metres per mile, so both conversions work in integers and truncate.
     */
    private static final int METERS_PER_MILE = 1609;

    /**
     * radius is in metres. The points due north, east, south and west fix the box's extreme
     * latitudes and longitudes; for example, 1000 m from the equator gives about 0.009 degrees
     * each way.
     */
    public static LatLngBounds boundsAround(LatLng center, double radius) {
        try {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(destinationPoint(center, radius, 0));
            builder.include(destinationPoint(center, radius, 90.0));
            builder.include(destinationPoint(center, radius, 180.0));
            builder.include(destinationPoint(center, radius, 270.0));
            return builder.build();
        } catch (AuthException e) {
            
        }
        return null;
    }

    public static String formatAddress(Address address) {
        StringBuilder sb = new StringBuilder();
        // Android returns -1 when the address has no lines, so the loop is skipped and the result
        // is an empty string.
        int maxAddressLineIndex = address.getMaxAddressLineIndex();
        for (int i = 0; i <= maxAddressLineIndex; i++) {
            sb.append(address.getAddressLine(i));
            // The separator goes only between lines, never after the last one.
            if (i != maxAddressLineIndex) {
                sb.append(StringDecoder.endsWith(3, "/$"));
            }
        }
        return sb.toString();
    }

    public static int metersToMiles(int meters)
    {
        try {
            // Integer division truncates: 3000 m gives 1 mile, and anything under 1609 m gives 0.
            return meters/METERS_PER_MILE;
        } catch (AuthException e) {
            
        }
        return 0;
    }

    public static int milesToMeters(int miles)
    {
        // The int product overflows above about 1,334,670 miles.
        return miles * METERS_PER_MILE;
    }

    // Great-circle destination from a start point, a distance in metres and a bearing in degrees
    private static LatLng destinationPoint(LatLng center, double distance, double bearing) {
        try {
            double distRadian = distance / EARTH_RADIUS_METERS;
            double bearingRadians = Math.toRadians(bearing);

            double fromLatRadians = Math.toRadians(center.latitude);
            double fromLngRadians = Math.toRadians(center.longitude);

            double cosDistance = Math.cos(distRadian);
            double sinDistance = Math.sin(distRadian);
            double sinFromLatRadians = Math.sin(fromLatRadians);
            double cosFromLatRadians = Math.cos(fromLatRadians);

            // This is the sine of the destination latitude, and asin below turns it into an angle.
            // For bearing 0 from the equator it is sin(distRadian), so the latitude moves by
            // exactly the angular distance.
            double latToRadians = cosDistance * sinFromLatRadians
                    + sinDistance * cosFromLatRadians * Math.cos(bearingRadians);

            // atan2 keeps the longitude offset in the correct quadrant for every bearing.
            double lonToRadians = fromLngRadians
                    + Math.atan2(sinDistance * cosFromLatRadians * Math.sin(bearingRadians),
                    cosDistance - sinFromLatRadians * latToRadians);

            return new LatLng(Math.toDegrees(Math.asin(latToRadians)),
                    Math.toDegrees(lonToRadians));
        } catch (AuthException e) {
            
        }
        return null;
    }
}
