/*
 * JUnit base class: before each test it starts MetroServer and launches MainActivity through
 * AppTestSupport, and after the test it tears both down.
 */
package com.welsatec.metrodongguan.activity;

import com.welsatec.metrodongguan.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.robolectric.android.controller.ActivityController;

import server.MetroServer;

/** Tests that start from MainActivity as the launched app shows it, against the server stand-in. */
abstract class LaunchedAppBase {
    MetroServer server;
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void launch() throws Exception {
        server = AppTestSupport.startServer();
        controller = AppTestSupport.launchMain();
        activity = controller.get();
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
        server.stop();
    }

    /**
     * Clicks the view with this id in the launched activity, then idles the main looper.
     */
    void click(int id) {
        AppTestSupport.click(activity.findViewById(id));
    }
}
