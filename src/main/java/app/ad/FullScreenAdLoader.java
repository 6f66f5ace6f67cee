/*
 * Requests one portrait full-screen video ad and shows it as soon as it loads, telling the caller
 * when the ad is closed. Each load call makes a new native loader from AdManagerHolder and sizes
 * the slot to the screen. The loaded ad gets an interaction listener that only logs, except on
 * close, which forwards to the caller's FullScreenCloseListener. Load errors are only logged, so
 * the caller hears nothing on failure. The context must be an Activity because it is cast to one
 * for showing.
 */
package app.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import app.config.CityConfig;
import app.log.LogUtils;
import app.util.ScreenUtils;

public class FullScreenAdLoader {
    private TTAdNative adNative;
    private Context context;
    protected KProgressHUD progressHud;

    public FullScreenAdLoader(Context context) {
        this.context = context;
        this.progressHud = new KProgressHUD(context);
    }

    public void loadFullScreenVideoAd(final FullScreenCloseListener listener) {
        // Replaced on every call, so only the latest request's loader is kept in the field.
        this.adNative = AdManagerHolder.get().createAdNative(this.context);
        String ttFullScreenID = CityConfig.CONST_TT_AD_FullScreenID();
        LogUtils.d("====ttFullScreenID:" + ttFullScreenID);
        // Screen height and width go to setImageAcceptedSize, with width passed first.
        int height = ScreenUtils.getScreenHeight(context);
        int width = ScreenUtils.getScreenWidth(context);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ttFullScreenID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setOrientation(1)//必填参数，期望视频的播放方向：竖屏
                .build();
        //请求广告
        this.adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            // The flow ends here on failure: the listener is never called, so a caller that
            // continues only from onFullScreen gets no signal.
            @Override
            public void onError(int code, String message) {
                LogUtils.d("message:" + message + "code" + code);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // The listener is attached before showing, so that the close event reaches the
                // caller.
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        LogUtils.d("FullVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.d("FullVideoAd bar click");
                    }

                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
                    public void onAdClose() {
                        LogUtils.d("FullVideoAd close");
                        // The only point where the caller is notified, once for each close of a
                        // shown ad.
                        listener.onFullScreen();
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.d("FullVideoAd complete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.d("FullVideoAd skipped");
                    }
                });
                // Throws ClassCastException if the constructor was given a Context that is not an
                // Activity.
                ad.showFullScreenVideoAd((Activity) context);
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils.d("FullVideoAd video cached");
            }

            // The ad is already shown from onFullScreenVideoAdLoad without waiting for caching, so
            // nothing is done here.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }
        });
    }

    /**
     * A single callback, fired when the user closes the full-screen ad.
     */
    public interface FullScreenCloseListener{
        void onFullScreen();
    }

}
