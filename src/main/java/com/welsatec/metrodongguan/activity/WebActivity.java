/*
 * Page viewer: shows the web page named by the "url" extra in a SubwayWebView, under a title bar
 * that holds the "name" extra, with a close button that finishes the activity.
 */
package com.welsatec.metrodongguan.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.welsatec.metrodongguan.R;
import com.welsatec.metrodongguan.base.BaseActivity;
import com.welsatec.metrodongguan.custom.SubwayWebView;

/**
 * Shows the page of the "url" extra under the title of the "name" extra.
 */
public class WebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Fixed status bar colour for this screen, applied to the window through
        // BaseActivity.setStatusBarColor.
        setStatusBarColor(Color.parseColor("#e73e34"));
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("name"));
        findViewById(R.id.btnClose).setOnClickListener(v -> finish());
        SubwayWebView webView = findViewById(R.id.webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
