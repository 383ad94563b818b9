// Stand-in for the ad SDK's loader, which no registry serves. Every load answers later on the
// main looper: a slot without a code id gets an error, any other gets its placeholder ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

public class TTAdNative {
    private static final int ERROR_NO_CODE_ID = 1;
    private static final String NO_CODE_ID = "the ad slot has no code id";
    // One colour for each kind of express ad, so that a placeholder tells what it stands for.
    private static final int BANNER_COLOR = Color.rgb(255, 152, 0);
    private static final int FEED_COLOR = Color.rgb(33, 150, 243);
    private static final int INTERACTION_COLOR = Color.rgb(76, 175, 80);

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        mContext = context;
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd(adSlot, listener, BANNER_COLOR);
    }

    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd(adSlot, listener, FEED_COLOR);
    }

    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd(adSlot, listener, INTERACTION_COLOR);
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        answerLater(adSlot, listener::onError, () -> {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            listener.onFullScreenVideoCached();
        });
    }

    private void loadExpressAd(AdSlot adSlot, NativeExpressAdListener listener, int color) {
        answerLater(adSlot, listener::onError, () -> {
            List<TTNativeExpressAd> ads = new ArrayList<>();
            // Always makes exactly adCount ads; the real loader may return fewer.
            for (int i = 0; i < adSlot.adCount; i++) {
                ads.add(new TTNativeExpressAd(mContext, adSlot.expressWidth, adSlot.expressHeight, color));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    /** Every load answers on the main looper, never inside the call; a slot without a code id fails. */
    private void answerLater(AdSlot adSlot, BiConsumer<Integer, String> onError, Runnable onLoad) {
        mMainHandler.post(() -> {
            // The only failure this stub produces; the real loader can also fail for network or
            // no-ad reasons.
            if (TextUtils.isEmpty(adSlot.codeId)) {
                onError.accept(ERROR_NO_CODE_ID, NO_CODE_ID);
                return;
            }
            onLoad.run();
        });
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }
}
