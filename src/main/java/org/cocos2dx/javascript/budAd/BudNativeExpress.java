package org.cocos2dx.javascript.budAd;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;

/**
 * Keeps one native express ad rendered inside a grey container near the bottom of the screen, and
 * swaps in a new ad after each close, dislike or failed render. init builds the hidden container
 * and the loader on the UI thread; load requests an ad for a code id, renders it and adds the
 * rendered view to the container. play only makes the container visible, and close hides it and,
 * once a render has finished, destroys the ad and loads the next one with the stored code id.
 * Events go to JS with the type "nativeExpress".
 */
public class BudNativeExpress {
    private static TTNativeExpressAd mTTAd;
    private static TTAdNative mTTAdNative;
    private static FrameLayout mExpressContainer;
    /**
     * Ad width in dp, used both for the request size and for centring the container.
     */
    private static int mWidth = 240;
    private static long startTime;
    private static String mRecordId = "";
    /**
     * True only after onRenderSuccess for the current ad; each load resets it.
     */
    private static boolean mIsRender = false;


    public static void init () {
        AppActivity.app.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                FrameLayout.LayoutParams bannerLayoutParams =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                bannerLayoutParams.gravity =Gravity.BOTTOM;
                // 底部居中
                Resources resources = AppActivity.app.getResources();
                DisplayMetrics dm = resources.getDisplayMetrics();
                int width = dm.widthPixels;
                float density = dm.density;
                int screenWidthDp = (int) (width / density);
                // Centres the container with a left margin in pixels: 1080 px at density 3.0 is
                // 360 dp, so the margin is (360 - 240) / 2 = 60 dp, or 180 px.
                int left = (int) (((screenWidthDp - mWidth) / 2) * density);
                bannerLayoutParams.leftMargin = left ;
                mExpressContainer = new FrameLayout(AppActivity.app);
                mExpressContainer.setBackgroundColor(Color.parseColor("#D5D5D5"));
                AppActivity.app.addContentView(mExpressContainer, bannerLayoutParams);
                // Starts hidden; only play makes it visible.
                mExpressContainer.setVisibility(View.GONE);

                mTTAdNative = BudManager.get().createAdNative(AppActivity.app);

            }
        });
    }

    public static void load (final String info) {
        mIsRender = false;
        // Stored so that close, dislike and a failed render can load the same slot again.
        mRecordId = info;
        float width = mWidth; // dp
        float height = 210;// 固定
        Log.e("BudCall", "加载信息流:"+info);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(info)
                .setSupportDeepLink(true)
                .setAdCount(1)
                //期望模板广告的大小,单位dp
                .setExpressViewAcceptedSize(width, height)
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                BudManager.emitJs("ad_error", "nativeExpress", "");
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    Log.e("BudCall", "返回广告数量为0");
                    return;
                }
                mTTAd = ads.get(0);
                startTime = System.currentTimeMillis();
                BudManager.emitJs("ad_ready", "nativeExpress", "");

                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        BudManager.emitJs("ad_click", "nativeExpress", "");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        BudManager.emitJs("ad_show", "nativeExpress", "");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // Drops the failed ad and tries the same slot again 40 seconds later
                        // through _reload.
                        mTTAd = null;
                        _reload(mRecordId);

                    }
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        Log.e("ExpressView","render suc:"+(System.currentTimeMillis() - startTime));
                        //返回view的宽高 单位 dp
                        AppActivity.app.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mExpressContainer.addView(view);
                            }
                        });
                        // Tells close that there is a rendered ad to destroy and replace.
                        mIsRender = true;
                    }
                });
                mTTAd.setDislikeCallback(AppActivity.app, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value) {
                        // A dislike removes the view, frees the ad and loads a replacement at
                        // once, without hiding the container.
                        _removeViews();
                        mTTAd.destroy();
                        mTTAd = null;
                        load(mRecordId);
                    }
                    @Override
                    public void onCancel() {
                    }
                });
                AppActivity.app.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("BudCall", "信息流渲染");
                        mTTAd.render();
                    }
                });

            }
        });
    }

        public static void  _removeViews (
        ) {
        AppActivity.app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mExpressContainer.removeAllViews();
            }
        });

    }

    /**
     * Only shows the container; if no ad has rendered yet, it stays empty until onRenderSuccess
     * adds the view.
     */
    public static void play (
        final String info
    ) {
        Log.e("nagaLog", "ne-p");
        AppActivity.app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mExpressContainer.setVisibility(View.VISIBLE);
            }
        });

    }

    public static void close (
            final String info
    ) {
        Log.e("nagaLog", "ne-c");
        // With no ad the call returns before hiding, so the container keeps its current
        // visibility.
        if (mTTAd == null)
       {
            return;
        }
        AppActivity.app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mExpressContainer.setVisibility(View.GONE);
                // An ad that has not rendered yet is hidden but kept, so it can still appear on
                // the next play.
                if (mIsRender) {
                    mExpressContainer.removeAllViews();
                    mTTAd.destroy();
                    // Reloads with the stored code id, not the info argument.
                    BudNativeExpress.load(mRecordId);
                }
            }
        });

    }

    /**
     * Waits 40 seconds before loading again; new Handler() binds to the calling thread's looper,
     * so the caller's thread must have one.
     */
    public static void _reload (String slotID) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                load(slotID);
            }
        }, 40000);
    }
}
