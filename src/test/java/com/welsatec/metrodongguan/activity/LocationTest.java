/*
 * Robolectric tests of MainActivity's location features in a launched app. They cover the
 * nearest-station query to the page, the city check, the spoken arrival reminder and its switch,
 * closing a route while the reminder is on, a reminder that cannot start, and refused or
 * pre-explained permission. Each test feeds positions through the shadow LocationManager and
 * Geocoder, then checks toasts, evaluated scripts, spoken text and view states.
 */
package com.welsatec.metrodongguan.activity;

import static com.welsatec.metrodongguan.AppTestSupport.bridge;
import static com.welsatec.metrodongguan.AppTestSupport.lastScript;
import static com.welsatec.metrodongguan.AppTestSupport.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.location.AMapLocationClient;
import com.welsatec.metrodongguan.AppTestSupport;
import com.welsatec.metrodongguan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LocationTest extends LaunchedAppBase {

    /**
     * Without this grant the location button requests the permissions instead, as
     * refusedPermissionStartsNothing shows.
     */
    private void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The device reports this position, which Geocoder places in this city. */
    private void moveTo(double lng, double lat, String city) {
        Address address = new Address(Locale.CHINA);
        address.setLocality(city);
        // Reads the activity's private locationClient, and that client's geocoder, by field name,
        // so renaming either field breaks these tests.
        AMapLocationClient client = ReflectionHelpers.getField(activity, "locationClient");
        Geocoder geocoder = ReflectionHelpers.getField(client, "geocoder");
        // From here on, every reverse lookup answers with this one address, so the city check sees
        // the given locality.
        shadowOf(geocoder).setFromLocation(Collections.singletonList(address));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLongitude(lng);
        location.setLatitude(lat);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // Location callbacks are delivered through the main looper and run only once it is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String spoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    @Test
    public void nearestStationAsksThePage() {
        grant();
        click(R.id.btnLocation);
        moveTo(113.7601, 23.0151, "东莞市");
        // The page receives the longitude first, then the latitude, joined by a comma.
        assertEquals("javascript:appNearStation('113.7601,23.0151')", lastScript(activity));

        // Answers the page's script with "false", which the activity treats as no station nearby:
        // it shows a toast and the latest dialog is dismissed.
        shadowOf(activity.webView).getLastEvaluatedJavascriptCallback().onReceiveValue("false");
        assertEquals("您附近没有站点", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anotherCityIsNotSearched() {
        grant();
        click(R.id.btnLocation);
        moveTo(113.26, 23.13, "广州市");
        // A locality other than 东莞市 stops the flow before any script reaches the page.
        assertEquals("您当前不在东莞市", ShadowToast.getTextOfLatestToast());
        assertNull(lastScript(activity));
    }

    @Test
    public void arrivalReminderSpeaksAtTheEndStation() {
        grant();
        // Hands the activity a route result through the page's JavaScript bridge.
        bridge(activity).routeComplete(MainActivityTest.ROUTE);
        click(R.id.layoutTip);
        assertTrue(activity.routeView.remindSwitch.isSelected());
        assertTrue(activity.routeView.remindIcon.isSelected());
        assertEquals("已开启语音下车提醒", activity.routeView.remindButton.getText().toString());
        assertEquals("已开启语音下车提醒", spoken());

        // A position the test expects to trigger the spoken arrival message for the route's end
        // station, 南城.
        moveTo(113.745, 23.02, "东莞市");
        assertEquals("即将到达终点站南城,请您收拾好行李物品准备下车", spoken());

        // A second tap turns the reminder off and restores the button's text.
        click(R.id.layoutTip);
        assertFalse(activity.routeView.remindSwitch.isSelected());
        assertEquals("开启到站提醒", activity.routeView.remindButton.getText().toString());
    }

    @Test
    public void closingTheRouteWithTheReminderOnAsksFirst() {
        grant();
        bridge(activity).routeComplete(MainActivityTest.ROUTE);
        click(R.id.layoutTip);
        // With the reminder on, close first asks in a dialog, so the route panel stays shown until
        // the positive button confirms.
        click(R.id.btnClose);
        assertTrue(activity.routeView.isShown());
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(activity.routeView.remindSwitch.isSelected());
        assertFalse(activity.routeView.isShown());
    }

    @Test
    public void aFenceThatCannotBeMadeSaysSo() {
        grant();
        // With GPS turned off the reminder cannot start: a failure toast appears and the switch
        // stays off.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        bridge(activity).routeComplete(MainActivityTest.ROUTE);
        click(R.id.layoutTip);
        assertEquals("开启失败,请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.routeView.remindSwitch.isSelected());
    }

    @Test
    public void refusedPermissionStartsNothing() {
        click(R.id.btnLocation);
        assertEquals(PermissionHelper.REQUEST_LOCATION, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Delivers the denial directly, as the system would after the request above.
        activity.onRequestPermissionsResult(PermissionHelper.REQUEST_LOCATION,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("未获得定位权限，请在设置中开启", ShadowToast.getTextOfLatestToast());
        // No registered listener means positioning never started.
        assertTrue(shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void huaweiExplainsFirstAndRefusingDoesNothing() {
        // On this brand an explanation dialog comes before the system request, and its negative
        // button ends the flow without asking for permission.
        ShadowBuild.setBrand("HUAWEI");
        click(R.id.btnLocation);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }
}
