/*
 * Runs a location action at once when fine location is already granted, or else asks for both
 * location permissions. The request code records which action to run once the answer arrives, and
 * handleResult maps that answer back to startLocation or addGeoFence.
 */
package com.welsatec.metrodongguan.activity;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.util.ToastUtils;

/**
 * Asks for the location permission through the system, then goes on with what needed it.
 */
class PermissionHelper {
    /**
     * The two codes must differ, since handleResult picks the follow-up from the code alone.
     */
    static final int REQUEST_LOCATION = 100;
    static final int REQUEST_GEO_FENCE = 101;
    /**
     * Fine and coarse are asked for together, but only fine is checked, both in granted and, as
     * the first entry, in grantResults[0].
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /** The nearest station: startLocation once the permission is granted. */
    static void requestLocation(MainActivity activity) {
        if (granted(activity)) {
            activity.startLocation();
        } else {
            ActivityCompat.requestPermissions(activity, LOCATION, REQUEST_LOCATION);
        }
    }

    /** The arrival reminder: addGeoFence once the permission is granted. */
    static void checkLocation(MainActivity activity) {
        if (granted(activity)) {
            activity.addGeoFence();
        } else {
            ActivityCompat.requestPermissions(activity, LOCATION, REQUEST_GEO_FENCE);
        }
    }

    static void handleResult(MainActivity activity, int requestCode, int[] grantResults) {
        // Results for any other request code are ignored, so every permission result can be passed
        // here.
        if (requestCode != REQUEST_LOCATION && requestCode != REQUEST_GEO_FENCE) {
            return;
        }
        // An empty result array, as when the request is cancelled, counts as refused.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showFailure(activity, "未获得定位权限，请在设置中开启");
        } else if (requestCode == REQUEST_LOCATION) {
            activity.startLocation();
        } else {
            activity.addGeoFence();
        }
    }

    private static boolean granted(MainActivity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
