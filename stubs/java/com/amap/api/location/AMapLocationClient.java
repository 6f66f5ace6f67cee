/*
 * Plain stand-in for the AMap location SDK (a device and AMap's servers are needed, neither is
 * here): it works on Android's own LocationManager and Geocoder. Only the members this app calls.
 */
package com.amap.api.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.maps.MapsInitializer;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private final LocationManager locationManager;
    private final Geocoder geocoder;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private final LocationListener updates = this::report;

    /** As in AMap's SDK, no client is made before the privacy consent calls (MapsInitializer). */
    public AMapLocationClient(Context context) throws Exception {
        if (!MapsInitializer.isPrivacyAgreed()) {
            throw new Exception("the privacy consent (MapsInitializer.updatePrivacyShow/Agree) comes first");
        }
        this.geocoder = new Geocoder(context, Locale.CHINA);
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Reports the last known position at once, then every interval until stopLocation. */
    @SuppressLint("MissingPermission")
    public void startLocation() {
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.getInterval(), 0, updates, Looper.getMainLooper());
        Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) {
            report(last);
        }
    }

    public void stopLocation() {
        locationManager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report(Location location) {
        if (listener == null) {
            return;
        }
        String city = "";
        try {
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                city = addresses.get(0).getLocality();
            }
        } catch (IOException e) {
            // No address: the city stays empty, as AMap reports it without one.
        }
        // Coordinates come straight from the GPS provider as WGS-84, unlike AMap, which reports
        // GCJ-02 within China.
        listener.onLocationChanged(new AMapLocation(location.getLongitude(), location.getLatitude(), city));
    }
}
