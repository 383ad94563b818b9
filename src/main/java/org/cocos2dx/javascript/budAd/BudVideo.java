/*
 * Keeps one ad loader built from BudManager's manager for AppActivity.app, so init needs the
 * activity started first.
 */
package org.cocos2dx.javascript.budAd;

import com.bytedance.sdk.openadsdk.TTAdNative;

import org.cocos2dx.javascript.AppActivity;

public class BudVideo {
    private static TTAdNative mTTAdNative;

    public static void init () {
        mTTAdNative = BudManager.get().createAdNative(AppActivity.app);
    }
}
