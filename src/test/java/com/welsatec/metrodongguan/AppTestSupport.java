package com.welsatec.metrodongguan;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Configuration;
import com.welsatec.metrodongguan.activity.SplashADActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.config.CityConfig;
import server.MetroServer;

/** Shared steps of the app's tests: the server stand-in, the main looper and the database. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    public static MetroServer startServer() throws Exception {
        MetroServer server = MetroServer.start();
        CityConfig.serverUrl = server.url();
        return server;
    }

    /** Runs the main looper until the condition holds (background requests post back to it). */
    public static void idleUntil(BooleanSupplier condition) {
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

    /** Presses a button of the latest dialog; the dialog hands the click on through the looper. */
    public static void press(int which) {
        latestAlert().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses a row of the latest dialog's list. */
    public static void choose(int position) {
        android.widget.ListView list = latestAlert().getListView();
        list.performItemClick(list.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The database as SplashADActivity opens it, for tests that start later screens directly. */
    public static void openDatabase() {
        ActiveAndroid.initialize(new Configuration.Builder(RuntimeEnvironment.getApplication())
                .setDatabaseName("xxx.db").setDatabaseVersion(1).create());
    }
}
