/*
 * Plain stand-in for the CSJ ad SDK (an ad service, not rebuilt): init succeeds, loads give a
 * blank placeholder ad, the splash ad closes itself after a short countdown and the full-screen
 * ad reports show and close. Only the members this app calls.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdManager adManager;
    private static boolean initSuccess;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config) {
        adManager = new TTAdManager();
    }

    public static void start(Callback callback) {
        initSuccess = adManager != null;
        if (initSuccess) {
            callback.success();
        } else {
            callback.fail(4000, "init was not called");
        }
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
