package com.welsatec.metrodongguan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.welsatec.metrodongguan.activity.MainActivity;
import com.welsatec.metrodongguan.activity.SplashADActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.config.CityConfig;
import server.MetroServer;

/**
 * The start: does the host's part, as a launcher and Android would. It starts the server
 * stand-in and points the app at it, launches SplashADActivity with the launcher's intent,
 * accepts the consent dialog, then launches each activity the app starts until MainActivity is
 * on screen, printing each one's name and writing a PNG of it under target/start/.
 * Run by the README's start command; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Runs as one JUnit test so Robolectric provides the Android runtime; the main looper is
     * paused, so nothing posted runs until idle() advances it.
     */
    @Test
    public void start() throws Exception {
        // Started before any activity exists, so the app's first requests already reach it.
        MetroServer server = MetroServer.start();
        // Must be set before SplashADActivity is built; the app reads serverUrl when it starts.
        CityConfig.serverUrl = server.url();
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            // setup() takes the activity through create, start, resume and visible, so the consent
            // dialog is already showing.
            Activity activity = Robolectric.buildActivity(SplashADActivity.class, launcher).setup().get();
            show(activity);
            // button1 is the dialog's positive button; if no dialog was shown, getLatestDialog()
            // is null and this throws.
            ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
            // Lets the work posted by the click run before the next screenshot.
            idle(Duration.ofMillis(100));
            show(activity);
            while (!(activity instanceof MainActivity)) {
                Intent next = null;
                // Each activity gets 20 seconds of wall-clock time to start the next one, polled
                // in 100 ms steps of looper time.
                long end = System.currentTimeMillis() + 20000;
                while (next == null && System.currentTimeMillis() < end) {
                    idle(Duration.ofMillis(100));
                    // Returns the oldest intent not yet taken and removes it, so each start is
                    // seen once.
                    next = shadowOf(activity).getNextStartedActivity();
                }
                if (next == null) {
                    throw new IllegalStateException(activity.getClass().getSimpleName() + " started nothing");
                }
                // Needs an explicit component; an intent without one fails here.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, next).setup().get();
                // Gives the new screen 600 ms of looper time to lay out and load before it is
                // drawn.
                idle(Duration.ofMillis(600));
                show(activity);
            }
        } finally {
            // Runs even when a step throws, so the server's port is released.
            server.stop();
        }
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        View decor = activity.getWindow().getDecorView();
        File dir = new File("target/start");
        dir.mkdirs();
        // The prefix is the number of files already in the directory, so shots sort in launch
        // order; files left from an earlier run shift the numbers.
        File png = new File(dir, dir.list().length + "-" + name + ".png");
        // Bitmap.createBitmap rejects a zero size, which a decor view has before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        // A dialog on top (the consent, the loading HUD) is drawn over the screen's centre.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // Centres the dialog: a 1080-pixel-wide screen and an 880-pixel-wide dialog shift it
            // right by 100.
            canvas.translate((decor.getWidth() - dialog.getWidth()) / 2f, (decor.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("activity: " + activity.getClass().getName() + " -> " + png);
    }
}
