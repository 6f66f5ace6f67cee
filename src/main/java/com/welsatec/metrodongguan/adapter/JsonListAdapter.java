/*
 * Base ListView adapter over a list of fastjson objects, where subclasses only supply the two
 * strings for each row and getView writes them into one shared row layout. Item ids are the row
 * positions, so an id changes whenever the list is reordered.
 */
package com.welsatec.metrodongguan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.welsatec.metrodongguan.R;

import java.util.List;

/**
 * Rows of JSONObjects, each shown as a title and a detail line.
 */
abstract class JsonListAdapter extends BaseAdapter {
    private final Context context;
    private final List<JSONObject> items;

    JsonListAdapter(Context context, List<JSONObject> items) {
        this.context = context;
        this.items = items;
    }

    abstract String title(JSONObject item);

    abstract String detail(JSONObject item);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public JSONObject getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and only its two texts are overwritten. Inflating
        // with the parent but with attachToRoot false gives the row the list's layout params
        // without adding it to the parent twice.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_list_row, parent, false);
        JSONObject item = getItem(position);
        ((TextView) view.findViewById(R.id.tvRowTitle)).setText(title(item));
        ((TextView) view.findViewById(R.id.tvRowDetail)).setText(detail(item));
        return view;
    }
}
