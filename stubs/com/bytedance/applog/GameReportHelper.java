// Stand-in for the AppLog analytics SDK's game events, which no registry serves. Each event
// stands for its upload: its name and values go to the log under the tag AppLog.
package com.bytedance.applog;

public class GameReportHelper {
    public static void onEventRegister(String method, boolean isSuccess) {
        AppLog.report("register", "method=" + method + ", success=" + isSuccess);
    }

    public static void onEventPurchase(String type, String name, String id, int num, String channel,
                                       String currency, boolean isSuccess, int amount) {
        AppLog.report("purchase", "type=" + type + ", name=" + name + ", id=" + id + ", num=" + num
                + ", channel=" + channel + ", currency=" + currency + ", success=" + isSuccess
                + ", amount=" + amount);
    }

    public static void onEventLogin(String method, boolean isSuccess) {
        AppLog.report("login", "method=" + method + ", success=" + isSuccess);
    }
}
