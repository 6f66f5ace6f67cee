/*
 * Starts the ad SDK once per process and hands out its ad manager. init goes through startSdk,
 * which is guarded by a static flag: it calls TTAdSdk.init with a config built from city settings
 * and the app name, then starts the SDK and only logs the result that arrives asynchronously. get
 * returns the SDK's manager directly and does not check the flag.
 */
package app.ad;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.welsatec.metrodongguan.R;

import app.config.CityConfig;

/**
 * 可以用一个单例来保存TTAdManager实例，在需要初始化sdk的时候调用
 */

public class AdManagerHolder {

    /**
     * Set as soon as start has been requested, whatever the callback reports later, so a failed
     * start is not tried again in this process.
     */
    private static boolean initialized;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        startSdk(context);
    }

    private static void startSdk(Context context) {
        if (!initialized) {
            TTAdSdk.init(context, buildConfig(context));
            //启动SDK并记录启动结果
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    Log.i("TTAdManagerHolder", "success: " + TTAdSdk.isInitSuccess());
                }

                @Override
                public void fail(int code, String msg) {
                    Log.i("TTAdManagerHolder", "fail:  code = " + code + " msg = " + msg);
                }
            });
            initialized = true;
        }
    }

    /**
     * The app id and debug flag come from CityConfig, the name comes from the app_name string
     * resource, and mediation is always on.
     */
    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId(CityConfig.CONST_TT_AD_ID())
                .appName(context.getResources().getString(R.string.app_name))
                .debug(CityConfig.debug)
                .useMediation(true)
                .build();
    }
}
