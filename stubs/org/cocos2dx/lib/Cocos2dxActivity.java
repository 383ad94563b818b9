// Stand-in for the Cocos2d-x engine's activity, which no registry serves. It has no GL thread
// and no game scene: runOnGLThread posts its runnable to the main looper.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public void runOnGLThread(Runnable runnable) {
        mMainHandler.post(runnable);
    }
}
