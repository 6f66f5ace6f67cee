/*
 * Drives the main screen of a metro route planner, where a WebView page draws the network map and
 * does the station and route logic while this activity runs the native controls around it. Native
 * actions (picker choices, search and station-detail results, the swap button) reach the page
 * through evaluateJavascript calls. The page calls back through a JsBridge registered as "APP",
 * reporting selected stations, the line list and finished routes. A finished route fills the route
 * panel and sets endStation, which the arrival reminder needs before it can add a geofence. The
 * geofence then triggers a spoken alert through a broadcast receiver.
 */
package com.welsatec.metrodongguan.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.webkit.ValueCallback;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.fence.GeoFenceListener;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.DPoint;
import com.amap.api.maps.MapsInitializer;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.ZoomOutPageTransformer;
import com.welsatec.metrodongguan.R;
import com.welsatec.metrodongguan.adapter.RouteAdapter;
import com.welsatec.metrodongguan.adapter.TopLineAdapter;
import com.welsatec.metrodongguan.base.BaseActivity;
import com.welsatec.metrodongguan.base.MetroApplication;
import com.welsatec.metrodongguan.custom.RouteView;
import com.welsatec.metrodongguan.custom.SubwayWebView;
import com.welsatec.metrodongguan.model.TStation;

import app.ad.FullScreenAdLoader;
import app.model.JsBridge;
import app.model.PromoItem;
import app.model.ReviewConfig;

import device.DeviceBrandUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.log.LogUtils;

import shadow.ShadowUtils;

import permission.PermissionCallback;

import dialog.AlertDialogBuilder;
import dialog.OnDialogItemClickListener;

import app.config.CityConfig;

import picker.LinePickerDialog;
import picker.StationPickerDialog;

import network.ApiCallback;
import network.HttpApi;

import app.util.ChannelUtils;
import app.util.DisplayUtils;
import app.util.ObjectUtils;
import app.util.ScreenUtils;
import app.util.SpUtils;
import app.util.TimeUtils;
import app.util.ToastUtils;
import app.util.VoiceHelper;

public class MainActivity extends BaseActivity {

    /**
     * Request codes for startActivityForResult. They must stay distinct because onActivityResult
     * picks the action by switching on them.
     */
    private final int REQUEST_SEARCH = 666;
    private final int REQUEST_STATION_DETAIL = 777;
    private final int REQUEST_START_STATION = 888;
    private final int REQUEST_END_STATION = 999;

    /**
     * Both station dialogs and the line dialog are rebuilt together by initStationPickers from one
     * shared line list, so they always show the same data.
     */
    private StationPickerDialog startStationDialog;
    private StationPickerDialog endStationDialog;
    private LinePickerDialog lineDialog;
    /**
     * Destination POI from the last successful route ("epoi" in the route result). It stays null
     * until a route completes, yet addGeoFence and the geofence receiver read its "name", "id",
     * "x" and "y".
     */
    private JSONObject endStation;

    /**
     * Text-to-speech helper used for the arrival alert. It is created in onCreate and released in
     * onDestroy.
     */
    private VoiceHelper voiceHelper;

    @BindView(R.id.btnSearch)
    LinearLayout btnSearch;
    @BindView(R.id.btnMore)
    LinearLayout btnMore;

    @BindView(R.id.btnLine)
    LinearLayout btnLine;
    @BindView(R.id.btnStart)
    RelativeLayout btnStart;
    @BindView(R.id.btnEnd)
    RelativeLayout btnEnd;
    @BindView(R.id.btnChange)
    LinearLayout btnChange;

    @BindView(R.id.webView)
    SubwayWebView webView;

    /**
     * One progress HUD shared by the locating, planning, reminder and page-loading steps. Each
     * step changes its label and shows it, and the matching callback dismisses it.
     */
    private KProgressHUD loadingDialog;

    @BindView(R.id.btnClose)
    LinearLayout btnClose;

    @BindView(R.id.routeView)
    RouteView routeView;
    /**
     * The adapter holds a reference to routeSegments. routeCompleteCallback therefore clears and
     * refills that same list and calls notifyDataSetChanged instead of assigning a new list.
     */
    private RouteAdapter routeAdapter;
    private List<JSONObject> routeSegments = new ArrayList<>();

    @BindView(R.id.layoutSideBar)
    LinearLayout layoutSideBar;
    @BindView(R.id.layoutLocation)
    LinearLayout layoutLocation;
    @BindView(R.id.layoutRouteNav)
    RelativeLayout layoutRouteNav;
    @BindView(R.id.btnLocation)
    LinearLayout btnLocation;
    @BindView(R.id.btnShare)
    LinearLayout btnShare;

    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvEnd)
    TextView tvEnd;

    @BindView(R.id.tvRouteStart)
    TextView tvRouteStart;
    @BindView(R.id.tvRouteEnd)
    TextView tvRouteEnd;

    /**
     * Both AMap clients are built in onCreate, after the privacy flags are set, and are torn down
     * in onDestroy.
     */
    private AMapLocationClient locationClient = null;
    private GeoFenceClient geoFenceClient = null;

    /**
     * Screen height in pixels, read in onCreate. The route panel's collapsed position is this
     * value minus 285dp.
     */
    private int screenHeight;

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.btnAdClose)
    RelativeLayout btnAdClose;

    /**
     * Asks the page to highlight the station nearest to a "longitude,latitude" pair, then
     * dismisses the "获取最近站点" HUD that startLocation showed.
     */
    @SuppressLint("NewApi")
    private void locateNearestStation(String latlng) {
        LogUtils.debug("latlng:" + latlng);
        // The coordinates go straight into a single-quoted JS string literal, which works because
        // they contain only digits, dots, signs and a comma.
        String jsText = "javascript:appNearStation('" + latlng + "')";
        webView.evaluateJavascript(jsText, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                loadingDialog.dismiss();
                // evaluateJavascript hands back the JS result encoded as JSON, so a boolean false
                // from appNearStation arrives as the text "false" and means no station is close
                // enough.
                if (s.equals("false")) {
                    ToastUtils.showFailure(MainActivity.this, "您附近没有站点");
                }
            }
        });
    }

    /**
     * Receives the broadcast that geoFenceClient sends through its pending intent. The action
     * string must match the one registered in initGeoFence and passed to createPendingIntent.
     */
    private BroadcastReceiver geoFenceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 接收广播
            String action = intent.getAction();
            if (action.equals("com.example.geofence.nearby")) {
                // Extras carry "customId" (the end station id given to addGeoFence), "fenceid" and
                // the numeric "event" status.
                Bundle bundle = intent.getExtras();
                String customId = bundle.getString("customId");
                String fenceId = bundle.getString("fenceid");
                //status 1为进入,2为离开,3为停留,4为定位失败
                int status = bundle.getInt("event");

                StringBuffer statusStr = new StringBuffer();
                // Only status 1 (entering) produces the spoken alert, and it names the current
                // endStation. The other statuses only label the status string.
                switch (status) {
                    case 1:
                        statusStr.append("进入围栏 ");

                        voiceHelper.playText("即将到达终点站" + endStation.getString("name") + ",请您收拾好行李物品准备下车");
                        break;
                    case 2:
                        statusStr.append("离开围栏 ");
                        break;
                    case 3:
                        statusStr.append("停留在围栏内 ");
                        break;
                    case 4:
                        statusStr.append("定位失败");
                        break;
                    default:
                        break;
                }
                // Fence identifiers are appended for every status except 4, since a location
                // failure has no fence to report.
                if (status != 4) {
                    if (!TextUtils.isEmpty(customId)) {
                        statusStr.append(" customId: " + customId);
                    }
                    statusStr.append(" fenceId: " + fenceId);
                }

            }
        }
    };

    /**
     * Returns true at once when the permission is already granted, so the caller can proceed
     * directly. Otherwise it shows an explanation dialog and returns false, and the caller's
     * callback receives proceed or cancel when the user answers.
     */
    private boolean requestLocationPermission(String permission, PermissionCallback callback) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            LogUtils.debug("===true");

            return true;
        }
        LogUtils.debug("===false");
        // Both buttons only forward to the callback. Denying does not retry or request anything
        // itself.
        new AlertDialog.Builder(this)
                .setMessage("应用会在搜索、路线查询、定位等服务中使用您的位置信息")
                .setPositiveButton("允许", (dialog, which) -> {
                    proceedPermission(callback, dialog, which);
                })
                .setNegativeButton("拒绝", (dialog, which) -> {
                    cancelPermission(callback, dialog, which);
                })
                .show();
        // The caller must not continue when this returns false, or its action would run twice once
        // the dialog's proceed callback also fires.
        return false;
    }

    /**
     * Static adapters from the dialog-button lambda signature to the PermissionCallback methods;
     * the dialog and which arguments are ignored.
     */
    private static void proceedPermission(PermissionCallback callback, DialogInterface dialog, int which) {
        callback.proceed();
    }

    private static void cancelPermission(PermissionCallback callback, DialogInterface dialog, int which) {
        callback.cancel();
    }

    /**
     * Returns the screen to its no-route state. It clears the route on the page, hides the route
     * panel and nav bar, shows the side bar and location button again, and empties both station
     * labels.
     */
    private void resetRouteView() {
        cleanRouteOnWeb();
        routeView.setVisibility(View.GONE);
        layoutRouteNav.setVisibility(routeView.getVisibility());
        layoutSideBar.setVisibility(View.VISIBLE);
        layoutLocation.setVisibility(View.VISIBLE);
        tvStart.setText("");
        tvEnd.setText("");
        // A selected handle means the panel is fully raised (Y = 0, see toggleRouteView), so it
        // slides back to its collapsed height over 500 ms before being hidden for next time.
        if (routeView.handle.isSelected()) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(routeView, "Y", screenHeight - DisplayUtils.dp2px(getContext(), 285));
            objectAnimator.setInterpolator(new DecelerateInterpolator());
            objectAnimator.setDuration(500);
            objectAnimator.start();
            routeView.handle.setSelected(false);
        }

        // Turns the arrival reminder off, matching the "off" branch of layoutTip. Removing all
        // fences ensures a stale destination cannot trigger the voice alert after the route is
        // closed.
        routeView.remindSwitch.setSelected(false);
        routeView.remindIcon.setSelected(false);
        routeView.remindButton.setSelected(false);
        geoFenceClient.removeGeoFence();
        routeView.remindTipText.setText("开启后，在您即将到站时会收到提醒");
        routeView.remindButton.setText("开启到站提醒");
    }

    /**
     * Builds the AMap options for continuous high-accuracy fixes every 2000 ms with a 30000 ms
     * network timeout and addresses included. The listener in initLocation stops after the first
     * fix, so each startLocation yields one location.
     */
    private AMapLocationClientOption createLocationOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setGpsFirst(false);
        option.setHttpTimeOut(30000);
        // Continuous mode (setOnceLocation false) keeps fixes coming every interval until
        // stopLocation is called.
        option.setInterval(2000);
        // Addresses are required because onLocationChanged compares location.getCity() with the
        // configured city name.
        option.setNeedAddress(true);
        option.setOnceLocation(false);
        option.setOnceLocationLatest(false);
        // setLocationProtocol is static, so the HTTP choice applies to every AMapLocationClient in
        // the process, not only this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        option.setSensorEnable(false);
        option.setWifiScan(true);
        option.setLocationCacheEnable(true);
        return option;
    }

    /**
     * Creates the geofence client and wires both of its outputs. Enter events arrive as broadcasts
     * to geoFenceReceiver, and the result of each addGeoFence call arrives in
     * onGeoFenceCreateFinished.
     */
    private void initGeoFence() {
        geoFenceClient = new GeoFenceClient(getApplicationContext());

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.example.geofence.nearby");
        // The receiver is registered before the pending intent is created so no fence broadcast is
        // missed. onDestroy unregisters it.
        registerReceiver(geoFenceReceiver, filter);
        geoFenceClient.createPendingIntent("com.example.geofence.nearby");
        // Called after every addGeoFence. Error code 0 means the fences were created, so the
        // reminder UI flips to "on" and announces it. Any other code leaves the UI off and
        // dismisses the "开启语音提醒" HUD with a retry message.
        geoFenceClient.setGeoFenceListener(new GeoFenceListener() {

            @Override
            public void onGeoFenceCreateFinished(List<GeoFence> geoFenceList, int errorCode, String customId) {
                if (errorCode == 0) {
                    LogUtils.debug("添加围栏成功!!");
                    loadingDialog.dismiss();
                    ToastUtils.showSuccess(getContext());
                    routeView.remindSwitch.setSelected(true);
                    routeView.remindIcon.setSelected(true);
                    routeView.remindButton.setSelected(true);

                    routeView.remindTipText.setText("已开启到站提醒，因信号强弱可能会产生误差。");
                    routeView.remindButton.setText("已开启语音下车提醒");
                    voiceHelper.playText("已开启语音下车提醒");
                } else {
                    LogUtils.debug("添加围栏失败!!" + errorCode);
                    loadingDialog.dismiss();
                    ToastUtils.showFailure(getContext(), "开启失败,请重试");
                }
            }
        });
        // Only entering a fence fires a broadcast, which is why status 1 is the case the receiver
        // acts on.
        geoFenceClient.setActivateAction(GeoFenceClient.GEOFENCE_IN);
    }

    /**
     * Wraps one line's stations as {line, index, list}. index is the id of the group's first
     * station, and the later sort uses it to order the lines.
     */
    private static void buildLineGroup(List<JSONObject> lineAry, String line, List<TStation> list) {
        JSONObject lineObj = new JSONObject();
        lineObj.put("line", line);
        lineObj.put("index", list.get(0).getId());
        lineObj.put("list", list);
        lineAry.add(lineObj);
    }

    /**
     * Loads all stored stations for "<city>地铁", groups them by line and builds the three picker
     * dialogs from the result. It runs in onCreate and again after syncStationData, each time
     * replacing the dialogs with fresh data.
     */
    private void initStationPickers() {
        List<TStation> data = new Select()
                .from(TStation.class)
                .where("city = ?", CityConfig.city_zh() + "地铁")
                .execute();
        List<JSONObject> lineAry = new ArrayList<>();
        // groupingBy returns a map with no defined key order, which is why lineAry is sorted
        // afterwards. Every group holds at least one station, so list.get(0) in buildLineGroup
        // always exists.
        Map<String, List<TStation>> map =
                data.stream().collect(Collectors.groupingBy(TStation::getLine, Collectors.toList()));

        map.forEach((line, list) -> {
            buildLineGroup(lineAry, line, list);
        });

        // Orders lines by the first station's database id. For example, a line whose first row has
        // id 1 sorts before one whose first row has id 40.
        lineAry.sort(new Comparator<JSONObject>() {

            @Override
            public int compare(JSONObject o1, JSONObject o2) {
                long o1Long = o1.getLong("index");
                long o2Long = o2.getLong("index");
                if (o1Long > o2Long)
                    return 1;
                else if (o1Long < o2Long)
                    return -1;
                else
                    return 0;
            }
        });

        // The start and end dialogs share lineAry. The chosen name goes to the page and to the
        // labels through setStartStation or setEndStation.
        startStationDialog =
                new StationPickerDialog(getContext(), lineAry,
                        new StationPickerDialog.OnStationSelectListener() {
                            @Override
                            public void onItem(String station, int index) {
                                setStartStation(station);
                            }
                        });

        endStationDialog =
                new StationPickerDialog(getContext(), lineAry,
                        new StationPickerDialog.OnStationSelectListener() {
                            @Override
                            public void onItem(String station, int index) {
                                setEndStation(station);
                            }
                        });

        // Choosing a line only tells the page to highlight it. No native state changes.
        lineDialog = new LinePickerDialog(getContext(), lineAry,
                new LinePickerDialog.OnLineSelectListener() {
                    @Override
                    public void onItem(String line, int index) {
                        LogUtils.debug(line, index);
                        selectLineOnWeb(line);
                    }
                });
    }

    /**
     * Shows the HUD, then starts the continuous client. onLocationChanged stops it after the first
     * non-null fix, and either locateNearestStation or the out-of-city toast dismisses the HUD.
     */
    public void startLocation() {
        loadingDialog.setLabel("获取最近站点").show();
        locationClient.startLocation();
    }

    /**
     * Sets up the location client and its listener. Construction can throw, so the exception is
     * caught and only printed.
     */
    private void initLocation() {
        try {
            locationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AMapLocationClientOption option = createLocationOption();
        locationClient.setLocationOption(option);
        // Receives fixes. A non-null fix stops updates, then routes to the nearest-station lookup
        // only when the fix's city equals "<city>市". Otherwise it reports that the user is outside
        // the city.
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (null != location) {
                    locationClient.stopLocation();
                    if (!location.getCity().equals(CityConfig.city_zh() + "市")) {
                        loadingDialog.dismiss();
                        ToastUtils.showFailure(MainActivity.this, "您当前不在" + CityConfig.city_zh() + "市");
                    } else {
                        // Longitude comes first, then latitude, matching the order appNearStation
                        // is given.
                        locateNearestStation(location.getLongitude() + "," + location.getLatitude());
                    }
                    LogUtils.debug("定位成功:" + location.getCity() + location.getLatitude());
                }
                // This review-mode ad block sits outside the null check, so it runs on every
                // listener call, including one with a null location.
                if (CityConfig.isReviewMode) {
                    if (!MetroApplication.getInstance().getAppParam().isReview()) {
                        LogUtils.debug("=======不是测试");

                        FullScreenAdLoader loader = new FullScreenAdLoader(getContext());
                        loader.loadFullScreenVideoAd(new FullScreenAdLoader.FullScreenCloseListener() {
                            @Override
                            public void onFullScreen() {

                            }
                        });
                    } else {
                        LogUtils.debug("=======是测试");
                    }
                }
            }
        });
    }

    /**
     * Sets the route panel to its collapsed height in 50 ms. For example, with a 2000 px screen
     * and 285dp equal to 855 px, Y becomes 1145.
     */
    private void animateRouteViewPeek() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(routeView, "Y",
                screenHeight - DisplayUtils.dp2px(getContext(), 285));
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.setDuration(50);
        objectAnimator.start();
    }

    /**
     * VoiceHelper is a shared instance obtained with this activity's context; init prepares speech
     * before any playText call.
     */
    private void initVoiceHelper() {
        voiceHelper = VoiceHelper.getInstance(this);
        voiceHelper.init();
    }

    /**
     * Sets up the route list and the page bridge, then loads the map page. The loading HUD stays
     * up until the page delivers a non-empty line list through getLineList.
     */
    private void initWebView() {
        // The peek animation is delayed 500 ms because screenHeight is only assigned after
        // initWebView returns in onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                animateRouteViewPeek();
            }
        }, 500);

        routeAdapter = new RouteAdapter(MainActivity.this, routeSegments);
        routeView.routeList.setAdapter(routeAdapter);

        // loadingDialog must already exist here, which is why onCreate creates it before calling
        // initWebView.
        loadingDialog.show();

        // Methods reached from JS through the "APP" object run on a WebView background thread, so
        // every view change below is posted to the UI thread.
        webView.addJavascriptInterface(new JsBridge(new WebAppCallback() {

            @Override
            public void appSetStart(String station) {
                LogUtils.debug(station);
                runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                tvStart.setText(station);
                                tvRouteStart.setText(station);
                            }
                        }
                );
            }

            @Override
            public void appSetEnd(String station) {
                LogUtils.debug(station);
                runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                tvEnd.setText(station);
                                tvRouteEnd.setText(station);
                            }
                        }
                );
            }

            // The page sends the line list as a JSON array. An empty or missing array reloads the
            // page and leaves the HUD showing, so loading repeats until lines arrive.
            @Override
            public void getLineList(String result) {
                LogUtils.debug(result);
                JSONArray ary = JSON.parseArray(result);
                if (ObjectUtils.isEmpty(ary)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            webView.reload();
                        }
                    });
                } else {
                    loadingDialog.dismiss();
                    // Each load replaces the shared static list with the page's lines.
                    CityConfig.lineList.clear();
                    for (int i = 0; i < ary.size(); i++) {
                        CityConfig.lineList.add(ary.getJSONObject(i));
                    }
                }
            }

            // Opens the station detail screen with the page's raw info string. Its result returns
            // under REQUEST_STATION_DETAIL and sets either the start or the end station.
            @Override
            public void stationDetail(String info) {
                LogUtils.debug(info);
                Intent intent = new Intent(getContext(), StationDetailActivity.class)
                        .putExtra("info", info);
                startActivityForResult(intent, REQUEST_STATION_DETAIL);
            }

            // The page reports that planning has begun. The HUD shows "正在规划" until routeComplete
            // dismisses it.
            @Override
            public void startRoute(String info) {
                LogUtils.debug(info);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.setLabel("正在规划").show();
                    }
                });
            }

            @Override
            public void routeComplete(String result) {
                runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                loadingDialog.dismiss();
                            }
                        }
                );
                // routeCompleteCallback posts its own work to the UI thread, so it can be called
                // from this bridge thread.
                routeCompleteCallback(result);
            }
        }), "APP");

        Uri.Builder builder = Uri.parse("file:///android_asset/metro.html").buildUpon();
        LogUtils.debug("city_code:" + CityConfig.city_code());
        builder.appendQueryParameter("adcode", CityConfig.city_code());
        webView.loadUrl(builder.toString());
    }

    /**
     * Contract between JsBridge and this activity. Each method matches one page-to-app event
     * handled in initWebView.
     */
    public interface WebAppCallback {
        void appSetStart(String station);

        void appSetEnd(String station);

        void getLineList(String result);

        void stationDetail(String info);

        void startRoute(String stationInfo);

        void routeComplete(String result);
    }

    /**
     * Downloads the station list for "<city>地铁" and replaces the local TStation table with it.
     * onCreate calls it only when the stored dbVersion is behind the online version.
     */
    private void syncStationData() {
        JSONObject info = new JSONObject();
        // The request body carries just the city key; the "metro/index" endpoint is passed as the
        // last argument of getData.
        info.put("city", CityConfig.city_zh() + "地铁");

        HttpApi.getData(new ApiCallback() {
            @Override
            public void onSuccess(Map<?, ?> data) {
                super.onSuccess(data);
                if (ObjectUtils.isEmpty(data)) {
                    return;
                }
                // The "list" entry is cast to a fastjson JSONArray, so each element is read below
                // as a JSONObject.
                JSONArray stations = (JSONArray) data.get("list");
                boolean imported = false;
                // The delete and all inserts run in one transaction. If any row throws,
                // setTransactionSuccessful is skipped and endTransaction rolls everything back,
                // leaving the old stations in place.
                ActiveAndroid.beginTransaction();
                try {
                    // Deletes every TStation row, not only this city's, before inserting the
                    // downloaded rows.
                    new Delete().from(TStation.class).execute();

                    for (int i = 0; i < stations.size(); i++) {
                        JSONObject station = stations.getJSONObject(i);
                        TStation tStation = new TStation();
                        tStation.city = station.getString("city");
                        tStation.line = station.getString("line");
                        tStation.color = station.getString("color");
                        tStation.name = station.getString("name");
                        tStation.bdlng = station.getString("bdlng");
                        tStation.bdlat = station.getString("bdlat");
                        tStation.ext = station.getString("ext");
                        tStation.setime = station.getString("setime");
                        tStation.save();
                    }
                    // The transaction is marked successful and imported is set only after every
                    // row has been saved.
                    ActiveAndroid.setTransactionSuccessful();
                    imported = true;
                } catch (Exception e) {
                    LogUtils.debug("====异常" + e.getLocalizedMessage());
                } finally {
                    // dbVersion is stored only after a complete import, so onCreate retries a
                    // failed one on the next start.
                    ActiveAndroid.endTransaction();
                    LogUtils.debug("===结束" + TimeUtils.getCurrentTime());
                    // Example: stored version 0 and online version 3. A full import stores 3, so
                    // the next start skips the download, while a failed import leaves 0 and the
                    // download repeats.
                    ReviewConfig config = MetroApplication
                            .getInstance()
                            .getAppParam();
                    if (imported && !ObjectUtils.isEmpty(config)) {
                        SpUtils.put(getApplicationContext(), "dbVersion", config.getOnlineDBVersion());
                    }
                    // The pickers are rebuilt whether or not the import succeeded, since onCreate
                    // built them earlier from whatever rows existed then.
                    initStationPickers();
                }
            }

            // Network or server errors are only shown as a long toast; dbVersion stays unchanged,
            // so the sync repeats on the next start.
            @Override
            public void onFailure(String msg) {
                ToastUtils.showLong(getContext(), msg);
            }
        }, getContext(), info, "metro/index");
    }


    /**
     * Asks the page to highlight one line. JSON.toJSONString turns the id into a quoted, escaped
     * JS string literal.
     */
    @SuppressLint("NewApi")
    private void selectLineOnWeb(String line) {
        LogUtils.debug("线路ID：" + line);
        String jsText = "javascript:appSelectLine(" + JSON.toJSONString(line) + ")";
        webView.evaluateJavascript(jsText, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {

            }
        });
    }


    /**
     * Tells the page to drop its drawn route. The page's result is ignored.
     */
    @SuppressLint("NewApi")
    private void cleanRouteOnWeb() {
        String jsText = "javascript:appCleanRoute()";
        webView.evaluateJavascript(jsText, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {

            }
        });
    }

    /**
     * Sets the destination on the page and mirrors it into both end labels, the search bar one and
     * the route panel one.
     */
    @SuppressLint("NewApi")
    private void setEndStation(String stationName) {
        String jsText = "javascript:appSetEnd(" + JSON.toJSONString(stationName) + ")";
        webView.evaluateJavascript(jsText, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {

            }
        });
        tvEnd.setText(stationName);
        tvRouteEnd.setText(stationName);
    }

    /**
     * Hands a searched station to the page without touching the start or end labels.
     */
    @SuppressLint("NewApi")
    private void setStationOnWeb(String stationName) {
        String jsText = "javascript:appSetStation(" + JSON.toJSONString(stationName) + ")";
        webView.evaluateJavascript(jsText, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {

            }
        });
    }

    /**
     * Sets the origin on the page and in both start labels. The station name is quoted by
     * JSON.toJSONString so names with quotes still form valid JS.
     */
    @SuppressLint("NewApi")
    private void setStartStation(String station) {
        String jsText = "javascript:appSetStart(" + JSON.toJSONString(station) + ")";
        webView.evaluateJavascript(jsText, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {

            }
        });
        tvStart.setText(station);
        tvRouteStart.setText(station);
    }

    /**
     * Switches the route panel between fully raised (Y = 0, handle selected) and collapsed
     * (screenHeight minus 285dp, handle cleared), each over 500 ms.
     */
    private void toggleRouteView() {
        ObjectAnimator objectAnimator;
        if (routeView.handle.isSelected()) {
            objectAnimator = ObjectAnimator.ofFloat(routeView, "Y", screenHeight - DisplayUtils.dp2px(getContext(), 285));
            objectAnimator.setInterpolator(new DecelerateInterpolator());
            objectAnimator.setDuration(500);
            objectAnimator.start();
            routeView.handle.setSelected(false);
        } else {
            objectAnimator = ObjectAnimator.ofFloat(routeView, "Y", 0);
            objectAnimator.setInterpolator(new DecelerateInterpolator());
            objectAnimator.setDuration(500);
            objectAnimator.start();
            routeView.handle.setSelected(true);
        }
    }

    /**
     * Starts the arrival reminder and may show a full-screen ad. Success or failure is reported
     * later to onGeoFenceCreateFinished, which dismisses the HUD.
     */
    public void addGeoFence() {
        loadingDialog.setLabel("开启语音提醒").show();
        // Searches POIs of type "地铁站" matching the end station's name around its point, with
        // radius 3000 and up to 10 results, tagged with the station id. "y" is passed as DPoint's
        // latitude and "x" as its longitude.
        geoFenceClient.addGeoFence(endStation.getString("name"),
                "地铁站", new DPoint(Double.parseDouble(endStation.getString("y")),
                        Double.parseDouble(endStation.getString("x"))), 3000, 10,
                endStation.getString("id"));

        // On Huawei devices the ad shows only when config allows route ads and none has been shown
        // in this activity yet. Elsewhere an ad loads on every call.
        if (DeviceBrandUtils.isHuawei()) {
            ReviewConfig config = MetroApplication.getInstance().getAppParam();
            if (!isRouteAdShown && config.isRouteAd()) {
                LogUtils.debug("========11111");
                FullScreenAdLoader loader = new FullScreenAdLoader(getContext());
                loader.loadFullScreenVideoAd(new FullScreenAdLoader.FullScreenCloseListener() {
                    @Override
                    public void onFullScreen() {
                        isRouteAdShown = true;
                    }
                });
            } else {
                LogUtils.debug("========0000");
            }
        } else {
            FullScreenAdLoader loader = new FullScreenAdLoader(getContext());
            loader.loadFullScreenVideoAd(new FullScreenAdLoader.FullScreenCloseListener() {
                @Override
                public void onFullScreen() {
                    isRouteAdShown = true;
                }
            });
        }
    }

    /**
     * Routes a picked station name to the right setter based on the request code. A non-OK result
     * (for example, the user backing out) does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            String stationName = data.getStringExtra("name");
            int tag = data.getIntExtra("tag", 0);
            switch (requestCode) {
                case REQUEST_SEARCH:
                    setStationOnWeb(stationName);
                    break;
                case REQUEST_START_STATION:
                    setStartStation(stationName);
                    break;
                case REQUEST_END_STATION:
                    setEndStation(stationName);
                    break;
                case REQUEST_STATION_DETAIL:
                    // For station detail, "tag" 0 (also the default when absent) sets the start
                    // station, and any other value sets the end.
                    if (tag == 0) {
                        setStartStation(stationName);
                    } else {
                        setEndStation(stationName);
                    }
                    break;
            }
        }
    }

    /**
     * Starts at 0, so the first back press always shows the exit tip.
     */
    private long lastBackPressTime; // 最后一次按下返回键的时间

    /**
     * Set when a route ad's close callback fires. On Huawei it blocks further route ads for the
     * rest of this activity's life.
     */
    private boolean isRouteAdShown;

    /**
     * The order matters. The HUD must exist before initWebView, and the privacy flags must be set
     * before initLocation and initGeoFence create AMap clients. Pickers are built from local data
     * right away and rebuilt if a station sync completes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        loadingDialog = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);

        setStatusBarColor(Color.parseColor("#e73e34"));
        // AMap requires privacy show and agree flags before its clients are constructed.
        MapsInitializer.updatePrivacyShow(getContext(), true, true);
        MapsInitializer.updatePrivacyAgree(getContext(), true);

        initWebView();
        screenHeight = ScreenUtils.getScreenHeight(getContext());

        initLocation();
        initGeoFence();
        initVoiceHelper();

        ShadowUtils.setShadowDrawable(layoutSideBar, Color.WHITE, DisplayUtils.dp2px(getContext(), 5), Color.parseColor("#36000000"),
                DisplayUtils.dp2px(getContext(), 5), 0, 0);
        ShadowUtils.setShadowDrawable(layoutLocation, Color.WHITE, DisplayUtils.dp2px(getContext(), 5), Color.parseColor("#36000000"),
                DisplayUtils.dp2px(getContext(), 5), 0, 0);

        ReviewConfig config = MetroApplication
                .getInstance()
                .getAppParam();
        // The stored version defaults to 0, so a fresh install downloads stations as soon as
        // config reports an online version above 0.
        int dbVersion = (int) SpUtils.get(getContext(), "dbVersion", 0);
        if (!ObjectUtils.isEmpty(config) && dbVersion < config.getOnlineDBVersion()) {
            syncStationData();
        }

        // Uses whatever stations are already stored. syncStationData runs asynchronously and
        // rebuilds the pickers when it finishes.
        initStationPickers();
        // Shows the promo banner only when the application has promo items. It scrolls vertically
        // every 5000 ms.
        List<PromoItem> promoList = MetroApplication.getInstance().getAppBannerList();
        if (ObjectUtils.isEmpty(promoList)) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            banner.setAdapter(new TopLineAdapter(promoList))
                    .setLoopTime(5000)
                    .setOrientation(Banner.VERTICAL)
                    .setPageTransformer(new ZoomOutPageTransformer())
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            // Each click is logged as "Banner<position>" together with the install
                            // channel.
                            LogUtils.debug("===TAG===", "Banner" + position);
                            MobclickAgent.onEvent(getContext(), "Banner" + position, ChannelUtils.getChannel(getContext()));
                            PromoItem promoItem = (PromoItem) data;
                            LogUtils.debug("===TAG===", promoItem.getPackageName());

                            // A package name takes priority and opens the store page. The URL is
                            // used only when no package name is set.
                            String packageName = promoItem.getPackageName();
                            if (!ObjectUtils.isEmpty(packageName)) {
                                Uri uri = Uri.parse("market://details?id=" + packageName + "&th_name=need_comment");
                                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                try {
                                    startActivity(goToMarket);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (!ObjectUtils.isEmpty(promoItem.getUrl())) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(promoItem.getUrl()));
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                startActivity(intent);
                            }

                        }
                    });
        }
    }

    /**
     * Releases what onCreate set up: the fence receiver, all fences, the location client and the
     * voice helper.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver is not registered, so any failure is
        // swallowed.
        try {
            unregisterReceiver(geoFenceReceiver);
        } catch (Throwable e) {
            // 注销失败时忽略
        }

        if (geoFenceClient != null) {
            geoFenceClient.removeGeoFence();
        }
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        if (voiceHelper != null) {
            voiceHelper.destroy();
        }
    }

    /**
     * Back needs two presses within 2000 ms to exit. For example, presses at 10000 and 11500 exit
     * (a 1500 ms gap), while 10000 and 12500 only show the tip again and restart the window.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) { // 2000毫秒内再次按下则退出
                ToastUtils.showShort(this, R.string.exit_tips);
                lastBackPressTime = System.currentTimeMillis(); // 记录最后一次按下返回键的时间
            } else {
                // Ends the whole process rather than finishing the activity.
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Permission results are forwarded to PermissionHelper, which receives this activity together
     * with the request code and grant results.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.handleResult(this, requestCode, grantResults);
    }

    /**
     * One handler for all bound buttons, dispatched on view id.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.btnEnd, R.id.btnChange, R.id.btnClose, R.id.btnLine,
            R.id.btnMore, R.id.btnLocation, R.id.layoutTip, R.id.btnShare,
            R.id.btnSearch, R.id.btnStart, R.id.btnArrow, R.id.btnAdClose,
            R.id.layoutLocation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnArrow:
                toggleRouteView();
                break;
            case R.id.btnLine:
                lineDialog.show();
                break;
            case R.id.btnSearch:
                startActivityForResult(new Intent(getContext(), SearchActivity.class), REQUEST_SEARCH);
                break;
            case R.id.btnMore:
                startActivity(new Intent(getContext(), SetActivity.class));
                break;
            case R.id.btnLocation:
                // On Huawei, the explanation dialog comes first when coarse location isn't granted
                // yet. requestLocation runs either immediately (already granted) or from proceed
                // (user accepted), never both.
                if (DeviceBrandUtils.isHuawei()) {
                    if (requestLocationPermission(Manifest.permission.ACCESS_COARSE_LOCATION, new PermissionCallback() {
                        @Override
                        public void proceed() {
                            PermissionHelper.requestLocation(MainActivity.this);
                        }

                        @Override
                        public void cancel() {

                        }
                    })) {
                        PermissionHelper.requestLocation(this);
                    }
                    break;
                }
                PermissionHelper.requestLocation(this);
                break;

            case R.id.btnAdClose:
                // Items array {"确定"} makes index 0 the confirm choice, which hides the banner and
                // its close button.
                new AlertDialogBuilder("提示", "是否关闭推荐应用", "取消",
                        new String[]{"确定"}, null, this,
                        AlertDialogBuilder.DialogStyle.Alert, new OnDialogItemClickListener() {
                    @Override
                    public void onItemClick(Object caller, int index) {
                        if (index == 0) {
                            banner.setVisibility(View.GONE);
                            btnAdClose.setVisibility(View.GONE);

                        }
                    }
                })
                        .setCancelable(true).show();
                break;

            case R.id.btnClose:
                // While the arrival reminder is on, closing the route asks for confirmation first,
                // because resetRouteView removes the fences.
                if (routeView.remindSwitch.isSelected()) {
                    new AlertDialogBuilder("提示", "关闭页面后无法进行下车提醒", "取消",
                            new String[]{"确定"}, null, this,
                            AlertDialogBuilder.DialogStyle.Alert, new OnDialogItemClickListener() {
                        @Override
                        public void onItemClick(Object caller, int index) {
                            if (index == 0) {
                                cleanRouteOnWeb();
                                resetRouteView();
                            }
                        }
                    })
                            .setCancelable(true).show();
                } else {
                    cleanRouteOnWeb();
                    resetRouteView();
                }
                break;
            case R.id.btnStart:
                startStationDialog.show();
                break;
            case R.id.btnEnd:
                endStationDialog.show();
                break;
            case R.id.btnChange:
                // Not a full swap. With no end set, start moves to end and start is cleared.
                // Otherwise end moves to start and end is cleared. For example, start "A" and end
                // "B" become start "B" and an empty end.
                String end = tvEnd.getText().toString();
                String start = tvStart.getText().toString();
                if (ObjectUtils.isEmpty(end)) {
                    webView.evaluateJavascript("javascript:appSetStart('')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {

                        }
                    });
                    tvStart.setText("");
                    tvRouteStart.setText("");

                    webView.evaluateJavascript("javascript:appSetEnd(" + JSON.toJSONString(start) + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {

                        }
                    });
                    tvEnd.setText(start);
                    tvRouteEnd.setText(start);
                } else {
                    webView.evaluateJavascript("javascript:appSetEnd('')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {

                        }
                    });
                    tvEnd.setText("");
                    tvRouteEnd.setText("");

                    webView.evaluateJavascript("javascript:appSetStart(" + JSON.toJSONString(end) + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {

                        }
                    });
                    tvStart.setText(end);

                    tvRouteStart.setText(end);

                }
                break;
            case R.id.btnShare:
                // Copies the app's download link from CityConfig.shareUrl to the clipboard.
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text", CityConfig.shareUrl);
                clipboard.setPrimaryClip(clip);
                ToastUtils.showShort(getContext(), "下载链接复制成功");
                break;
            case R.id.layoutTip:
                // Tapping the tip while the reminder is on turns it off, using the same resets as
                // resetRouteView, and stops there.
                if (routeView.remindSwitch.isSelected()) {
                    routeView.remindSwitch.setSelected(false);
                    routeView.remindIcon.setSelected(false);
                    routeView.remindButton.setSelected(false);
                    geoFenceClient.removeGeoFence();
                    routeView.remindTipText.setText("开启后，在您即将到站时会收到提醒");
                    routeView.remindButton.setText("开启到站提醒");
                    break;
                }

                // Otherwise location access is checked before turning the reminder on, with the
                // same Huawei-only explanation dialog as btnLocation.
                if (DeviceBrandUtils.isHuawei()) {

                    if (requestLocationPermission(Manifest.permission.ACCESS_COARSE_LOCATION, new PermissionCallback() {
                        @Override
                        public void proceed() {
                            PermissionHelper.checkLocation(MainActivity.this);
                        }

                        @Override
                        public void cancel() {

                        }
                    })) {
                        PermissionHelper.checkLocation(this);
                    }
                    break;
                }
                PermissionHelper.checkLocation(this);
                break;
        }
    }

    /**
     * Handles the page's route result on the UI thread. Status 2 means planning failed: the page
     * is reloaded, a failure toast shown and the screen reset after 500 ms. Any other status fills
     * the route panel and sets endStation for the reminder.
     */
    public void routeCompleteCallback(String result) {
        LogUtils.debug("routeCompleteCallback");
        runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        // The old segments are cleared first, so a failed route leaves the list
                        // empty rather than showing the previous route.
                        routeSegments.clear();
                        loadingDialog.dismiss();
                        JSONObject obj = JSON.parseObject(result);
                        LogUtils.debug(obj);
                        if (obj.getInteger("status") == 2) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    webView.reload();
                                    ToastUtils.showFailure(getContext(), "规划失败");
                                    resetRouteView();
                                }
                            }, 500);
                        } else {
                            layoutSideBar.setVisibility(View.GONE);
                            layoutLocation.setVisibility(View.GONE);
                            routeView.setVisibility(View.VISIBLE);
                            layoutRouteNav.setVisibility(routeView.getVisibility());
                            JSONObject data = obj.getJSONObject("data");
                            // endStation is replaced on every successful route, so the next
                            // reminder and voice alert use this destination.
                            endStation = data.getJSONObject("epoi");
                            JSONArray busList = data.getJSONArray("busList");
                            // Joins the bus or line names with " ⇀ " separators for the panel's
                            // summary line.
                            StringBuilder routeText = new StringBuilder();
                            for (int i = 0; i < busList.size(); i++) {
                                JSONObject bus = busList.getJSONObject(i);
                                routeText.append(bus.getString("name"));
                                routeText.append(" ⇀ ");
                            }
                            // Removes the space and arrow of the final separator, so "A ⇀ B ⇀ "
                            // becomes "A ⇀ B ".
                            routeText.delete(routeText.length() - 3, routeText.length() - 1);
                            routeView.busText.setText(routeText.toString());
                            String infoTips = "约" + data.getString("time") + "分钟 • " + data.getString("price") + "元 • 途径" + data.getString("count") + "站 • 换乘" + data.getString("change") + "次 •  " + data.getString("distance") + "公里";
                            routeView.infoText.setText(infoTips);

                            // A taxi time or cost of "0" hides the taxi estimate and keeps only
                            // the disclaimer.
                            if (data.getString("taxitime").equals("0") || data.getString("taxicost").equals("0")) {
                                routeView.taxiText.setText("（信息仅供参考，以实际执行为准）");
                            } else {
                                String taxiTips = "打车约" + data.getString("taxitime") + "分钟 • " + data.getString("taxicost") + "元 （信息仅供参考，以实际执行为准）";
                                routeView.taxiText.setText(taxiTips);
                            }

                            // Segments are added to the same list the adapter holds, and
                            // notifyDataSetChanged redraws it.
                            JSONArray sList = data.getJSONArray("segList");
                            for (int i = 0; i < sList.size(); i++) {
                                routeSegments.add(sList.getJSONObject(i));
                            }
                            routeAdapter.notifyDataSetChanged();

                            // Ad rules: review mode shows an ad only when the app parameters are
                            // not in review. Huawei devices get one route ad per activity when
                            // config allows it. Other devices load an ad on every successful
                            // route.
                            if (CityConfig.isReviewMode) {
                                if (!MetroApplication.getInstance().getAppParam().isReview()) {
                                    LogUtils.debug("=======不是测试");

                                    FullScreenAdLoader loader = new FullScreenAdLoader(getContext());
                                    loader.loadFullScreenVideoAd(new FullScreenAdLoader.FullScreenCloseListener() {
                                        @Override
                                        public void onFullScreen() {

                                        }
                                    });
                                } else {
                                    LogUtils.debug("=======是测试");
                                }
                            } else if (DeviceBrandUtils.isHuawei()) {
                                ReviewConfig config = MetroApplication
                                        .getInstance()
                                        .getAppParam();
                                if (!isRouteAdShown && config.isRouteAd()) {
                                    LogUtils.debug("========11111");
                                    FullScreenAdLoader loader = new FullScreenAdLoader(getContext());
                                    loader.loadFullScreenVideoAd(new FullScreenAdLoader.FullScreenCloseListener() {
                                        @Override
                                        public void onFullScreen() {
                                            isRouteAdShown = true;
                                        }
                                    });
                                } else {
                                    LogUtils.debug("========0000");
                                }
                            } else {

                                FullScreenAdLoader loader = new FullScreenAdLoader(getContext());
                                loader.loadFullScreenVideoAd(new FullScreenAdLoader.FullScreenCloseListener() {
                                    @Override
                                    public void onFullScreen() {
                                        isRouteAdShown = true;
                                    }
                                });
                            }
                        }
                    }
                }
        );
    }
}
