// Stand-in for the ad SDK's entry point, which no registry serves. init creates the manager that
// getAdManager answers; there is no ad service behind it.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdManager sAdManager;

    /**
     * The config is ignored; the real init starts the SDK with it.
     */
    public static void init(Context context, TTAdConfig config) {
        sAdManager = new TTAdManager();
    }

    public static TTAdManager getAdManager() {
        return sAdManager;
    }
}
