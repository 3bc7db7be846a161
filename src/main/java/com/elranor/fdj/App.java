/*
 * Initializes app-wide helpers, the ad SDK and EasyHttp once per process, before any activity is
 * created.
 */
package com.elranor.fdj;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.elranor.fdj.http.easyhttp.RequestServer;
import com.elranor.fdj.util.FlashlightUtils;
import com.elranor.fdj.util.Utils;
import com.hjq.http.EasyConfig;

import okhttp3.OkHttpClient;

/**
 * Sets up the static helpers, the ad SDK and EasyHttp's server before any screen starts.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        FlashlightUtils.init(this);
        // The app name given to the ad SDK comes from the string resource, so it follows the app's
        // current label.
        TTAdSdk.init(this, new TTAdConfig.Builder()
                .appId("5150000")
                .appName(getString(R.string.app_name))
                .build());
        // Installs a plain OkHttpClient and RequestServer as EasyHttp's global configuration,
        // which later requests read.
        EasyConfig.with(new OkHttpClient())
                .setServer(new RequestServer())
                .into();
    }
}
