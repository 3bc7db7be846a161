// Stand-in for the ad SDK (not served), written from this project's calls: ad constants.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;
    enum RitScenes { GAME_GIFT_BONUS }
}
