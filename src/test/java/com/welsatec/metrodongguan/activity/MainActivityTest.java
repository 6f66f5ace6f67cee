/*
 * Drives the already launched main screen through its buttons, picker choices and calls that
 * arrive from the map page through the bridge. Each test then checks the JavaScript the activity
 * last sent to its web view, the text views, route panel, toasts, dialogs and stored preferences.
 * ROUTE is one successful route result that several checks are worked from. One test starts its
 * own loopback HTTP server with a broken response, to show that a failed sync leaves both the
 * stored version and the station rows as they were.
 */
package com.welsatec.metrodongguan.activity;

import static com.welsatec.metrodongguan.AppTestSupport.bridge;
import static com.welsatec.metrodongguan.AppTestSupport.choose;
import static com.welsatec.metrodongguan.AppTestSupport.idleUntil;
import static com.welsatec.metrodongguan.AppTestSupport.lastScript;
import static com.welsatec.metrodongguan.AppTestSupport.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.activeandroid.query.Select;
import com.welsatec.metrodongguan.AppTestSupport;
import com.welsatec.metrodongguan.R;
import com.welsatec.metrodongguan.model.TStation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config.CityConfig;
import app.util.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends LaunchedAppBase {
    /** A route from 东城 to 南城 in the shape the map page reports it. */
    static final String ROUTE = "{\"status\":1,\"data\":{\"epoi\":{\"name\":\"南城\",\"x\":\"113.74\",\"y\":\"23.025\",\"id\":\"16\"},"
            + "\"busList\":[{\"name\":\"2号线\"},{\"name\":\"1号线\"}],\"segList\":[{\"line\":\"2号线\",\"start\":\"东城\",\"end\":\"鸿福路\",\"count\":1},"
            + "{\"line\":\"1号线\",\"start\":\"鸿福路\",\"end\":\"南城\",\"count\":2}],\"time\":\"14\",\"price\":\"3\",\"count\":\"3\","
            + "\"change\":\"1\",\"distance\":\"5.1\",\"taxitime\":\"0\",\"taxicost\":\"0\"}}";

    /**
     * Relies on the launched app having taken the server's newer station data: the stored schedule
     * JSON must hold 23:00, and the end pickers must list the station.
     */
    @Test
    public void newerServerDataReplacesTheStationsAndPickers() {
        // The bundled 虎门站 has its last train at 22:30, the server's newer data at 23:00.
        assertTrue(new Select().from(TStation.class).where("name = ?", "虎门站").<TStation>executeSingle().getSetime().contains("\"last\":\"23:00\""));
        click(R.id.btnEnd);
        // Index 0 in the first picker and then 9 in the second are expected to land on 虎门站; if the
        // server's station order changes, these indexes must change with it.
        choose(0);
        choose(9);
        assertEquals("虎门站", activity.tvEnd.getText().toString());
    }

    @Test
    public void failedSyncKeepsTheStationsAndItsVersionForARetry() throws Exception {
        // A response without the station list fails the import.
        com.sun.net.httpserver.HttpServer bad = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
        // Set by the handler only after the body is written and closed, so the wait below cannot
        // end before the whole response has gone out.
        java.util.concurrent.atomic.AtomicBoolean served = new java.util.concurrent.atomic.AtomicBoolean();
        bad.createContext("/metro/index", exchange -> {
            // The data object carries only total and no station list, so the reply reads as a
            // success but gives the import nothing to load.
            byte[] body = "{\"err\":0,\"data\":{\"total\":0}}".getBytes();
            // The length sent must equal body.length, or the client would wait for more bytes or
            // cut the body short.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            served.set(true);
        });
        bad.start();
        // Points the app at the loopback server on the port the system picked, since the server
        // was bound with port 0.
        CityConfig.serverUrl = "http://" + bad.getAddress().getHostString() + ":" + bad.getAddress().getPort() + "/";
        // The assertions below expect this value of 1 to still be there after the failed import.
        SpUtils.put(activity, "dbVersion", 1);
        // A fresh MainActivity is built so that its start-up runs the sync against the broken
        // server.
        Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(served::get);
        // The response arriving does not mean the app has finished with it, so ten rounds of 50 ms
        // sleeps and main looper drains (about half a second) let any follow-up work run before
        // the checks.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // stop(0) closes the server at once, without waiting for open exchanges.
        bad.stop(0);
        assertEquals(1, (int) SpUtils.get(activity, "dbVersion", 0));
        // Exactly one row: the failed sync neither emptied the station table nor added a second
        // copy.
        assertEquals(1, new Select().from(TStation.class).where("name = ?", "虎门站").execute().size());
    }

    @Test
    public void comingBackFromTheBackgroundShowsTheSplashAdAndReturns() {
        // Pausing, stopping, then restarting takes the activity through a background round trip,
        // after which it is expected to start the splash screen with isFromApplication set.
        controller.pause().stop();
        controller.restart().start().resume();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra("isFromApplication", false));

        // Built with that same intent, the splash is expected to finish on its own and start
        // nothing, so the user is returned to the existing MainActivity.
        SplashADActivity splash = Robolectric.buildActivity(SplashADActivity.class, intent).setup().get();
        idleUntil(splash::isFinishing);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void firstBackPressOnlyWarns() {
        // A true return means the key was consumed, so the first back press only shows the tip and
        // does not finish the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(activity.getString(R.string.exit_tips), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startAndEndComeFromThePickersAndThePage() {
        click(R.id.btnStart);
        choose(0);
        // Index 0 and then 2 in the start pickers is expected to give 下桥, which is sent to the
        // page as appSetStart and also shown in the route panel.
        choose(2);
        assertEquals("javascript:appSetStart(\"下桥\")", lastScript(activity));
        assertEquals("下桥", activity.tvRouteStart.getText().toString());

        // A call from the page side: appSetEnd must update both the end field and the route
        // panel's end field.
        bridge(activity).appSetEnd("东城");
        assertEquals("东城", activity.tvEnd.getText().toString());
        assertEquals("东城", activity.tvRouteEnd.getText().toString());

        click(R.id.btnLine);
        choose(1);
        assertEquals("javascript:appSelectLine(\"1号线\")", lastScript(activity));
    }

    @Test
    public void swapMovesTheEndToTheStart() {
        // Only the start is filled, so the first swap moves 东城 to the end and leaves the start
        // empty.
        activity.tvStart.setText("东城");
        click(R.id.btnChange);
        assertEquals("javascript:appSetEnd(\"东城\")", lastScript(activity));
        assertEquals("", activity.tvStart.getText().toString());

        // A second swap moves it back, which shows the swap also carries an empty value across.
        click(R.id.btnChange);
        assertEquals("javascript:appSetStart(\"东城\")", lastScript(activity));
        assertEquals("东城", activity.tvStart.getText().toString());
        assertEquals("", activity.tvEnd.getText().toString());
    }

    @Test
    public void routeFillsThePanelAndCloses() {
        // startRoute shows a progress dialog, which routeComplete is expected to dismiss.
        bridge(activity).startRoute("{}");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        bridge(activity).routeComplete(ROUTE);
        // The result handling posts to the main looper, so the looper is drained before the panel
        // is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, activity.routeView.getVisibility());
        // Built from ROUTE's busList in order, with ⇀ between names and a single trailing space
        // after the last one.
        assertEquals("2号线 ⇀ 1号线 ", activity.routeView.busText.getText().toString());
        // Worked from ROUTE: time 14, price 3, count 3, change 1 and distance 5.1 give the
        // minutes, fare, stations, transfers and kilometres; note the double space before 5.1.
        assertEquals("约14分钟 • 3元 • 途径3站 • 换乘1次 •  5.1公里", activity.routeView.infoText.getText().toString());
        // ROUTE's taxitime and taxicost are both 0, and with them the taxi line shows only this
        // disclaimer.
        assertEquals("（信息仅供参考，以实际执行为准）", activity.routeView.taxiText.getText().toString());
        // One row for each of ROUTE's two segList entries.
        assertEquals(2, activity.routeView.routeList.getAdapter().getCount());

        click(R.id.btnArrow);
        assertTrue(activity.routeView.handle.isSelected());
        click(R.id.btnClose);
        assertEquals(View.GONE, activity.routeView.getVisibility());
        assertEquals("javascript:appCleanRoute()", lastScript(activity));
    }

    @Test
    public void failedRouteReloadsTheMap() {
        // Counted from the current value, so reloads that happened earlier do not affect the
        // check.
        int reloads = shadowOf(activity.webView).getReloadInvocations();
        bridge(activity).routeComplete("{\"status\":2}");
        // A status of 2, unlike ROUTE's 1, is handled as a failed plan; idleFor moves the looper
        // clock 600 ms ahead, so a reload posted with a shorter delay also runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertEquals(reloads + 1, shadowOf(activity.webView).getReloadInvocations());
        assertEquals("规划失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.routeView.getVisibility());
    }

    @Test
    public void shareCopiesTheLink() {
        click(R.id.btnShare);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Share puts CityConfig.shareUrl on the clipboard as the first item of the primary clip.
        assertEquals(CityConfig.shareUrl, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("下载链接复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerShowsTheServerItemsAndCanBeClosed() {
        assertEquals(View.VISIBLE, activity.banner.getVisibility());
        // Two items are expected from the test server's banner list.
        assertEquals(2, activity.banner.getRealCount());
        // The item on show has a url and no package: a click opens the url.
        androidx.recyclerview.widget.RecyclerView pages = (androidx.recyclerview.widget.RecyclerView) activity.banner.getViewPager2().getChildAt(0);
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, so the view of the
        // current item is looked up through that RecyclerView's layout manager and clicked.
        pages.getLayoutManager().findViewByPosition(activity.banner.getCurrentItem()).performClick();
        // The click is expected to start a view intent whose data is the item's url.
        assertEquals("https://www.example.com/bus", shadowOf(activity).getNextStartedActivity().getDataString());

        click(R.id.btnAdClose);
        // Closing asks for confirmation first, and only the positive button hides both the banner
        // and its close button.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.GONE, activity.banner.getVisibility());
        assertEquals(View.GONE, activity.btnAdClose.getVisibility());
    }
}
