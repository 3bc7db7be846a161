// Stand-in for the ad SDK (not served), written from this project's calls: a splash ad (no load ever yields one).
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {
    interface AdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onAdSkip();
        void onAdTimeOver();
    }

    View getSplashView();
    void setSplashInteractionListener(AdInteractionListener l);
}
