/*
 * Plays the whole app without assertions. It starts the activity, then calls each bridge entry the
 * scripts use once. After every call it drains the main looper, so posted ad loads, renders and
 * script calls land in order in the printed log.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.javascript.budAd.BudBanner;
import org.cocos2dx.javascript.budAd.BudFullScreen;
import org.cocos2dx.javascript.budAd.BudInsert;
import org.cocos2dx.javascript.budAd.BudNativeExpress;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric, then plays the game scripts' part: each method they call
 * through the JS bridge, once. The log, with the __BudCall lines and AppLog events, goes to
 * standard output. Run it with mvn test -Dtest=AppActivityRun (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityRun {
    @Test
    public void run() {
        // Set before the activity starts, so the AppLog init line is printed too.
        ShadowLog.stream = System.out;
        // Comes first because the ad and report classes reach the activity through
        // AppActivity.app.
        step(() -> Robolectric.buildActivity(AppActivity.class).setup());
        step(OceanEngineAPI::uploadRegister);
        step(OceanEngineAPI::uploadLogin);
        step(() -> BudBanner.playBanner("demo-banner"));
        step(BudBanner::hideBanner);
        step(() -> BudBanner.removeBanner("demo-remove"));
        step(() -> BudNativeExpress.load("demo-feed"));
        step(() -> BudNativeExpress.play("demo-feed"));
        step(() -> BudNativeExpress.close("demo-feed"));
        step(() -> BudFullScreen.load("demo-video"));
        step(() -> BudFullScreen.play("demo-video"));
        step(() -> BudInsert.play("demo-insert"));
    }

    /**
     * Idling after each call matters because the ad stubs answer only through posts to the main
     * looper; without it a later step would run before the earlier ad had loaded.
     */
    private static void step(Runnable call) {
        call.run();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
