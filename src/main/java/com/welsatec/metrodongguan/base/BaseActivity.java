/*
 * Shared activity base: after the usual creation it calls a status-bar hook that subclasses may
 * override, and it offers small helpers for the context, the status bar colour and starting an
 * activity with a fade.
 */
package com.welsatec.metrodongguan.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs inside a subclass's call to super.onCreate, as in WebActivity, so the hook
        // runs before the subclass sets its own content.
        setStatusBarTranslucent();
    }

    /**
     * Hook for a screen drawn under the status bar; the others keep the system bar.
     */
    protected void setStatusBarTranslucent() {
    }

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    public void startAnimActivity(Intent intent) {
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
