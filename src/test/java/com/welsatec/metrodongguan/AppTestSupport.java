package com.welsatec.metrodongguan;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.welsatec.metrodongguan.activity.MainActivity;
import com.welsatec.metrodongguan.activity.SplashADActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.config.CityConfig;
import app.model.JsBridge;
import app.util.SpUtils;
import server.MetroServer;

/** Shared steps of the app's tests: the server stand-in, the main looper and the database. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    public static MetroServer startServer() throws Exception {
        MetroServer server = MetroServer.start();
        // Every HttpApi call from here on goes to this server.
        CityConfig.serverUrl = server.url();
        return server;
    }

    /** Runs the main looper until the condition holds (background requests post back to it). */
    public static void idleUntil(BooleanSupplier condition) {
        // Ten-second deadline, checked after every 50 ms of looper time.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    public static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashADActivity.class);
    }

    public static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Clicks a view; ButterKnife's debouncing lets the next click through once the looper has run. */
    public static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses a button of the latest dialog; the dialog hands the click on through the looper. */
    public static void press(int which) {
        latestAlert().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses a row of the latest dialog's list. */
    public static void choose(int position) {
        android.widget.ListView list = latestAlert().getListView();
        // getChildAt counts laid-out rows only, so the position must be on screen.
        list.performItemClick(list.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Launches the app as a launcher would, with the consent already given, and starts the
     * MainActivity it asks for; returns once MainActivity's station sync has finished.
     */
    public static ActivityController<MainActivity> launchMain() {
        // Marks the consent as given, so the splash goes on without the agreement dialog.
        SpUtils.put(RuntimeEnvironment.getApplication(), "isKnowProtocolTip", true);
        ActivityController<SplashADActivity> splash = Robolectric.buildActivity(SplashADActivity.class, launcherIntent()).setup();
        // The splash asks for MainActivity only after its own work; wait for that intent.
        idleUntil(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        // Paused before MainActivity starts, as the system would do.
        splash.pause();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash.get()).getNextStartedActivity()).setup();
        // Stopping the splash only after MainActivity has started keeps the started count above 0,
        // so the app never counts as backgrounded and no splash ad is relaunched.
        splash.stop().destroy();
        // The sync stores dbVersion 2 once it completes.
        idleUntil(() -> (int) SpUtils.get(main.get(), "dbVersion", 0) == 2);
        return main;
    }

    public static JsBridge bridge(MainActivity activity) {
        // The page's bridge is registered under the name APP.
        return (JsBridge) shadowOf((android.webkit.WebView) activity.findViewById(R.id.webView)).getJavascriptInterface("APP");
    }

    public static String lastScript(MainActivity activity) {
        // null when no script has been evaluated yet.
        return shadowOf((android.webkit.WebView) activity.findViewById(R.id.webView)).getLastEvaluatedJavascript();
    }
}
