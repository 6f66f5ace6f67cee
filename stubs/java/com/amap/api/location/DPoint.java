/* Plain stand-in for the AMap SDK: see AMapLocationClient. */
package com.amap.api.location;

/**
 * Immutable here, though AMap's DPoint also has setters.
 */
public class DPoint {
    private final double latitude;
    private final double longitude;

    public DPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
