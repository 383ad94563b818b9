// Stand-in for the Cocos2d-x JS bridge, which no registry serves. There is no script engine here:
// evalString writes the script it is given to the log under its own tag and evaluates nothing.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJsBridge";

    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
