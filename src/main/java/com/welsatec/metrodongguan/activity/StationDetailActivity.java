/*
 * Shows one station: its title from the intent, its timetable and exits read from the local
 * TStation table, and buttons that open a web page or return the station to the caller as a route
 * start or end. onCreate parses the "info" JSON extra and fills two lists from the station row's
 * JSON text columns. It puts the timetable in a header above the exit list. onViewClicked routes
 * the bound buttons by view id, and the start and end buttons close the screen with a result
 * instead of opening another one.
 */
package com.welsatec.metrodongguan.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.activeandroid.query.Select;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welsatec.metrodongguan.R;
import com.welsatec.metrodongguan.adapter.OutAdapter;
import com.welsatec.metrodongguan.adapter.TimeAdapter;
import com.welsatec.metrodongguan.base.BaseActivity;
import com.welsatec.metrodongguan.base.MetroApplication;
import com.welsatec.metrodongguan.custom.NoScrollListView;
import com.welsatec.metrodongguan.model.TStation;

import java.util.ArrayList;
import java.util.List;

import app.log.LogUtils;

import app.config.CityConfig;

import app.ad.FullScreenAdLoader;

import app.util.ObjectUtils;

/**
 * Station details: timetable and exits
 */
@SuppressWarnings("all")

public class StationDetailActivity extends BaseActivity {
    @BindView(R.id.btnStart)
    Button btnStart;
    @BindView(R.id.btnEnd)
    Button btnEnd;
    @BindView(R.id.btnAround)
    ImageButton btnAround;
    @BindView(R.id.btnNav)
    ImageButton btnNav;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnClose)
    LinearLayout btnClose;
    @BindView(R.id.btnMenu)
    LinearLayout btnMenu;
    @BindView(R.id.layoutMap)
    LinearLayout layoutMap;
    @BindView(R.id.layoutCover)
    RelativeLayout layoutCover;

    /**
     * Backing lists for the adapters, filled once in onCreate. Both stay empty when no station row
     * or no JSON array is found.
     */
    private List<JSONObject> timeList;
    private List<JSONObject> exitList;
    private OutAdapter exitAdapter;
    private TimeAdapter timeAdapter;
    /**
     * Kept so click handling can read the station's name and poiid after onCreate.
     */
    private JSONObject stationInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_detail);
        ButterKnife.bind(this);
        setStatusBarColor(Color.parseColor("#e73e34"));


        // The caller must pass an "info" extra holding a JSON object with at least "name"; "poiid"
        // is read too when the menu button is used.
        JSONObject info = JSON.parseObject(getIntent().getStringExtra("info"));

        tvTitle.setText(info.getString("name"));
        stationInfo = info;

        timeList = new ArrayList<>();
        exitList = new ArrayList<>();
        //Load the station's timetable and exit info from the database
        TStation tStation = new Select().from(TStation.class).where("name = ?", info.getString("name")).executeSingle();
        if (!ObjectUtils.isEmpty(tStation)) {
            LogUtils.d("出口信息==" + tStation.getExt());
            LogUtils.d("时刻表信息==" + tStation.getSetime());
            // setime and ext hold JSON array text, and each element is kept as a JSONObject for
            // the adapters; a null or empty array leaves its list empty.
            JSONArray timeArr = JSON.parseArray(tStation.getSetime());
            if (!ObjectUtils.isEmpty(timeArr)) {
                for (int i = 0; i < timeArr.size(); i++) {
                    JSONObject timeObject = timeArr.getJSONObject(i);
                    timeList.add(timeObject);
                }
            }
            JSONArray exits = JSON.parseArray(tStation.getExt());
            if (!ObjectUtils.isEmpty(exits)) {
                for (int i = 0; i < exits.size(); i++) {
                    JSONObject exitObject = exits.getJSONObject(i);
                    exitList.add(exitObject);
                }
            }

        }

        // The header is inflated against listView for its layout params but not attached (false),
        // then added as a header. It is added before setAdapter, which older ListView versions
        // require.
        View headerView = LayoutInflater.from(this).inflate(R.layout.activity_detail_list_header, listView, false);
        listView.addHeaderView(headerView);
        // The timetable list lives inside the header, so it scrolls together with the exit list
        // below it.
        NoScrollListView noScrollListView = headerView.findViewById(R.id.noScrollListView);
        timeAdapter = new TimeAdapter(this, timeList);
        noScrollListView.setAdapter(timeAdapter);

        exitAdapter = new OutAdapter(this, exitList);
        listView.setAdapter(exitAdapter);

        //Pop-up ad
        if (CityConfig.debug) {
            if (MetroApplication.getInstance().getAppParam().isReview()) {
                LogUtils.d("=======是测试");
            } else {
                LogUtils.d("=======不是测试");
                FullScreenAdLoader fullScreenAdLoader = new FullScreenAdLoader(getActivity());
                fullScreenAdLoader.loadFullScreenVideoAd(
                        new FullScreenAdLoader.FullScreenCloseListener() {
                            // Closing the ad needs no action on this screen.
                            @Override
                            public void onFullScreen() {

                            }
                        }
                );
            }
        }

    }


    @OnClick({R.id.btnClose, R.id.btnMenu, R.id.btnStart, R.id.btnEnd, R.id.btnNav, R.id.btnAround})
    public void onViewClicked(View view) {
        Intent intent = new Intent();

        // All bound buttons share this handler, so the case is chosen by the clicked view's id.
        switch (view.getId()) {
            case R.id.btnClose:
                finish();
                break;
            case R.id.btnMenu:

                // Opens WebActivity with the station name and a map detail URL built from the
                // station's poiid.
                startAnimActivity(new Intent(StationDetailActivity.this, WebActivity.class)
                        .putExtra("name", stationInfo.getString("name"))
                        .putExtra("url", "https://m.amap.com/detail/index/poiid=" + stationInfo.getString("poiid"))
                );
                break;
            case R.id.btnStart:
                // Returns the station to the activity that started this one for a result: tag 0
                // marks it as the start point, and tag 1 below marks it as the end point.
                intent.putExtra("name", stationInfo.getString("name"));
                intent.putExtra("tag", 0);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.btnEnd:
                intent.putExtra("name", stationInfo.getString("name"));
                intent.putExtra("tag", 1);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.btnNav:
                break;
            case R.id.btnAround:
                break;

        }
    }
}
