/* Plain stand-in for the CSJ ad SDK: see TTAdSdk. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdManager {
    /** Loads answer on the main thread, as the SDK's callbacks do. */
    public TTAdNative createAdNative(final Context context) {
        final Handler handler = new Handler(Looper.getMainLooper());
        return new TTAdNative() {
            @Override
            public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
                // No onSplashRenderSuccess follows, unlike the SDK; timeout is ignored.
                handler.post(() -> listener.onSplashLoadSuccess(new CSJSplashAd(context)));
            }

            @Override
            public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
                handler.post(() -> listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd()));
            }
        };
    }
}
