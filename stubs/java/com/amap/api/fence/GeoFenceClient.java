/* Plain stand-in for the AMap SDK: see AMapLocationClient. */
package com.amap.api.fence;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.location.DPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps circular fences and follows the position while any exists; entering one sends the
 * broadcast named by createPendingIntent with extras event (1 = in), fenceid and customId.
 */
public class GeoFenceClient {
    public static final int GEOFENCE_IN = 1;
    private static final int STATUS_IN = 1;
    private static final int ERROR_NO_LOCATION = 12;

    private final Context context;
    private final LocationManager locationManager;
    private final List<GeoFence> fences = new ArrayList<>();
    private final List<GeoFence> inside = new ArrayList<>();
    private final LocationListener updates = this::follow;
    private String action;
    private int activateAction = GEOFENCE_IN;
    private GeoFenceListener listener;
    private int nextId = 1;

    public GeoFenceClient(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void createPendingIntent(String action) {
        this.action = action;
    }

    public void setGeoFenceListener(GeoFenceListener listener) {
        this.listener = listener;
    }

    public void setActivateAction(int activateAction) {
        this.activateAction = activateAction;
    }

    /** A fence of the given radius around the point; the keyword, type and size name no search here. */
    @SuppressLint("MissingPermission")
    public void addGeoFence(String keyword, String poiType, DPoint point, float radius, int size, String customId) {
        // Without a position to follow no fence can work: AMap answers such a request with an error code.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (listener != null) {
                listener.onGeoFenceCreateFinished(Collections.emptyList(), ERROR_NO_LOCATION, customId);
            }
            return;
        }
        if (fences.isEmpty()) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 0, updates, Looper.getMainLooper());
        }
        GeoFence fence = new GeoFence(String.valueOf(nextId++), customId, point, radius);
        fences.add(fence);
        if (listener != null) {
            listener.onGeoFenceCreateFinished(Collections.singletonList(fence), 0, customId);
        }
    }

    public void removeGeoFence() {
        fences.clear();
        inside.clear();
        locationManager.removeUpdates(updates);
    }

    private void follow(Location location) {
        for (GeoFence fence : new ArrayList<>(fences)) {
            boolean in = fence.contains(location.getLatitude(), location.getLongitude());
            if (in && !inside.contains(fence)) {
                inside.add(fence);
                // In this stub only entering is ever broadcast; AMap also reports leaving and
                // staying when GEOFENCE_OUT or GEOFENCE_STAYED is set.
                if ((activateAction & GEOFENCE_IN) != 0 && action != null) {
                    context.sendBroadcast(new Intent(action)
                            .putExtra("event", STATUS_IN)
                            .putExtra("fenceid", fence.getFenceId())
                            .putExtra("customId", fence.getCustomId()));
                }
            } else if (!in) {
                inside.remove(fence);
            }
        }
    }
}
