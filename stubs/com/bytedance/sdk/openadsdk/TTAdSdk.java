// Stand-in for the ad SDK (not served), written from this project's calls: init and the ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
        Log.i("TTAdSdk", "init " + config.appId + " " + config.appName + ": no ads are served");
    }

    public static TTAdManager getAdManager() { return MANAGER; }
}
