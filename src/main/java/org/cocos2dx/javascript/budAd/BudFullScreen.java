package org.cocos2dx.javascript.budAd;

import android.util.Log;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.cocos2dx.javascript.AppActivity;

/**
 * Loads one full-screen video ad at a time and plays it, relaying each stage to the JS side
 * through BudManager.emitJs with the type "fullScreen". init must run first to create the loader.
 * load keeps the ad when it arrives and emits ad_ready, and the ad's listener then emits show,
 * click, close, complete and skip events. play shows the stored ad once on the UI thread and drops
 * it, so each play needs its own load before it.
 */
public class BudFullScreen {

    /**
     * Holds the loaded ad from onFullScreenVideoAdLoad until play shows it; null means nothing is
     * ready.
     */
    private static TTFullScreenVideoAd mttFullVideoAd;
    private static TTAdNative mTTAdNative;
    public static TTInteractionAd mInstance;
    private static TTNativeExpressAd mTTAd;
    private static FrameLayout mExpressContainer;
    private static boolean mHasShowDownloadActive = false;

    public static void init () {
        mTTAdNative = BudManager.get().createAdNative(AppActivity.app);
    }

    public static void load (String info) {
        Log.e("nagaLog", "fs-l");
        // The info argument becomes the ad slot code id, and the ad is requested in vertical
        // orientation.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(info)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();

        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e("BudCall-fs", "失败:" + s);
                // The SDK's error text is passed to JS; an ad loaded earlier and not yet played is
                // kept.
                BudManager.emitJs("ad_error", "fullScreen", s);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // A new load replaces any ad that has not been played yet.
                mttFullVideoAd = ttFullScreenVideoAd;
                BudManager.emitJs("ad_ready", "fullScreen", "");
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        BudManager.emitJs("ad_show", "fullScreen", "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        BudManager.emitJs("ad_click", "fullScreen", "");
                    }

                    @Override
                    public void onAdClose() {
                        BudManager.emitJs("ad_close", "fullScreen", "");
                    }

                    @Override
                    public void onVideoComplete() {
                        BudManager.emitJs("ad_complete", "fullScreen", "");
                    }

                    @Override
                    public void onSkippedVideo() {
                        BudManager.emitJs("ad_skip", "fullScreen", "");
                    }
                });

                // Download events only log progress; none of them reach the JS side.
                ttFullScreenVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                        Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                    }
                });

            }

            @Override
            public void onFullScreenVideoCached() {

            }
        });
    }

    public static void play (String info) {
        Log.e("nagaLog", "fs-p");
        // Without a loaded ad the call does nothing and emits nothing; ad_ready marks the point
        // from which play will work.
        if (mttFullVideoAd == null) {
            return;
        }

        AppActivity.app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked again on the UI thread because two play calls can both pass the first
                // check before either runnable runs; clearing the field lets only the first one
                // show the ad.
                if (mttFullVideoAd != null) {
                    mttFullVideoAd.showFullScreenVideoAd(AppActivity.app, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    mttFullVideoAd = null;
                }
            }
        });
    }

}
