package org.cocos2dx.javascript.budAd;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Starts the ad SDK once, hands out its ad manager, and sends ad events from Java to the game's JS
 * code. init must run before get or preload, because get throws while the SDK is not started.
 * preload asks for permissions where needed and then runs init for the ad types.
 */
public class BudManager {
  private static Context mContext;
  /**
   * Set after TTAdSdk.init returns; later init calls then skip starting the SDK again.
   */
  private static boolean sInit;

  public static TTAdManager get() {
    if (!sInit) {
      throw new RuntimeException("TTAdSdk is not init, please check.");
    }
    return TTAdSdk.getAdManager();
  }

  public static void init(Context context) {
    doInit(context);
  }

  private static void doInit(Context context) {
    if (!sInit) {
      TTAdSdk.init(context, buildConfig(context));
      sInit = true;
    }
  }

  public static void preload(final Context context) {
    final TTAdManager ttAdManager = get();
    ttAdManager.requestPermissionIfNecessary(context);
    BudNativeExpress.init();
    BudBanner.init();
    BudVideo.init();
    BudFullScreen.init();
    BudInsert.init();
  }

  private static TTAdConfig buildConfig(Context context) {
    return new TTAdConfig.Builder()
            .appId("YOUR_PANGLE_APP_ID")
            .useTextureView(true) //使用TextureView控件播放视频
            .appName("走起撸个串_android")
            .titleBarTheme(1)
            .allowShowNotify(true) //是否允许sdk展示通知栏提示
            .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
            .directDownloadNetworkType(4, 5, 3) //允许直接下载的网络状态集合
            .supportMultiProcess(false) //是否支持多进程，true支持
            .build();
  }

  /**
   * Builds __BudCall.adCall(type, ptype, msg) with each value in double quotes and evaluates it on
   * the GL thread. Only msg is escaped, e.g. a"b becomes "a\"b" and a null msg becomes the text
   * "null"; type and ptype are inserted as given, so they must hold no quotes.
   */
  public static void emitJs (String msgType, String ptype, String msg) {
    AppActivity.app.runOnGLThread(new Runnable() {
      @Override
      public void run() {
        String quotedType = "\"" + msgType + "\"";
        // 转义消息内容，避免破坏生成的 JS 字符串
        String quotedMsg = "\"" + String.valueOf(msg).replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r") + "\"";
        String quotedPtype = "\"" + ptype + "\"";
        Log.e("ad", "__BudCall.adCall(" + quotedType + "," + quotedPtype +","+ quotedMsg + ")");
        Cocos2dxJavascriptJavaBridge.evalString("__BudCall.adCall(" + quotedType + "," + quotedPtype +","+ quotedMsg + ")");
      }
    });
  }
}
