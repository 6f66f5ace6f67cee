/*
 * Each test starts a fresh MetroServer before it runs and stops it afterwards, then launches
 * SplashADActivity with the launcher intent. The tests follow the consent dialog, the start-up
 * data from the server, and the hand-off to MainActivity. Cases differ by whether consent is
 * already stored and by the server: its default data, data that marks the app as under review with
 * no banners, or no server at all. nextStarted waits until the splash has started something,
 * because the hand-off only happens after background work.
 */
package com.welsatec.metrodongguan.activity;

import static com.welsatec.metrodongguan.AppTestSupport.idleUntil;
import static com.welsatec.metrodongguan.AppTestSupport.latestAlert;
import static com.welsatec.metrodongguan.AppTestSupport.launcherIntent;
import static com.welsatec.metrodongguan.AppTestSupport.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import com.activeandroid.query.Select;
import com.welsatec.metrodongguan.AppTestSupport;
import com.welsatec.metrodongguan.R;
import com.welsatec.metrodongguan.base.MetroApplication;
import com.welsatec.metrodongguan.model.TStation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import app.util.SpUtils;
import server.MetroServer;

@RunWith(RobolectricTestRunner.class)
public class SplashADActivityTest {
    private MetroServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private SplashADActivity launch() {
        return Robolectric.buildActivity(SplashADActivity.class, launcherIntent()).setup().get();
    }

    private Intent nextStarted(SplashADActivity activity) {
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void agreeingRemembersConsentAndStartsUp() {
        SplashADActivity activity = launch();
        press(DialogInterface.BUTTON_POSITIVE);

        assertTrue((boolean) SpUtils.get(activity, "isKnowProtocolTip", false));
        // Agreeing runs the first import, which stores dbVersion 1 and loads the 东莞地铁 stations.
        assertEquals(1, (int) SpUtils.get(activity, "dbVersion", 0));
        assertFalse(new Select().from(TStation.class).where("city = ?", "东莞地铁").execute().isEmpty());
        // Not under review: the splash ad shows, closes after its countdown, then MainActivity.
        idleUntil(() -> activity.findViewById(R.id.splash_container_half_size) != null
                && ((android.view.ViewGroup) activity.findViewById(R.id.splash_container_half_size)).getChildCount() == 1);
        assertEquals(2, MetroApplication.getInstance().getAppBannerList().size());
        // From the default server data: two banners and an online database version of 2.
        assertEquals(2, MetroApplication.getInstance().getAppParam().getOnlineDBVersion());
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A second launch asks nothing.
        org.robolectric.shadows.ShadowDialog.reset();
        launch();
        assertNull(latestAlert());
    }

    @Test
    public void disagreeingFinishesWithoutInitialising() {
        SplashADActivity activity = launch();
        press(DialogInterface.BUTTON_NEGATIVE);

        assertTrue(activity.isFinishing());
        assertFalse((boolean) SpUtils.get(activity, "isKnowProtocolTip", false));
        // dbVersion is still at the default 0, so nothing was imported.
        assertEquals(0, (int) SpUtils.get(activity, "dbVersion", 0));
    }

    @Test
    public void underReviewGoesStraightToMain() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "isKnowProtocolTip", true);
        // With this server data isReview becomes true, as the assertion below expects.
        server.data().getJSONObject("appParams").fluentPut("status", 0).put("dbVersion", 1);
        server.data().put("appBannerList", new com.alibaba.fastjson.JSONArray());
        SplashADActivity activity = launch();

        assertNull(latestAlert());
        Intent main = nextStarted(activity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(MetroApplication.getInstance().getAppParam().isReview());
        // Without promoted items the banner stays hidden.
        assertEquals(android.view.View.GONE, Robolectric.buildActivity(MainActivity.class, main).setup().get().banner.getVisibility());
    }

    @Test
    public void unreachableServerToastsThenShowsTheAd() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "isKnowProtocolTip", true);
        // Stopped before the launch so that the start-up request fails.
        server.stop();
        SplashADActivity activity = launch();

        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("网络连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        // Even after the failure, the splash still hands over to MainActivity.
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
