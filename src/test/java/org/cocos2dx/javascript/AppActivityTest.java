/*
 * Checks what starting AppActivity leaves behind: the static app reference, an initialised ad
 * manager, two ad containers in the content view and an AppLog init line.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.cocos2dx.javascript.budAd.BudManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void startInitialisesAdsAddsTheirContainersAndStartsAppLog() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Drains posted work, such as ad answers, before the view tree is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(activity, AppActivity.app);
        assertNotNull(BudManager.get());
        // The feed container is added first and stays hidden until play; the banner's is shown.
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Exactly two children: index 0 is the feed container and index 1 the banner's, the order
        // AdJobsTest relies on.
        assertEquals(2, content.getChildCount());
        assertEquals(View.GONE, content.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, content.getChildAt(1).getVisibility());
        // get(0) expects init to be this run's first AppLog line, which the stub writes as "init:
        // appId=..., channel=...".
        assertTrue(ShadowLog.getLogsForTag("AppLog").get(0).msg.startsWith("init: "));
    }
}
