/*
 * Launch flow. onCreate checks the stored consent flag and either continues at once or shows
 * SplashDialog, whose confirm stores the flag and continues. goOn refreshes the VIP state from the
 * backend, then opens the home screen directly for VIP users or shows a splash ad. Every ad
 * callback except onAdShow leads to openMain. openMain is the only way out to MainActivity, and
 * mainOpened keeps several callbacks from starting it twice.
 */
package com.elranor.fdj.ui.activity.splash;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.elranor.fdj.R;
import com.elranor.fdj.base.BaseActivity;
import com.elranor.fdj.config.Constants;
import com.elranor.fdj.ui.activity.main.MainActivity;
import com.elranor.fdj.ui.activity.vip.VipActivity;
import com.elranor.fdj.ui.dialog.SplashDialog;
import com.elranor.fdj.util.SPUtils;
import com.elranor.fdj.util.TTAdUtil;

/**
 * Launcher: asks for consent on the first run, refreshes the VIP state, tries the splash ad and
 * then opens the home screen.
 */
public class SplashActivity extends AppCompatActivity {

    public static final String AGREED_KEY = "privacy_agreed";

    private boolean mainOpened;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Any stored value other than 1, including the default 0 on a first run, shows the consent
        // dialog.
        if (SPUtils.getInt(this, AGREED_KEY, 0) == 1) {
            goOn();
            return;
        }
        SplashDialog dialog = new SplashDialog(this);
        // Outside taps are ignored, so the dialog ends only through confirm, or through a cancel
        // that finishes the activity.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnConfirmListener(v -> {
            SPUtils.putInt(this, AGREED_KEY, 1);
            goOn();
        });
        // Refusing leaves the app.
        dialog.setOnCancelListener(d -> finish());
        dialog.show();
    }

    private void goOn() {
        // refreshVip runs this callback after both success and failure, so a failed check still
        // proceeds using the VIP state stored earlier.
        VipActivity.refreshVip(this, () -> {
            if (BaseActivity.isVip(this)) {
                openMain();
            } else {
                showSplashAd();
            }
        });
    }

    private void showSplashAd() {
        FrameLayout container = findViewById(R.id.fl_splash);
        String code = TTAdUtil.getLoopAdCode(this, Constants.ADCode.SPLASH, "ad_splash_cache");
        new TTAdUtil(code, this, this, 1080, 1920).splashAd(container, new TTAdUtil.OnSplashAdListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdError(int code, String msg) {
                openMain();
            }

            @Override
            public void onAdSkip() {
                openMain();
            }

            @Override
            public void onAdTimeOver() {
                openMain();
            }

            @Override
            public void onAdTimeout() {
                openMain();
            }
        });
    }

    private void openMain() {
        // isFinishing also covers a user who left during the ad, so a late ad callback does not
        // open the home screen.
        if (mainOpened || isFinishing()) {
            return;
        }
        // Set before starting MainActivity, so a second callback arriving during the start returns
        // early.
        mainOpened = true;
        MainActivity.start(this);
        finish();
    }
}
