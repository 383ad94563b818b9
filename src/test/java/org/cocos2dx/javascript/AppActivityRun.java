package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric, with the log on standard output. Run it with
 * mvn test -Dtest=AppActivityRun (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityRun {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        step(() -> Robolectric.buildActivity(AppActivity.class).setup());
    }

    private static void step(Runnable call) {
        call.run();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
