// Stand-in for the ad SDK (not served), written from this project's calls: a template ad (no load ever yields one).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public interface TTNativeExpressAd {
    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    void setSlideIntervalTime(int ms);
    void setExpressInteractionListener(ExpressAdInteractionListener l);
    void render();
    void showInteractionExpressAd(Activity activity);
}
