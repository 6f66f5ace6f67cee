/*
 * Lists station names that match the typed text. Each edit reruns a database query, and the unique
 * names fill the list on screen. Tapping one finishes with RESULT_OK and that name; closing
 * finishes without setting a result.
 */
package com.welsatec.metrodongguan.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.activeandroid.query.Select;
import com.welsatec.metrodongguan.R;
import com.welsatec.metrodongguan.base.BaseActivity;
import com.welsatec.metrodongguan.model.TStation;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.config.CityConfig;

/**
 * Finds the city's stations by a part of their name; the chosen one is returned as "name".
 */
public class SearchActivity extends BaseActivity {
    /**
     * The adapter shows this very list, so search changes it in place and then notifies the
     * adapter.
     */
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        setStatusBarColor(Color.parseColor("#e73e34"));
        findViewById(R.id.btnClose).setOnClickListener(v -> finish());

        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes names directly, because the adapter displays names in the same
            // order.
            setResult(RESULT_OK, new Intent().putExtra("name", names.get(position)));
            finish();
        });

        EditText etSearch = findViewById(R.id.etSearch);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed first, so text of only spaces clears the list without running a query.
                search(s.toString().trim());
            }
        });
    }

    /**
     * Runs on the main thread on every edit; empty text gives an empty list.
     */
    private void search(String text) {
        names.clear();
        if (!text.isEmpty()) {
            // Matches stations whose city column is the city's name with a fixed suffix and whose
            // name contains the text anywhere; a typed % or _ acts as a LIKE wildcard.
            List<TStation> stations = new Select().from(TStation.class)
                    .where("city = ? AND name LIKE ?", CityConfig.city_zh() + "地铁", "%" + text + "%")
                    .execute();
            // A station shared by two lines is listed once.
            Set<String> found = new LinkedHashSet<>();
            for (TStation station : stations) {
                // The set keeps the order in which names are first met, so the list follows the
                // query's result order.
                found.add(station.getName());
            }
            names.addAll(found);
        }
        // This is needed after an empty search too, because the list was cleared above.
        adapter.notifyDataSetChanged();
    }
}
