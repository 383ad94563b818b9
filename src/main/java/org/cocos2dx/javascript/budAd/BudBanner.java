package org.cocos2dx.javascript.budAd;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;

/**
 * Shows one express banner ad in a frame docked at the bottom centre of the game screen, and tells
 * the JS side when an ad loads or is removed. init adds a full-width frame to the activity,
 * creates the ad loader on the UI thread, and measures the screen width in dp to size the ad.
 * playBanner requests an ad only when none is loaded; otherwise it just shows the frame again, and
 * hideBanner hides it. mIsLoaded decides whether a request is needed, and mIsHided lets a hide
 * that arrives during loading still apply when the load finishes.
 */
public class BudBanner {

    private static View mBannerView = null;
    private static ViewManager mWindowManager = null;
    private static TTNativeExpressAd mTTAd;
    private static TTAdNative mTTAdNative;
    private static TTAdDislike mTTAdDislike;
    /**
     * Width in dp, replaced in init by the screen width; the 60 dp height is never changed in this
     * class.
     */
    private static float expressViewWidth = 360;
    private static float expressViewHeight = 60;
    private static FrameLayout viewGroup;
    private static RelativeLayout mBannerContainerLayout;
    /**
     * True from a successful load until removeBanner; while it is true, playBanner only makes the
     * frame visible instead of requesting a new ad.
     */
    private static boolean mIsLoaded = false;
    /**
     * Set by hideBanner and cleared by playBanner; read when a load finishes to choose the frame's
     * visibility.
     */
    private static boolean mIsHided = false;

    public static void init () {
        AppActivity.app.runOnUiThread(() -> {
            FrameLayout.LayoutParams bannerLayoutParams =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            bannerLayoutParams.gravity =Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            viewGroup= new FrameLayout(AppActivity.app);
            AppActivity.app.addContentView(viewGroup, bannerLayoutParams);
            mTTAdNative = BudManager.get().createAdNative(AppActivity.app);
        });

        DisplayMetrics displayMetrics = new DisplayMetrics();
        AppActivity.app.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Converts pixels to dp, e.g. 1080 px at density 3.0 gives 360 dp.
        expressViewWidth = displayMetrics.widthPixels /displayMetrics.density;
        System.out.println("banner宽度"+expressViewWidth+":"+expressViewHeight);
    }

    public static void playBanner (final String info) {
        Log.e("nagaLog", "b-p");
        mIsHided = false;

        if (mIsLoaded) {
            AppActivity.app.runOnUiThread(() -> {
                viewGroup.setVisibility(View.VISIBLE);
            });
            return;
        }

        //step4:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(info)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(640,320)//期望图片尺寸
                .build();
        //step5:请求广告，加载广告结果回调在NativeExpressAdListener中
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result leaves mIsLoaded false, so the next playBanner sends a
                // new request.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAd = ads.get(0);
                if (mTTAd.getExpressAdView() == null) {
                    return;
                }
                //设置轮播的时间间隔
                mTTAd.setSlideIntervalTime(30 * 1000);
                AppActivity.app.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTTAd.render();
                        // Removes views from an earlier ad so the frame holds only this ad's view
                        // once onRenderSuccess adds it.
                        viewGroup.removeAllViews();
                        // A hide that arrived while the ad was loading still applies; else the
                        // container is shown again after an earlier hide.
                        viewGroup.setVisibility(mIsHided ? View.GONE : View.VISIBLE);
                    }
                });
                // Marked loaded as soon as the ad arrives, before rendering finishes, so a
                // playBanner in the meantime only changes visibility.
                mIsLoaded = true;
                BudManager.emitJs("onLoad", "banner", "");
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }
                    @Override
                    public void onAdShow(View view, int type) {
                    }
                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        //返回view的宽高 单位 dp
                        viewGroup.addView(view);
                    }
                });
                //dislike设置
                mTTAd.setDislikeCallback(AppActivity.app, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value) {
                        removeBanner(value);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }

    /**
     * Empties the frame but leaves it visible, reports the removal with the given reason, and
     * clears mIsLoaded so the next playBanner loads a fresh ad.
     */
    public static void removeBanner (String info) {
        AppActivity.app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                viewGroup.removeAllViews();
            }
        });
        BudManager.emitJs("onRemove", "banner", info);
        mIsLoaded = false;
    }

    /**
     * Hides the frame without discarding the ad, so a later playBanner shows it again without a
     * request; when nothing is loaded yet, it only records the hide and sends no JS event.
     */
    public static void hideBanner () {
        Log.e("nagaLog", "b-c");
        mIsHided = true;
        if (mIsLoaded) {
            AppActivity.app.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    viewGroup.setVisibility(View.GONE);
                }
            });
            BudManager.emitJs("onRemove", "banner", "hide");
        }
    }

}
