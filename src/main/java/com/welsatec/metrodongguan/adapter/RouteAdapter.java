package com.welsatec.metrodongguan.adapter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * The segments of a route: the line taken, from which station to which, and how many stops.
 */
public class RouteAdapter extends JsonListAdapter {
    public RouteAdapter(Context context, List<JSONObject> segments) {
        super(context, segments);
    }

    @Override
    String title(JSONObject item) {
        return item.getString("line");
    }

    @Override
    String detail(JSONObject item) {
        // For start A, end B and count 5 this reads "A → B    5站", with four spaces before the
        // count.
        return item.getString("start") + " → " + item.getString("end") + "    " + item.getString("count") + "站";
    }
}
