/*
 * Exit rows: the title is each exit object's "name" string and the detail is its "desc" string,
 * both read by key.
 */
package com.welsatec.metrodongguan.adapter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * A station's exits: the exit's name and where it leads.
 */
public class OutAdapter extends JsonListAdapter {
    public OutAdapter(Context context, List<JSONObject> exits) {
        super(context, exits);
    }

    @Override
    String title(JSONObject item) {
        return item.getString("name");
    }

    @Override
    String detail(JSONObject item) {
        return item.getString("desc");
    }
}
