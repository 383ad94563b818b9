// Stand-in for the AppLog analytics SDK, which no registry serves. Nothing is uploaded: each
// event is written to the log under the tag AppLog instead, whatever setEnableLog says.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

public class AppLog {
    static final String TAG = "AppLog";

    /**
     * Empty here; the real SDK switches its debug logging.
     */
    public static void setEnableLog(boolean enable) {
    }

    public static void init(Context context, InitConfig config) {
        report("init", "appId=" + config.appId + ", channel=" + config.channel);
    }

    static void report(String event, String values) {
        Log.i(TAG, event + ": " + values);
    }
}
