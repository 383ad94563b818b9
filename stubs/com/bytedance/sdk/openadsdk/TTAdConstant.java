// Stand-in for the ad SDK's constants, which no registry serves.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int VERTICAL = 1;
    public static final int INTERACTION_TYPE_BROWSER = 1;
    public static final int INTERACTION_TYPE_DOWNLOAD = 2;

    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
