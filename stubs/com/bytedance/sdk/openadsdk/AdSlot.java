// Stand-in for the ad SDK (not served), written from this project's calls: an ad request; its settings are taken and dropped.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public static class Builder {
        public Builder setCodeId(String id) { return this; }
        public Builder setSupportDeepLink(boolean b) { return this; }
        public Builder setAdCount(int n) { return this; }
        public Builder setExpressViewAcceptedSize(float w, float h) { return this; }
        public Builder setRewardAmount(int n) { return this; }
        public Builder setImageAcceptedSize(int w, int h) { return this; }
        public Builder setOrientation(int o) { return this; }
        public Builder setMediaExtra(String s) { return this; }
        public AdSlot build() { return new AdSlot(); }
    }
}
