/*
 * Settings screen: onCreate binds the views, colours the status bar and shows the version. One
 * click handler then opens the agreement pages, this app's system settings or a market page, or it
 * copies the service contact.
 */
package com.welsatec.metrodongguan.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welsatec.metrodongguan.R;
import com.welsatec.metrodongguan.base.BaseActivity;

import app.config.CityConfig;
import app.util.ChannelUtils;
import app.util.ToastUtils;

/**
 * Settings: the agreements, the app's permissions, customer service, rating and the version.
 */
public class SetActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnClose)
    LinearLayout btnClose;
    @BindView(R.id.btnAgreement)
    RelativeLayout btnAgreement;
    @BindView(R.id.btnProtocol)
    RelativeLayout btnProtocol;
    @BindView(R.id.btnAuth)
    RelativeLayout btnAuth;
    @BindView(R.id.tvVersion)
    TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        // Binding must follow setContentView, since it finds the views in the layout just set.
        ButterKnife.bind(this);
        setStatusBarColor(Color.parseColor("#e73e34"));
        tvTitle.setText("设置");
        tvVersion.setText("v" + ChannelUtils.getVersionName(this));
    }

    /**
     * btnKefu and btnMarket take clicks without a bound field; one handler serves all six ids,
     * switching on the clicked view's id.
     */
    @OnClick({R.id.btnClose, R.id.btnAgreement, R.id.btnProtocol, R.id.btnAuth, R.id.btnKefu, R.id.btnMarket})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnClose:
                finish();
                break;
            case R.id.btnAgreement:
                // Both pages load from the app's assets through WebActivity, which is given a
                // display name and a file URL.
                startAnimActivity(new Intent(this, WebActivity.class)
                        .putExtra("name", "用户协议")
                        .putExtra("url", "file:///android_asset/agreement.html"));
                break;
            case R.id.btnProtocol:
                startAnimActivity(new Intent(this, WebActivity.class)
                        .putExtra("name", "隐私政策")
                        .putExtra("url", "file:///android_asset/privacy.html"));
                break;
            case R.id.btnAuth:
                // Opens the system details screen for this package, where the user can change its
                // permissions.
                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", getPackageName(), null)));
                break;
            case R.id.btnKefu:
                // Copies the contact to the clipboard and repeats it in a toast, so the user sees
                // what was copied.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("text", CityConfig.serviceContact));
                ToastUtils.showShort(this, "客服邮箱已复制：" + CityConfig.serviceContact);
                break;
            case R.id.btnMarket:
                Intent goToMarket = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getPackageName() + "&th_name=need_comment"));
                // NEW_TASK lets the market app open in its own task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // With no app to handle market links, startActivity throws
                // ActivityNotFoundException; it is caught and printed, and this screen stays open.
                try {
                    startActivity(goToMarket);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
