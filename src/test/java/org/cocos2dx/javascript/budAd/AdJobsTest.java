/*
 * Drives each ad class through the calls the game scripts make and reads back, from the log, the
 * scripts sent to the JS bridge. Each test starts a fresh activity, whose content view holds the
 * feed container at index 0 and the banner container at index 1. scriptCalls idles the main looper
 * before reading, so the ad stubs' posted loads and renders have answered by the time results are
 * compared.
 */
package org.cocos2dx.javascript.budAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    private ViewGroup content;

    @Before
    public void startApp() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        // Drains and discards the start's own log lines, so each test sees only its own script
        // calls.
        scriptCalls();
    }

    @Test
    public void bannerPlaysHidesShowsAgainAndIsRemoved() {
        ViewGroup banner = (ViewGroup) content.getChildAt(1);
        BudBanner.playBanner("banner-slot");
        assertEquals(List.of(call("onLoad", "banner", "")), scriptCalls());
        // Kept to show that playing after a hide reuses this view instead of loading again.
        View ad = banner.getChildAt(0);

        BudBanner.hideBanner();
        assertEquals(List.of(call("onRemove", "banner", "hide")), scriptCalls());
        assertEquals(View.GONE, banner.getVisibility());

        BudBanner.playBanner("banner-slot");
        // No new onLoad: the hidden banner is only shown again.
        assertEquals(List.of(), scriptCalls());
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertSame(ad, banner.getChildAt(0));

        BudBanner.hideBanner();
        assertEquals(List.of(call("onRemove", "banner", "hide")), scriptCalls());
        BudBanner.removeBanner("closed");
        assertEquals(List.of(call("onRemove", "banner", "closed")), scriptCalls());
        // removeBanner passes its argument on as the onRemove message and empties the container.
        assertEquals(0, banner.getChildCount());

        BudBanner.playBanner("banner-slot");
        assertEquals(List.of(call("onLoad", "banner", "")), scriptCalls());
        assertEquals(View.VISIBLE, banner.getVisibility());
        // After a remove, play loads a new ad view.
        assertNotSame(ad, banner.getChildAt(0));
        // In the stub a long click is a dislike with reason "not interested", which is expected to
        // remove the banner just as removeBanner does.
        banner.getChildAt(0).performLongClick();
        assertEquals(List.of(call("onRemove", "banner", "not interested")), scriptCalls());
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void feedLoadsHiddenPlaysAndReloadsOnCloseAndDislike() {
        ViewGroup feed = (ViewGroup) content.getChildAt(0);
        BudNativeExpress.load("feed-slot");
        assertEquals(List.of(call("ad_ready", "nativeExpress", "")), scriptCalls());
        // A loaded feed stays hidden until play.
        assertEquals(View.GONE, feed.getVisibility());
        View ad = feed.getChildAt(0);

        BudNativeExpress.play("feed-slot");
        assertEquals(View.VISIBLE, feed.getVisibility());
        // A click on the placeholder fires onAdClicked, expected to reach the scripts as ad_click.
        ad.performClick();
        assertEquals(List.of(call("ad_click", "nativeExpress", "")), scriptCalls());

        // Closing is expected to hide the container and load a replacement, leaving exactly one,
        // new, ad view.
        BudNativeExpress.close("feed-slot");
        assertEquals(List.of(call("ad_ready", "nativeExpress", "")), scriptCalls());
        assertEquals(View.GONE, feed.getVisibility());
        assertEquals(1, feed.getChildCount());
        View fresh = feed.getChildAt(0);
        assertNotSame(ad, fresh);

        // A dislike is expected to reload the feed as close does.
        fresh.performLongClick();
        assertEquals(List.of(call("ad_ready", "nativeExpress", "")), scriptCalls());
        assertEquals(1, feed.getChildCount());
        assertNotSame(fresh, feed.getChildAt(0));
    }

    @Test
    public void fullScreenShowsOnceForEachLoad() {
        // Play before any load is expected to do nothing, not even report an error.
        BudFullScreen.play("video-slot");
        assertEquals(List.of(), scriptCalls());
        BudFullScreen.load("video-slot");
        assertEquals(List.of(call("ad_ready", "fullScreen", "")), scriptCalls());
        BudFullScreen.play("video-slot");
        // The stub's video has no length, so show, complete and close arrive together in this
        // order.
        assertEquals(List.of(call("ad_show", "fullScreen", ""), call("ad_complete", "fullScreen", ""),
                call("ad_close", "fullScreen", "")), scriptCalls());
        // A second play without a new load does nothing: each load gives one show.
        BudFullScreen.play("video-slot");
        assertEquals(List.of(), scriptCalls());
    }

    @Test
    public void interstitialLoadsRendersAndShowsOverTheActivity() {
        int views = content.getChildCount();
        BudInsert.play("insert-slot");
        // Drains the posted load and then the posted render before the view count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(views + 1, content.getChildCount());
        // The second line logged under BudCall-insert is expected to be the message written when
        // the ad shows.
        assertEquals("广告展示", ShadowLog.getLogsForTag("BudCall-insert").get(1).msg);
    }

    @Test
    public void bridgeEscapesTheMessage() {
        BudManager.emitJs("ad_error", "fullScreen", "say \"hi\"\\\r\n");
        // Worked example: a quote becomes backslash-quote, a backslash is doubled, and CR and LF
        // become the two-character escapes \r and \n, so the message stays one JS string literal.
        assertEquals(List.of(call("ad_error", "fullScreen", "say \\\"hi\\\"\\\\\\r\\n")), scriptCalls());
    }

    @Test
    public void emptyCodeIdIsALoadError() {
        // The banner and the interstitial are expected to fail silently; the feed reports ad_error
        // with an empty message, while the full-screen load passes on the stub's error text.
        BudBanner.playBanner("");
        BudNativeExpress.load("");
        BudFullScreen.load(null);
        BudInsert.play("");
        assertEquals(List.of(call("ad_error", "nativeExpress", ""),
                call("ad_error", "fullScreen", "the ad slot has no code id")), scriptCalls());
    }

    /**
     * Builds the exact script text the bridge should receive; it escapes nothing, so only plain
     * arguments may be passed.
     */
    private static String call(String type, String ptype, String msg) {
        return "__BudCall.adCall(\"" + type + "\",\"" + ptype + "\",\"" + msg + "\")";
    }

    /** Lets the main looper run, then answers and clears the scripts evaluated since last asked. */
    private static List<String> scriptCalls() {
        // Idles first so that loads and renders posted by the last call have answered.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            calls.add(item.msg);
        }
        // Clearing every tag, not only the bridge's, also drops the BudCall-insert and AppLog
        // lines, so each call sees only what happened since the previous one.
        ShadowLog.clear();
        return calls;
    }
}
