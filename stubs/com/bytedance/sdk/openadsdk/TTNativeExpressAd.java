// Stand-in for the ad SDK's express ad, which no registry serves. Its view is a placeholder of one
// solid colour; a click on it is an ad click, and a long click stands for the user disliking it.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TTNativeExpressAd {
    private static final String DISLIKE_REASON = "not interested";

    private final View mView;
    private final float mWidth;
    private final float mHeight;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private ExpressAdInteractionListener mListener;
    private TTAdDislike.DislikeInteractionCallback mDislikeCallback;

    TTNativeExpressAd(Context context, float width, float height, int color) {
        mWidth = width;
        mHeight = height;
        float density = context.getResources().getDisplayMetrics().density;
        mView = new View(context);
        mView.setBackgroundColor(color);
        mView.setLayoutParams(new FrameLayout.LayoutParams(Math.round(width * density),
                Math.round(height * density), Gravity.CENTER));
        mView.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onAdClicked(view, getInteractionType());
            }
        });
        // A long click replaces the real SDK's dislike dialog, picking the first reason without
        // showing any dialog.
        mView.setOnLongClickListener(view -> {
            if (mDislikeCallback != null) {
                mDislikeCallback.onSelected(0, DISLIKE_REASON);
            }
            return true;
        });
    }

    public View getExpressAdView() {
        return mView;
    }

    public void setSlideIntervalTime(int intervalTime) {
        // A single placeholder has nothing to rotate.
    }

    /** Answers later on the main looper, through the listener that is set by then. */
    public void render() {
        mMainHandler.post(() -> {
            if (mListener != null) {
                mListener.onRenderSuccess(mView, mWidth, mHeight);
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        mDislikeCallback = callback;
    }

    public void showInteractionExpressAd(Activity activity) {
        // Adds the view straight onto the activity's content; the real SDK shows the ad in its own
        // dialog.
        activity.addContentView(mView, mView.getLayoutParams());
        if (mListener != null) {
            mListener.onAdShow(mView, getInteractionType());
        }
    }

    /** Drops the listeners and takes the view off the screen. */
    public void destroy() {
        mListener = null;
        mDislikeCallback = null;
        if (mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
    }

    public int getInteractionType() {
        // Always browser here; a real ad reports its own type, which may be a download.
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        // A browser ad starts no download.
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
