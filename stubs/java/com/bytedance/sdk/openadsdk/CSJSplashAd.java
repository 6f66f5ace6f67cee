/* Plain stand-in for the CSJ ad SDK: see TTAdSdk. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A grey text label stands in for the ad; show fires on the first getSplashView, not on display,
 * close after three seconds, click never.
 */
public class CSJSplashAd {
    /** How long the placeholder stays before it closes itself. */
    public static final long COUNTDOWN_MILLIS = 3000;
    public static final int CLOSE_TYPE_COUNTDOWN = 2;

    private final Context context;
    private SplashAdListener listener;
    private View splashView;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    CSJSplashAd(Context context) {
        this.context = context;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /** A blank placeholder ad; the countdown starts once it is asked for. */
    public View getSplashView() {
        if (splashView == null) {
            TextView view = new TextView(context);
            view.setText("广告");
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.DKGRAY);
            view.setBackgroundColor(Color.LTGRAY);
            splashView = view;
            if (listener != null) {
                listener.onSplashAdShow(this);
            }
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (listener != null) {
                    listener.onSplashAdClose(this, CLOSE_TYPE_COUNTDOWN);
                }
            }, COUNTDOWN_MILLIS);
        }
        return splashView;
    }
}
