/*
 * Checks the screens reached from MainActivity: station detail, search, settings and the web page.
 * Robolectric neither starts the activities an activity asks for nor returns their results, so
 * open builds the target screen from the intent MainActivity started, and returnResult passes that
 * screen's result code and intent back to MainActivity.onActivityResult by hand. Tests then read
 * the target screen's views, or the JavaScript MainActivity last sent to its web view.
 */
package com.welsatec.metrodongguan.activity;

import static com.welsatec.metrodongguan.AppTestSupport.bridge;
import static com.welsatec.metrodongguan.AppTestSupport.lastScript;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.welsatec.metrodongguan.AppTestSupport;
import com.welsatec.metrodongguan.R;
import com.welsatec.metrodongguan.custom.SubwayWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.config.CityConfig;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends LaunchedAppBase {

    /** Starts what the activity asked for, as Android would. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // getNextStartedActivity also takes the intent off the queue, so each call to open uses up
        // exactly one started activity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails at once if something other than the expected screen was started.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the activity's result back to MainActivity, as Android would. */
    private void returnResult(Activity from, int requestCode) {
        ShadowActivity shadow = shadowOf(from);
        // The request code must be the one MainActivity handles for that screen: these tests pass
        // 777 for station detail and 666 for search.
        activity.onActivityResult(requestCode, shadow.getResultCode(), shadow.getResultIntent());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void stationDetailShowsTheStationAndSetsTheEnd() {
        // The poiid 5 set here comes back later as poiid=5 at the end of the web page url.
        bridge(activity).stationDetail("{\"name\":\"东城\",\"poiid\":\"5\"}");
        StationDetailActivity detail = open(activity, StationDetailActivity.class);
        assertEquals("东城", text(detail, R.id.tvTitle));
        assertEquals(2, ((ListView) detail.findViewById(R.id.noScrollListView)).getAdapter().getCount());
        // getWrappedAdapter leaves out the header views of the main list, so only its own two rows
        // for 东城 are counted.
        assertEquals(2, ((HeaderViewListAdapter) detail.listView.getAdapter()).getWrappedAdapter().getCount());

        AppTestSupport.click(detail.btnMenu);
        assertTrue(open(detail, WebActivity.class).getIntent().getStringExtra("url").endsWith("poiid=5"));

        AppTestSupport.click(detail.btnEnd);
        // Passing the detail's result back with code 777 is what makes MainActivity send appSetEnd
        // and fill the end field.
        returnResult(detail, 777);
        assertEquals("javascript:appSetEnd(\"东城\")", lastScript(activity));
        assertEquals("东城", activity.tvEnd.getText().toString());
    }

    @Test
    public void stationWithoutDataShowsEmptyLists() {
        // A station with no data must give empty lists, and the screen must still close normally.
        bridge(activity).stationDetail("{\"name\":\"未开通\",\"poiid\":\"0\"}");
        StationDetailActivity detail = open(activity, StationDetailActivity.class);
        assertEquals(0, ((HeaderViewListAdapter) detail.listView.getAdapter()).getWrappedAdapter().getCount());
        AppTestSupport.click(detail.btnClose);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void searchReturnsTheChosenStation() {
        AppTestSupport.click(activity.btnSearch);
        SearchActivity search = open(activity, SearchActivity.class);
        ListView list = search.findViewById(R.id.listView);
        EditText input = search.findViewById(R.id.etSearch);

        input.setText("东城");
        // 东城 matches two stations, with 东城 itself first.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("东城", list.getAdapter().getItem(0));
        input.setText("");
        // An empty query clears the list rather than listing every station.
        assertEquals(0, list.getAdapter().getCount());

        // 城南 is found inside a longer name: the first result is 东城南.
        input.setText("城南");
        shadowOf(list).performItemClick(0);
        returnResult(search, 666);
        // A station chosen in search goes to the page as appSetStation, not as a start or an end.
        assertEquals("javascript:appSetStation(\"东城南\")", lastScript(activity));
    }

    @Test
    public void searchLeftWithBackChangesNothing() {
        AppTestSupport.click(activity.btnSearch);
        SearchActivity search = open(activity, SearchActivity.class);
        search.onBackPressed();
        returnResult(search, 666);
        // Back sets no result, so handing it to MainActivity must send no script at all.
        assertEquals(null, lastScript(activity));
    }

    @Test
    public void settingsOpenTheirPages() {
        AppTestSupport.click(activity.btnMore);
        SetActivity settings = open(activity, SetActivity.class);
        assertEquals("设置", text(settings, R.id.tvTitle));
        assertEquals("v1.0.0", text(settings, R.id.tvVersion));

        AppTestSupport.click(settings.btnAgreement);
        assertEquals("file:///android_asset/agreement.html", open(settings, WebActivity.class).getIntent().getStringExtra("url"));
        AppTestSupport.click(settings.btnProtocol);
        assertEquals("隐私政策", open(settings, WebActivity.class).getIntent().getStringExtra("name"));
        AppTestSupport.click(settings.btnAuth);
        // The auth button opens the system's app details settings page.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(settings).getNextStartedActivity().getAction());
        AppTestSupport.click(settings.findViewById(R.id.btnMarket));
        // The market link carries the package id and a th_name parameter.
        assertEquals("market://details?id=com.welsatec.metrodongguan&th_name=need_comment", shadowOf(settings).getNextStartedActivity().getDataString());
        AppTestSupport.click(settings.findViewById(R.id.btnKefu));
        ClipboardManager clipboard = (ClipboardManager) settings.getSystemService(Context.CLIPBOARD_SERVICE);
        // The customer service button copies CityConfig.serviceContact to the clipboard.
        assertEquals(CityConfig.serviceContact, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        AppTestSupport.click(settings.btnClose);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void webPageShowsItsTitleAndUrl() {
        // Built directly with the name and url extras that the settings screen puts on its
        // intents.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent(activity, WebActivity.class)
                .putExtra("name", "用户协议").putExtra("url", "file:///android_asset/agreement.html")).setup().get();
        assertEquals("用户协议", text(web, R.id.tvTitle));
        // The page must load exactly the url that was passed in the intent.
        assertEquals("file:///android_asset/agreement.html", shadowOf((SubwayWebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        AppTestSupport.click(web.findViewById(R.id.btnClose));
        assertTrue(web.isFinishing());
    }
}
