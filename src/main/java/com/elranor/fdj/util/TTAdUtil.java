/*
 * Wraps the openadsdk ad SDK so that one object, built with an ad slot id, a Context, an Activity
 * and a size, can request an ad and report its lifecycle through small callback interfaces. Each
 * public request method builds an AdSlot from the stored id and size and starts an asynchronous
 * load on the shared TTAdNative. The load callback then binds an interaction listener that
 * forwards events to the listener kept in a field. Splash and banner ads are placed into a
 * ViewGroup the caller passes in, while interaction, reward and full-screen ads are shown on the
 * stored Activity as soon as they are ready. A static helper rotates through a list of slot ids
 * and keeps its position in SPUtils.
 */
package com.elranor.fdj.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves one slot id; the listener fields are shared by every call on the instance,
 * so a later call of the same kind replaces the listener that ads bound earlier will report to.
 */
public class TTAdUtil {
    private String TAG = "TTAdUtil";

    private Context context;
    private Activity activity;
    private TTAdNative ttAdNative;
    /**
     * Slot id sent as the AdSlot code id with every request.
     */
    private String code;
    /**
     * Width and height are passed as the express view's accepted size; the splash and full-screen
     * requests do not use them.
     */
    private float width;
    private float height;

    private OnSplashAdListener onSplashAdListener;
    private OnNativeAdListener onNativeAdListener;
    private OnVideoAdListener onVideoAdListener;

    /**
     * These hold the most recently loaded interaction ad and reward ad; the reward field is read
     * later by onRewardVideoCached, so it must be set before caching is reported.
     */
    private TTNativeExpressAd ttNativeExpressAd;
    private TTRewardVideoAd ttRewardVideoAd;

    public TTAdUtil(String code,Context context, Activity activity, float width, float height){
        this.code = code;
        this.context = context;
        this.activity = activity;
        this.width = width;
        this.height = height;

        // Created once per instance from the given Context and reused by every load below.
        this.ttAdNative = TTAdSdk.getAdManager().createAdNative(this.context);
    }

    // 信息流
    public void nativeAd(OnNativeAdListener onNativeAdListener){
        setOnNativeAdListener(onNativeAdListener);
        // Up to three ads may come back, but the load callback keeps only list.get(0).
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(this.code)
                .setSupportDeepLink(true)
                .setAdCount(3) //请求广告数量为1到3条
                .setExpressViewAcceptedSize(this.width,this.height)  //期望模板广告view的size,单位dp
                .build();
        // These anonymous callbacks use the method's listener argument, while bindNativeAdListener
        // reads the field set just above.
        ttAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                onNativeAdListener.onAdError(code,message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty list ends silently: neither onAdLoad nor onAdError is called.
                if (list != null && list.size() != 0) {
                    onNativeAdListener.onAdLoad();
                    ttNativeExpressAd = list.get(0);
                    // 3 * 1000 gives a slide interval of 3000.
                    ttNativeExpressAd.setSlideIntervalTime(3 * 1000);

                    bindNativeAdListener(ttNativeExpressAd);

                    // render() only starts rendering; display happens later in onRenderSuccess of
                    // the bound listener.
                    ttNativeExpressAd.render();

                }
            }
        });
    }
    /**
     * Forwards dismiss, show and render results to the onNativeAdListener field, and after a
     * successful render also shows the ad as an interaction ad on the stored Activity, so both
     * nativeAd and screenNativeAd end in that display.
     */
    private void bindNativeAdListener(final TTNativeExpressAd ttNativeExpressAd){
        ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                onNativeAdListener.onAdClose();
            }
            @Override
            public void onAdClicked(View view, int type) {

            }
            @Override
            public void onAdShow(View view, int type) {
                onNativeAdListener.onAdShow();
            }
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.d("onRenderSuccess", "onRenderSuccess: "+width+" "+height);
                // The caller receives the view and its width before the show call below; the
                // height is only logged.
                onNativeAdListener.onAdSuccess(view,width);

                ttNativeExpressAd.showInteractionExpressAd(activity);
            }
            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Render failures reuse onAdError with the SDK's message and code, so the listener
                // sees them in the same way as load errors.
                onNativeAdListener.onAdError(code, msg);
            }
        });
    }

    // 插屏
    public void screenNativeAd(OnNativeAdListener onNativeAdListener){
        setOnNativeAdListener(onNativeAdListener);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(this.code)
                .setSupportDeepLink(true)
                .setAdCount(3) //请求广告数量为1到3条
                .setExpressViewAcceptedSize(this.width,this.height)  //期望模板广告view的size,单位dp
                .build();
        // Same flow as nativeAd, but the load goes through loadInteractionExpressAd; results pass
        // through the same bindNativeAdListener.
        ttAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                onNativeAdListener.onAdError(code,message);
            }
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list != null && list.size() != 0) {
                    onNativeAdListener.onAdLoad();
                    ttNativeExpressAd = list.get(0);
                    ttNativeExpressAd.setSlideIntervalTime(3 * 1000);
                    bindNativeAdListener(ttNativeExpressAd);
                    ttNativeExpressAd.render();
                }
            }
        });
    }

    // 视频
    public void videoAd(String userId,OnVideoAdListener onVideoAdListener){
        setOnVideoAdListener(onVideoAdListener);
        // Asks the SDK to request the permissions it needs, if any, before loading.
        TTAdSdk.getAdManager().requestPermissionIfNecessary(this.context);
        // The reward amount of 3, the 1080 by 1920 image size and the vertical orientation are
        // fixed; userId is attached as media extra.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(this.code) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setRewardAmount(3)
                .setExpressViewAcceptedSize(this.width,this.height)
                .setImageAcceptedSize(1080,1920)
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediaExtra(userId) //用户id
                .build();
        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                onVideoAdListener.onAdError(code,message);
            }

            // Order matters: onRewardVideoAdLoad stores the ad in the field and binds its
            // listener, and this no-argument callback then shows that stored ad automatically once
            // it is cached.
            @Override
            public void onRewardVideoCached() {
                onVideoAdListener.onAdCacheLoad();
                ttRewardVideoAd.showRewardVideoAd(activity);
            }

            // The variant that receives the ad does nothing; display relies on the no-argument
            // version.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                onVideoAdListener.onAdLoad();
                // Qualified with TTAdUtil.this because the parameter shadows the field.
                TTAdUtil.this.ttRewardVideoAd = ttRewardVideoAd;
                bindVideoAdListener(ttRewardVideoAd);
            }
        });
    }
    private void bindVideoAdListener(TTRewardVideoAd ttRewardVideoAd){
        ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                onVideoAdListener.onAdShow();
            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onAdClose() {
                onVideoAdListener.onAdClose();
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoError() {

            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                // Only a verified reward reaches onAdVerify; amount, name and error details are
                // dropped, and a failed verification reports nothing.
                if( !rewardVerify ) return;
                onVideoAdListener.onAdVerify();
            }

            @Override
            public void onSkippedVideo() {

            }
        });
    }
    /**
     * Loads a full-screen video and shows it as soon as it loads, without waiting for caching;
     * only closing is forwarded, so the listener's load, show and verify callbacks are not called
     * on this path.
     */
    public void fullScreen(OnVideoAdListener onVideoAdListener){
        setOnVideoAdListener(onVideoAdListener);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(this.code) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .build();
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                onVideoAdListener.onAdError(code,message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        onVideoAdListener.onAdClose();
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });

                // Shown with the GAME_GIFT_BONUS scene and a null scene name.
                ttFullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }
        });
    }

    // splash
    public TTAdUtil splashAd(ViewGroup container,OnSplashAdListener onSplashAdListener){
        setOnSplashAdListener(onSplashAdListener);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(this.code)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        // The trailing 5000 is the load timeout; if it runs out, the SDK calls onTimeout instead
        // of delivering an ad.
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {

            @Override
            public void onError(int code, String message) {
                onSplashAdListener.onAdError(code,message);
            }

            @Override
            public void onTimeout() {
                onSplashAdListener.onAdTimeout();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                // A null ad is reported as error code 0 with a null message, so listeners must
                // accept a null msg.
                if (ttSplashAd == null)  {
                    onSplashAdListener.onAdError(0,null);
                    return;
                }
                bindSplashAdListener(ttSplashAd);
                View view = ttSplashAd.getSplashView();
                // Clearing the container first leaves the splash view as its only child.
                container.removeAllViews();
                container.addView(view);
            }
        },5000);
        // Returns right away, before the ad arrives, so chained calls run while the load is still
        // pending.
        return this;
    }
    private void bindSplashAdListener(TTSplashAd ttSplashAd){
        ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }
            @Override
            public void onAdShow(View view, int type) {
                onSplashAdListener.onAdShow();
            }
            @Override
            public void onAdSkip() {
                onSplashAdListener.onAdSkip();
            }
            @Override
            public void onAdTimeOver() {
                onSplashAdListener.onAdTimeOver();
            }
        });
    }

    // Banner
    public TTAdUtil bannerAd(ViewGroup container){
        // Banner ads take no listener: load and render errors are only logged, and a successful
        // render replaces whatever the container held.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(this.code) //广告位id
                .setAdCount(3) //请求广告数量为1到3条
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(this.width,this.height)  //期望模板广告view的size,单位dp
                .build();
        ttAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("loadBannerExpressAd", "onError: "+message);
            }
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if(list == null || list.size() == 0) {
                    Log.d("loadBannerExpressAd", "onNativeExpressAdLoad: null");
                    return;
                }
                Log.d("loadBannerExpressAd", "onNativeExpressAdLoad:"+list.size());

                TTNativeExpressAd ttNativeExpressAd = list.get(0);
                // 30 * 1000 gives 30000, ten times the interval used for interaction ads.
                ttNativeExpressAd.setSlideIntervalTime(30*1000);
                ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Log.d("loadBannerExpressAd", "onError: "+msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width,float height) {
                        Log.d("loadBannerExpressAd", "onError: "+width+" "+height);
                        container.removeAllViews();
                        container.addView(view);
                    }
                });
                ttNativeExpressAd.render();
            }
        });
        return this;
    }

    /**
     * A public setter replaces the listener held in the field, so it also redirects the callbacks
     * of ads already bound through that field.
     */
    public void setOnNativeAdListener(OnNativeAdListener onNativeAdListener){
        this.onNativeAdListener = onNativeAdListener;
    }
    public void setOnVideoAdListener(OnVideoAdListener onVideoAdListener){
        this.onVideoAdListener = onVideoAdListener;
    }
    public void setOnSplashAdListener(OnSplashAdListener onSplashAdListener){
        this.onSplashAdListener = onSplashAdListener;
    }

    /**
     * onAdTimeout reports the load timeout from loadSplashAd, while onAdShow, onAdSkip and
     * onAdTimeOver come from the interaction listener of the displayed splash.
     */
    public interface OnSplashAdListener {
        void onAdShow();
        void onAdError(int code, String msg);
        void onAdSkip();
        void onAdTimeOver();
        void onAdTimeout();
    }
    public interface OnNativeAdListener {
        void onAdLoad();
        void onAdShow();
        /**
         * onAdSuccess carries the rendered view and its width from onRenderSuccess.
         */
        void onAdSuccess(View view, float expressWidth);
        void onAdError(int code, String msg);
        void onAdClose();
    }
    /**
     * onAdCacheLoad comes just before the reward ad is shown automatically; onAdVerify fires only
     * for verified rewards.
     */
    public interface OnVideoAdListener {
        void onAdCacheLoad();
        void onAdLoad();
        void onAdShow();
        void onAdClose();
        void onAdError(int code, String msg);
        void onAdVerify();
    }

    // 循环展示广告
    public static String getLoopAdCode(Context context,ArrayList<String> codeList,String key){
        // Advances an index saved under key and returns the code at that index, wrapping to 0 past
        // the end. With three codes and nothing saved (default 0), the first call returns index 1,
        // then 2, then 0. A saved index past the end of a shorter list also resets to 0, and an
        // empty list makes codeList.get(0) throw.
        int oldIndex = SPUtils.getInt(context, key,0);
        int newIndex = ++oldIndex;
        if(newIndex>(codeList.size()-1)) newIndex = 0;
        SPUtils.putInt(context, key,newIndex);
        return codeList.get(newIndex);
    }

}
