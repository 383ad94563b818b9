/*
 * Checks that the register and login reports reach AppLog only after the activity's start has run
 * OceanEngineAPI.init, and in call order.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OceanEngineAPITest {
    @Test
    public void reportsRegisterAndLoginOnlyOnceInitHasRun() {
        OceanEngineAPI.uploadRegister();
        OceanEngineAPI.uploadLogin();
        // Before init, both uploads are expected to log nothing at all.
        assertEquals(List.of(), appLogEvents());

        Robolectric.buildActivity(AppActivity.class).setup();
        OceanEngineAPI.uploadRegister();
        OceanEngineAPI.uploadLogin();
        assertEquals(List.of("init", "register", "login"), appLogEvents());
    }

    private static List<String> appLogEvents() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppLog")) {
            // Keeps the event name before the first colon, as AppLog.report writes "event:
            // values"; a line without a colon would make substring throw.
            events.add(item.msg.substring(0, item.msg.indexOf(':')));
        }
        return events;
    }
}
