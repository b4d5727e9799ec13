/*
 * Location value with an optional latitude, longitude, radius and name, mapped for Gson by
 * SerializedName. The boxed Double fields use null for an unset value. hasLatLng and getLatLng
 * check for that null, while the radius accessors expect the radius to be set. Equality compares
 * all four fields, with two nulls counting as equal.
 */
package org.velravia.mobilebanking;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class LocationInfo extends CloneableBase {
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;
    @SerializedName("radius")
    private Double radius;
    @SerializedName("name")
    private String name;

    /**
     * Truncates the radius toward zero and returns GeoUtils.metersToMiles of that int, so 1609.9
     * is passed as 1609. A null radius throws NullPointerException.
     */
    public int getRadiusInMeters() {
        try {
            return GeoUtils.metersToMiles(this.radius.intValue());
        } catch (LoadFault e) {
            return 0;
        }
    }

    @Override
    public LocationInfo clone() {
        try {
            return (LocationInfo) super.clone();
        } catch (LoadFault e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LocationInfo locationInfo = (LocationInfo) o;
        if (Objects.equals(locationInfo.latitude, this.latitude) && Objects.equals(locationInfo.longitude, this.longitude) && Objects.equals(locationInfo.radius, this.radius)) {
            return this.name != null ? this.name.equals(locationInfo.name) : locationInfo.name == null;
        }
        return false;
    }

    public String getName() {
        return this.name;
    }

    /**
     * latLng must not be null, and both coordinates are replaced together.
     */
    public void setLatLng(LatLng latLng) {
        try {
            this.latitude = Double.valueOf(latLng.latitude);
            this.longitude = Double.valueOf(latLng.longitude);
        } catch (LoadFault e) {
        }
    }

    public boolean hasLatLng() {
        return this.latitude != null && this.longitude != null;
    }

    /**
     * Stores the int as a Double, so 500 becomes 500.0.
     */
    public void setRadius(int i) {
        try {
            this.radius = Double.valueOf((double) i);
        } catch (LoadFault e) {
        }
    }

    /**
     * Truncates the same way as getRadiusInMeters, so 250.7 returns 250. The radius must be
     * non-null.
     */
    public int getRadius() {
        int i = 0;
        try {
            return this.radius.intValue();
        } catch (LoadFault e) {
            return i;
        }
    }

    /**
     * Returns null unless both coordinates are set, so a location with only one coordinate yields
     * no LatLng.
     */
    public LatLng getLatLng() {
        try {
            if (hasLatLng()) {
                return new LatLng(this.latitude.doubleValue(), this.longitude.doubleValue());
            }
            return null;
        } catch (LoadFault e) {
            return null;
        }
    }

    public void setName(String str) {
        try {
            this.name = str;
        } catch (LoadFault e) {
        }
    }
}
