/* Plain stand-in for the AMap SDK: see AMapLocationClient. */
package com.amap.api.location;

/**
 * Unlike AMap's class, this does not extend android.location.Location.
 */
public class AMapLocation {
    private final double longitude;
    private final double latitude;
    private final String city;

    AMapLocation(double longitude, double latitude, String city) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.city = city;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getCity() {
        return city;
    }
}
