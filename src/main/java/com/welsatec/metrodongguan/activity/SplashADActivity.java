/*
 * Decides what a launch shows before the main screen: a one-time consent dialog, SDK and
 * station-database setup, a remote config request, then a CSJ splash ad or a direct jump. On first
 * run the dialog's accept path calls initData() and fetchAppConfig(). Later launches do the same
 * unless the isFromApplication extra is set, in which case only the ad is loaded. fetchAppConfig()
 * stores banners and a ReviewConfig on MetroApplication, then either skips the ad in review mode
 * or loads it, and every ad outcome ends in goToMain(). The isStopped flag, set in onStop and read
 * in onResume, sends a user who leaves and comes back straight to the main screen.
 */
package com.welsatec.metrodongguan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Configuration;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.jaeger.library.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.welsatec.metrodongguan.R;
import com.welsatec.metrodongguan.base.BaseActivity;
import com.welsatec.metrodongguan.base.MetroApplication;
import com.welsatec.metrodongguan.model.TStation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.log.LogUtils;

import app.config.CityConfig;

import dialog.ProtocolDialog;

import network.ApiCallback;
import network.HttpApi;

import app.model.LineStation;
import app.model.PromoItem;
import app.model.ReviewConfig;

import app.ad.AdManagerHolder;

import app.util.ChannelUtils;
import app.util.DisplayUtils;
import app.util.LineStationDao;
import app.util.ObjectUtils;
import app.util.ScreenUtils;
import app.util.SpUtils;
import app.util.ToastUtils;
import app.util.TimeUtils;
import app.util.ViewUtils;


@SuppressWarnings("all")
/**
 * Splash screen showing the launch ad
 */
public class SplashADActivity extends BaseActivity {
    /**
     * Holds the ad; showSplashAd() replaces its children with the SDK's splash view.
     */
    private FrameLayout splashContainer;
    //CSJ
    private TTAdNative adNative;
    //Is it from the application page?
    private boolean isFromApplication;
    /**
     * True from onStop until the next onPause, so onResume can tell a return from the background
     * apart from the first resume.
     */
    private boolean isStopped;

    @Override
    protected void setStatusBarTranslucent() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        splashContainer = findViewById(R.id.splash_container_half_size);
        StatusBarUtil.setLightMode(this);
        // When true, onCreate skips setup and the config request, and goToMain() only finishes
        // instead of starting MainActivity.
        isFromApplication = getIntent().getBooleanExtra("isFromApplication", false);

        /*
         * Finish when launched from the launcher while the app's task already exists, before
         * anything is initialised or requested
         */
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                // A MAIN/LAUNCHER intent on an activity that is not its task's root means the
                // existing task is being brought forward; finishing reveals the activity beneath
                // instead of running the splash flow again.
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }

        // SpUtils.get returns an Object that is cast to boolean. The flag is written only in
        // okClick, so declining leaves it false and the dialog shows again on the next launch.
        boolean isKnowTip = (boolean) SpUtils.get(this, "isKnowProtocolTip", false);
        if (!isKnowTip) {
            ProtocolDialog dialog = new ProtocolDialog(this, new ProtocolDialog.Listener() {
                @Override
                public void okClick() {
                    SpUtils.put(SplashADActivity.this.getActivity(), "isKnowProtocolTip", true);
                    initData();
                    fetchAppConfig();

                }

                @Override
                public void cancelClick() {
                    // Declining closes the splash without initialising any SDK or the database.
                    finish();
                }
            });
            dialog.show();

        } else {
            // With this flag, SDKs, database and remote config are not touched; only the ad is
            // loaded.
            if (isFromApplication) {
                showSplash();
            } else {
                initData();
                fetchAppConfig();

            }
        }


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back keeps the default handling, so the splash can be closed; Home is reported as
        // handled by returning true.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return super.onKeyDown(keyCode, event);
            } else { /**If it is a home button **/
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.d("onPause:" + isStopped);
        // onPause runs before onStop, so only a pause followed by a stop leaves the flag true at
        // the next onResume.
        isStopped = false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.d("onResume:" + isStopped);
        boolean isKnowTip = (boolean) SpUtils.get(this, "isKnowProtocolTip", false);

        // The consent check keeps a user who left while the dialog was open from skipping it on
        // return. After consent, any return from the background jumps to the main screen, whether
        // the ad was loading or showing.
        if (isStopped && isKnowTip) {//Returned
            goToMain();

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.d("onStop:" + isStopped);
        isStopped = true;
    }


    /**
     * The start-up page is displayed
     */
    private void showSplash() {
        loadSplashAd();
    }

    /**
     * Jump to the home page
     */
    private void goToMain() {
        // With isFromApplication set, only finish() runs, returning to the activity below this
        // one.
        if (!isFromApplication) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }



    /**
     * Initialize the ActiveAndroid database
     */
    private void initActiveAndroid() {
        // initData() calls this before its Select, and saveStationsToDb() needs it too, so the
        // ActiveAndroid setup must come first.
        final Configuration configuration = new Configuration.Builder(this)
                .setDatabaseName("xxx.db")
                .setDatabaseVersion(1)
                .create();
        ActiveAndroid.initialize(configuration);
    }

    /**
     * Copy all stations into the ActiveAndroid station table
     */
    private void saveStationsToDb() {
        //Empty data first
        new Delete().from(TStation.class).execute();

        LogUtils.d("===" + "开始" + TimeUtils.getCurrentTime());
        // Every row returned by LineStationDao is copied, not only the rows for the current city.
        List<LineStation> stations = new LineStationDao(this).queryAll();
        LogUtils.d("====" + stations.size());
        //Open a database transaction
        ActiveAndroid.beginTransaction();
        // All saves share one transaction. If any throws, the exception is logged,
        // setTransactionSuccessful is skipped and endTransaction rolls the inserts back.
        try {
            for (int i = 0; i < stations.size(); i++) {
                LineStation lineStation = stations.get(i);
                TStation station = new TStation();
                station.setCity(lineStation.getCity());
                station.setLine(lineStation.getLine());
                station.setColor(lineStation.getColor());
                station.setName(lineStation.getName());
                station.setBdlng(lineStation.getBdlng());
                station.setBdlat(lineStation.getBdlat());
                station.setExt(lineStation.getExt());
                station.setSetime(lineStation.getSetime());
                station.save();
            }

            // Reached only when every row saved without an exception.
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            LogUtils.d("====异常" + e.getLocalizedMessage());
        } finally {
            // In finally so the transaction is closed whether or not an insert failed.
            ActiveAndroid.endTransaction();
            LogUtils.d("===" + "结束" + TimeUtils.getCurrentTime());
        }
    }

    /**
     * Initialize the SDKs and the station database
     */
    private void initData() {
        //Initialize ad SDK
        AdManagerHolder.init(this);
        //Initialize statistics
        initUmeng();
        //Initialize database
        this.initActiveAndroid();

        //Query if there is data in the current city
        // The station table is seeded only when no row exists for the current city; later changes
        // to the source data are not copied over while rows are present.
        TStation station = new Select().from(TStation.class)
                .where("city = ?", CityConfig.city_zh() + "地铁").executeSingle();

        // A null result from executeSingle, meaning no row for the city, triggers the full copy.
        if (ObjectUtils.isEmpty(station)) {
            LogUtils.d("======没有数据");
            saveStationsToDb();

            //Record the database version
            SpUtils.put(getApplicationContext(), "dbVersion", 1);
        } else {
            LogUtils.d("======有数据");
        }
    }

    /**
     * Statistics initialization
     */
    private void initUmeng() {
        //Enable Umeng logging
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(true);
        // Automatic page mode lets the statistics SDK record activity pages without manual page
        // calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 加载闪屏广告
     */
    private void loadSplashAd() {
        // The ad height is the screen height minus a 70dp strip. For example, 2340px − 210px =
        // 2130px on a 3x-density screen.
        int adHeight = ScreenUtils.getScreenHeight(getActivity()) - DisplayUtils.dp2px(getActivity(), 70.0F);
        int adWidth = ScreenUtils.getScreenWidth(getActivity());
        // A new native ad loader is created for each load from the shared ad manager that
        // initData() sets up with AdManagerHolder.init.
        adNative = AdManagerHolder.get().createAdNative(this);
        String splashId = CityConfig.CONST_TT_AD_SplashID();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(splashId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(adWidth, adHeight)
                .build();
        // Load failure and render failure both go straight to the main screen. Render success
        // needs no action because the view is already placed on load success. The third argument,
        // 3500, is the load timeout given to the SDK.
        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                showSplashAd(csjSplashAd);
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                goToMain();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {

            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                goToMain();
            }
        }, 3500);
    }

    /**
     * Show launch page ads in launch page
     */
    public void showSplashAd(CSJSplashAd ad) {
        // Only closing matters: any closeType leads to goToMain(), and show and click events are
        // ignored.
        ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd ad) {

            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {

            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                goToMain();
            }
        });
        View splashView = ad.getSplashView();
        // The splash view is detached from any earlier parent first, because adding a view that
        // already has a parent throws on Android.
        ViewUtils.removeFromParent(splashView);
        splashContainer.removeAllViews();
        splashContainer.addView(splashView);
    }

    private void fetchAppConfig() {
        //Request configuration parameters first
        JSONObject jsonObject = new JSONObject();
        // City, channel and version name go to online/metroIndex; the reply decides the banners
        // and whether review mode skips the ad.
        jsonObject.put("city", CityConfig.city_zh());
        jsonObject.put("channel", ChannelUtils.getChannel(getActivity()));
        jsonObject.put("version", ChannelUtils.getVersionName(getActivity()));


        HttpApi.getData(new ApiCallback() {
            @Override
            public void onFailure(String message) {
                // A failed request shows its message and still proceeds to the ad, so launch is
                // not blocked by the config call.
                ToastUtils.showLong(SplashADActivity.this.getActivity(), message);

                showSplash();
            }

            @Override
            public void onSuccess(Map<?, ?> map) {
                super.onSuccess(map);
                if (!ObjectUtils.isEmpty(map)) {
                    //Set promotional banner
                    if (!ObjectUtils.isEmpty(map.get("appBannerList"))) {
                        // The value is cast to a fastjson JSONArray and each element becomes a
                        // PromoItem. The application's banner list is replaced only when the key
                        // is non-empty.
                        JSONArray ps = (JSONArray) map.get("appBannerList");
                        List<PromoItem> promoItems = new ArrayList<>();
                        for (int i = 0; i < ps.size(); i++) {
                            promoItems.add(new PromoItem(ps.getJSONObject(i)));
                        }
                        MetroApplication.getInstance().setAppBannerList(promoItems);
                    }

                    if (!ObjectUtils.isEmpty(map.get("appParams"))) {
                        JSONObject appParams = (JSONObject) map.get("appParams");
                        // The ReviewConfig is stored on the application before branching, so later
                        // screens can read it; StationDetailActivity reads isReview() from it to
                        // decide on its ad.
                        ReviewConfig reviewConfig = new ReviewConfig(appParams, SplashADActivity.this.getActivity());

                        //Store the application's configuration parameters
                        MetroApplication.getInstance().setAppParam(reviewConfig);
                        //Review status
                        if (reviewConfig.isReview()) {
                            // In review mode the splash ad is skipped and the main screen opens at
                            // once.
                            LogUtils.d("======111");
                            goToMain();
                        } else {
                            LogUtils.d("======000");
                            showSplash();
                        }
                    } else {
                        // A reply without appParams, or an empty reply, falls back to showing the
                        // ad without setting the app params.
                        showSplash();
                    }
                } else {
                    showSplash();
                }


            }
        }, getActivity(), jsonObject, "online/metroIndex");
    }
}
