/* Plain stand-in for the AMap SDK: see AMapLocationClient. */
package com.amap.api.fence;

import com.amap.api.location.DPoint;

/** A circular fence around a point. */
public class GeoFence {
    private final String fenceId;
    private final String customId;
    private final DPoint center;
    private final float radius;

    GeoFence(String fenceId, String customId, DPoint center, float radius) {
        this.fenceId = fenceId;
        this.customId = customId;
        this.center = center;
        this.radius = radius;
    }

    public String getFenceId() {
        return fenceId;
    }

    public String getCustomId() {
        return customId;
    }

    /** Whether the position lies within the fence. */
    boolean contains(double latitude, double longitude) {
        float[] distance = new float[1];
        android.location.Location.distanceBetween(latitude, longitude, center.getLatitude(), center.getLongitude(), distance);
        return distance[0] <= radius;
    }
}
