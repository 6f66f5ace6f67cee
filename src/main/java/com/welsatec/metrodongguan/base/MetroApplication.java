/*
 * Process-wide singleton that keeps the ReviewConfig and promo list handed to it, and counts
 * started activities to tell when the app leaves and returns to the foreground. getInstance
 * returns null until onCreate has run. Once the count has dropped to zero outside a configuration
 * change, the next activity start launches SplashADActivity with isFromApplication set, unless the
 * activity being started is the splash itself.
 */
package com.welsatec.metrodongguan.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.welsatec.metrodongguan.activity.SplashADActivity;

import java.util.List;

import app.model.PromoItem;
import app.model.ReviewConfig;

/**
 * Holds the server's configuration, and shows the splash ad again when the app comes back to the
 * foreground.
 */
public class MetroApplication extends Application implements Application.ActivityLifecycleCallbacks {
    private static MetroApplication instance;

    /**
     * Starts as a default ReviewConfig, so getAppParam does not return null before a config from
     * the server has been set.
     */
    private ReviewConfig appParam = new ReviewConfig();
    private List<PromoItem> appBannerList;
    private int startedActivities;
    private boolean inBackground;

    public static MetroApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
    }

    public ReviewConfig getAppParam() {
        return appParam;
    }

    public void setAppParam(ReviewConfig appParam) {
        this.appParam = appParam;
    }

    public List<PromoItem> getAppBannerList() {
        return appBannerList;
    }

    public void setAppBannerList(List<PromoItem> appBannerList) {
        this.appBannerList = appBannerList;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        // Example: pressing Home stops the last activity, leaving the count at 0 and inBackground
        // true. Reopening the app starts one activity, so the count is 1, the splash is shown once
        // and the flag is cleared, even when that activity is the splash itself.
        if (inBackground && startedActivities == 1) {
            inBackground = false;
            if (!(activity instanceof SplashADActivity)) {
                activity.startActivity(new Intent(activity, SplashADActivity.class).putExtra("isFromApplication", true));
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        // A rotation stops and restarts the activity with isChangingConfigurations true, so the
        // count can touch 0 without marking the app as backgrounded.
        if (startedActivities == 0 && !activity.isChangingConfigurations()) {
            inBackground = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
