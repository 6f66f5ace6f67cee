/*
 * WebView preset for the map page: JavaScript and DOM storage are on, and file access is allowed,
 * including access from file URLs to other files.
 */
package com.welsatec.metrodongguan.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The map's WebView: JavaScript on, the bundled assets readable by the page.
 */
public class SubwayWebView extends WebView {
    public SubwayWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        // A plain WebViewClient keeps link navigations inside this view instead of handing them to
        // another app.
        setWebViewClient(new WebViewClient());
    }
}
