/*
 * Launcher activity that, on creation, publishes itself in the static app field before setting up
 * the ad manager, preloading ads and starting the report API.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.javascript.budAd.BudManager;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's launcher activity. The ad and report classes reach it through app.
 */
public class AppActivity extends Cocos2dxActivity {
    public static AppActivity app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        BudManager.init(this);
        BudManager.preload(this);
        OceanEngineAPI.init();
    }
}
