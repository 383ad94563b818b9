/*
 * Starts AppLog analytics with the build flavor as its channel and reports register and login
 * events to it. Both report methods do nothing until init has set the ready flag, so init must be
 * called first.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.InitConfig;
import com.landarix.zqlgcad.BuildConfig;

public class OceanEngineAPI {

    /**
     * Set only after AppLog.init returns without throwing.
     */
    private static boolean mIsInit = false;

    public static void init () {
        final String VID = "YOUR_APPLOG_APP_ID";

        InitConfig config = new InitConfig(VID, BuildConfig.FLAVOR);
        config.setUriConfig(0);
        config.setEnablePlay(true);
        //日志
        AppLog.setEnableLog(false);
        AppLog.init(AppActivity.app, config);

        mIsInit = true;
    }
    // 注册
    public static void uploadRegister () {
        if (!mIsInit)
            return;
        Log.e("nagaLog", "register");
        GameReportHelper.onEventRegister("android", true);
    }
    //登录
    public static void uploadLogin () {
        if (!mIsInit)
            return;
        Log.e("nagaLog", "login");
        GameReportHelper.onEventLogin("", true);
    }
}
