package org.cocos2dx.javascript.budAd;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;

/**
 * Loads and shows an interaction express ad each time play is called, with no separate preloaded
 * state. load requests one ad, destroys the previous one, renders the new one on the UI thread and
 * shows it from onRenderSuccess, so the ad appears only after rendering succeeds. Outcomes are
 * only logged; nothing is sent to the JS side. init must run first to create the loader.
 */
public class BudInsert {
    private static final String TAG = "InteractionActivity";
    private static TTAdNative mTTAdNative;
    public static  TTInteractionAd mInstance;
    private static TTNativeExpressAd mTTAd;
    private static FrameLayout mExpressContainer;


    public static void init () {
        mTTAdNative = BudManager.get().createAdNative(AppActivity.app);
    }

    public static void load (String info) {
        // Asks for one ad sized 600 by 900 dp, with the info argument as the code id.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(info)
                .setSupportDeepLink(true)
                .setAdCount(1)
                //期望模板广告的大小,单位dp
                .setExpressViewAcceptedSize(600,900)
                .setImageAcceptedSize(640,320)
                .build();

        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("BudCall-insert", "失败:"+message);
                if (mExpressContainer != null) {
                    mExpressContainer.removeAllViews();
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result is ignored, and the previous ad, if any, stays alive.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Frees the previous ad before the field is overwritten by the new one.
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                mTTAd = ads.get(0);
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        Log.e("BudCall-insert", "广告关闭");
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.e("BudCall-insert", "广告被点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.e("BudCall-insert", "广告展示");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Log.e("BudCall-insert", msg + " code:" + code);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        Log.e("BudCall-insert", "渲染成功");
                        // Posts the show to the UI thread, the same thread on which render is
                        // called.
                        AppActivity.app.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mTTAd.showInteractionExpressAd(AppActivity.app);
                            }
                        });
                    }
                });

                AppActivity.app.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTTAd.render();
                    }
                });
                // Only ads that download an app get a download listener; others stop here once
                // render has been posted.
                if (mTTAd.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    return;
                }
                // Every download callback is empty, so download progress has no effect in this
                // class.
                mTTAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long l, long l1, String s, String s1) {

                    }

                    @Override
                    public void onDownloadPaused(long l, long l1, String s, String s1) {

                    }

                    @Override
                    public void onDownloadFailed(long l, long l1, String s, String s1) {

                    }

                    @Override
                    public void onDownloadFinished(long l, String s, String s1) {

                    }

                    @Override
                    public void onInstalled(String s, String s1) {

                    }
                });
            }
        });
    }

    /**
     * Each play sends a fresh request, so the ad appears only after the network load and render
     * finish; info is the slot code id.
     */
    public static void play (String info) {
        Log.e("BudCall--insert", info);
        load(info);
    }
}
