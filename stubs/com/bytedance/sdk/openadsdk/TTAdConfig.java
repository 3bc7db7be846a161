// Stand-in for the ad SDK (not served), written from this project's calls: the app's id and name given at init.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    final String appId, appName;

    TTAdConfig(String appId, String appName) { this.appId = appId; this.appName = appName; }

    public static class Builder {
        private String appId, appName;
        public Builder appId(String s) { appId = s; return this; }
        public Builder appName(String s) { appName = s; return this; }
        public TTAdConfig build() { return new TTAdConfig(appId, appName); }
    }
}
