// Stand-in for the ad SDK (not served), written from this project's calls: makes ad loaders; asks for no permissions.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) { return new TTAdNative(); }

    public void requestPermissionIfNecessary(Context context) { }
}
