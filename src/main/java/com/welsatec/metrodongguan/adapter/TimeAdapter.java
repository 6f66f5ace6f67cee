package com.welsatec.metrodongguan.adapter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * A station's timetable: per direction ("dir"), the first and the last train.
 */
public class TimeAdapter extends JsonListAdapter {
    public TimeAdapter(Context context, List<JSONObject> times) {
        super(context, times);
    }

    @Override
    String title(JSONObject item) {
        return item.getString("dir");
    }

    @Override
    String detail(JSONObject item) {
        // For first 06:00 and last 23:00 this reads "首班 06:00    末班 23:00", the values as given.
        return "首班 " + item.getString("first") + "    末班 " + item.getString("last");
    }
}
