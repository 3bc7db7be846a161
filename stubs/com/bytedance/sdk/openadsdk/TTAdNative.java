// Stand-in for the ad SDK (not served), written from this project's calls: every load answers no fill through onError, posted to the main thread.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class TTAdNative {
    public interface ErrorListener { void onError(int code, String message); }

    public interface NativeExpressAdListener extends ErrorListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        void onFullScreenVideoCached();
        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface SplashAdListener extends ErrorListener {
        void onTimeout();
        void onSplashAdLoad(TTSplashAd ad);
    }

    TTAdNative() { }

    /**
     * Every load ignores its slot and the splash timeout, and answers only onError with code 20001
     * on the main thread, while the SDK's loads can deliver ads.
     */
    private static void noFill(ErrorListener l) {
        new Handler(Looper.getMainLooper()).post(() -> l.onError(20001, "no fill"));
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener l) { noFill(l); }
    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener l) { noFill(l); }
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener l) { noFill(l); }
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener l) { noFill(l); }
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener l) { noFill(l); }
    public void loadSplashAd(AdSlot slot, SplashAdListener l, int timeoutMs) { noFill(l); }
}
