// Stand-in for the AppLog analytics SDK's game events, which no registry serves. Each event
// stands for its upload: its name and values go to the log under the tag AppLog.
package com.bytedance.applog;

public class GameReportHelper {
    public static void onEventRegister(String method, boolean isSuccess) {
        AppLog.report("register", "method=" + method + ", success=" + isSuccess);
    }

    public static void onEventLogin(String method, boolean isSuccess) {
        AppLog.report("login", "method=" + method + ", success=" + isSuccess);
    }
}
