/*
 * Turns the screen into a full-brightness light with three modes, all driven by
 * ScreenBrightnessUtils: a colour fill chosen from a colour bar, a twinkle effect and an SOS
 * effect. The utility posts messages to brightnessHandler, and displayTwinkle turns each message's
 * what value (-1, 0 or 1) into background and status-bar colours. Tapping the display toggles the
 * top bar and ad row, and a 3-second timer hides them once after opening. The user's original
 * brightness is read at start and restored in onStop and onDestroy. Choosing one mode button turns
 * the other modes off, and changeMenuBg highlights only the active button.
 */
package com.elranor.fdj.ui.activity.brightdisplay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.elranor.fdj.R;
import com.elranor.fdj.base.BaseActivity;
import com.elranor.fdj.config.Constants;
import com.elranor.fdj.databinding.ActivityBrightDisplayBinding;
import com.elranor.fdj.ui.dialog.VipDialog;
import com.elranor.fdj.util.ScreenBrightnessUtils;
import com.elranor.fdj.util.StatusBarUtil;
import com.elranor.fdj.util.TTAdUtil;

/**
 * Mode state lives in isTwinkleOn and isSosOn. screenColor and barColor remember the picked colour
 * so the status bar can match the fill while the top bar is hidden.
 */
public class BrightDisplayActivity extends BaseActivity<ActivityBrightDisplayBinding, BrightDisplayViewModel> {
    public static void start(Context context) {
        Intent intent = new Intent(context, BrightDisplayActivity.class);
        context.startActivity(intent);
    }

    private LinearLayout llTop, llDisplay, llColor, llTwinkle;
    private FrameLayout llAd;
    private TextView tvColor, tvTwinkle, tvSos;
    private Drawable menuBgOff, menuBgOn;
    private VipDialog vipDialog;

    /**
     * System brightness read at start and restored on leaving; setBrightness scales it against
     * screenBrightnessMax.
     */
    private int screenBrightnessDef;

    /** 屏幕最大亮度 */
    private int screenBrightnessMax;
    /**
     * True while the top bar is visible. topToggle flips it, and displayTwinkle's 0 and 1 phases
     * only recolour the status bar while it is false.
     */
    private boolean isTopShow = true;
    /**
     * Status-bar colour used while the top bar is hidden. It starts white and follows the picked
     * colour.
     */
    private int barColor;
    /**
     * Fill colour. The colour bar sets it, and the twinkle and SOS menus reset it to white.
     */
    private int screenColor;
    private int menuOnColor;
    /** 屏幕显示颜色默认值 */
    private int screenColorDef;
    /** 状态栏颜色 默认值 */
    private int barColorDef;
    /**
     * Auto-hide timer for the top bar. Once created it stays non-null, and topToggleCountDown
     * treats that as already started.
     */
    private CountDownTimer topToggleTimer;
    private boolean isTwinkleOn = false;

    private boolean isSosOn = false;

    /**
     * Built on the thread that creates the activity, so phase messages are handled on its looper;
     * the message's what value carries the phase for displayTwinkle.
     */
    private Handler brightnessHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            displayTwinkle(msg.what);
        }
    };

    @Override
    public void init() {
        // Resources and colours are loaded before initDisplay and setListener, which use them.
        menuBgOff = getResources().getDrawable(R.drawable.bright_display_btn_bg1);
        menuBgOn = getResources().getDrawable(R.drawable.bright_display_btn_bg2);
        menuOnColor = getResources().getColor(R.color.color_text_on);
        barColorDef = getResources().getColor(R.color.colorPrimary);
        barColor = Color.WHITE;
        llTop = mDataBinding.llTop;
        llAd = mDataBinding.llAd;
        llDisplay = mDataBinding.llDisplay;
        llTwinkle = mDataBinding.llTwinkle;
        llColor = mDataBinding.llColor;
        tvColor = mDataBinding.tvColor;
        tvTwinkle = mDataBinding.tvTwinkle;
        tvSos = mDataBinding.tvSos;
        vipDialog = new VipDialog(this);
        initDisplay();
        setListener();

        initBannerAd();
    }

    private void initBannerAd() {
        if (isVip()) {
            mDataBinding.rlAd.setVisibility(View.GONE);
            return;
        }
        String slotId = TTAdUtil.getLoopAdCode(this, Constants.ADCode.BANNER, "ad_banner_cache_display");
        int w = getResources().getDisplayMetrics().widthPixels;
        TTAdUtil ttAdUtil = new TTAdUtil(slotId, this, this, w + 0f, 56f);
        ttAdUtil.bannerAd(mDataBinding.llAd);
    }

    private void initDisplay() {
        // Read before brightness is raised, so the user's level can be restored later.
        getDefBrightness();
        screenBrightnessMax = ScreenBrightnessUtils.getBrightnessMax();
        // Gives the handler to the utility, which posts the effect phases to it.
        ScreenBrightnessUtils.init(brightnessHandler);
        // Full brightness, since setBrightness(max) gives a window brightness of 1.0.
        setBrightness(screenBrightnessMax);
        llTop.setVisibility(View.VISIBLE);
        if (!isVip()) {
            llAd.setVisibility(View.VISIBLE);
        }
        // Starts the one-time 3-second auto-hide of the top bar.
        topToggleCountDown();
    }

    private void setListener() {

        mDataBinding.tvAdClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!vipDialog.isShowing()) {
                    vipDialog.show();
                }
            }
        });
        mDataBinding.tvBack.setOnClickListener((v) -> {
            finish();
        });
        // The picked colour becomes both the fill and the status-bar colour used when the top bar
        // hides.
        mDataBinding.csbColor.setOnColorChangeListener((colorBarPosition, alphaBarPosition, color) -> {
            screenColor = color;
            barColor = color;
            llDisplay.setBackgroundColor(color);
        });
        // Tapping anywhere on the lit area shows or hides the top bar.
        llDisplay.setOnClickListener((v) -> topToggle());
        tvColor.setOnClickListener((v) -> menuToggle(v));
        tvTwinkle.setOnClickListener((v) -> menuToggle(v));
        tvSos.setOnClickListener((v) -> menuToggle(v));
        mDataBinding.sbTwinkle.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Seek progress p becomes the value p+1, so progress 0 gives 1 and progress 3
                // gives the default 4. The utility is updated on every change.
                twinkleVal = progress + 1;
                ScreenBrightnessUtils.screenTwinkle(twinkleVal);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Twinkle value passed to the utility; it stays 4 until the seek bar moves.
     */
    private int twinkleVal = 4;

    /**
     * 各菜单按钮点击效果
     */
    private void menuToggle(View view) {
        boolean isOpen;
        TextView tv = (TextView) view;
        // Each case first stops the other modes. The state from before the flip is passed to
        // changeMenuBg, where true means the button is turning off.
        switch (tv.getId()) {
            case R.id.tv_color:
                ScreenBrightnessUtils.sosOff();
                ScreenBrightnessUtils.setScreenTwinkleOff();
                // Colour mode returns to full brightness and the saved fill.
                setBrightness(screenBrightnessMax);
                llDisplay.setBackgroundColor(screenColor);
                llTwinkle.setVisibility(View.GONE);
                isSosOn = false;
                isTwinkleOn = false;
                // isOpen is true when this tap closes the panel, so changeMenuBg then clears the
                // highlight.
                isOpen = llColor.getVisibility() == View.VISIBLE;
                if (isOpen) {
                    llColor.setVisibility(View.GONE);
                } else {
                    llColor.setVisibility(View.VISIBLE);
                }
                changeMenuBg(isOpen, tv);
                break;
            case R.id.tv_twinkle:
                // Twinkle runs on a white fill, so the picked colour is dropped.
                screenColor = Color.WHITE;
                barColor = Color.WHITE;
                llDisplay.setBackgroundColor(screenColor);
                llColor.setVisibility(View.GONE);
                isSosOn = false;
                if (isTwinkleOn) {
                    ScreenBrightnessUtils.sosOff();
                    llTwinkle.setVisibility(View.GONE);
                    ScreenBrightnessUtils.setScreenTwinkleOff();
                } else {
                    // Twinkle starts only after the user confirms the photosensitive-epilepsy
                    // warning. The dialog cannot be cancelled and offers only the confirm button.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("警告！！！");
                    builder.setMessage("警告！这种效应可能会导致光敏性癫痫患者病症发作。");
                    builder.setPositiveButton("确定", ((dialog, which) -> {
                        ScreenBrightnessUtils.sosOff();
                        llTwinkle.setVisibility(View.VISIBLE);
                        ScreenBrightnessUtils.screenTwinkle(twinkleVal);
                    }));
                    builder.setCancelable(false);
                    builder.show();
                }
                // The flag and the highlight flip at tap time, before the dialog is confirmed.
                changeMenuBg(isTwinkleOn, tv);
                isTwinkleOn ^= true;
                break;
            case R.id.tv_sos:
                // SOS also runs on white, with both panels closed and twinkle stopped.
                ScreenBrightnessUtils.setScreenTwinkleOff();
                isTwinkleOn = false;
                screenColor = Color.WHITE;
                barColor = Color.WHITE;
                llDisplay.setBackgroundColor(screenColor);
                llColor.setVisibility(View.GONE);
                llTwinkle.setVisibility(View.GONE);
                if (isSosOn) {
                    ScreenBrightnessUtils.sosOff();
                } else {
                    ScreenBrightnessUtils.sosOpen();
                }
                changeMenuBg(isSosOn, tv);
                isSosOn ^= true;
                break;
        }
    }

    /**
     * Resets all three buttons to the off look, then highlights tv unless isToggle says it was
     * just turned off.
     */
    private void changeMenuBg(boolean isToggle, TextView tv) {
        tvColor.setTextColor(Color.WHITE);
        tvColor.setBackground(menuBgOff);
        tvTwinkle.setTextColor(Color.WHITE);
        tvTwinkle.setBackground(menuBgOff);
        tvSos.setTextColor(Color.WHITE);
        tvSos.setBackground(menuBgOff);
        if (isToggle) {
            tv.setTextColor(Color.WHITE);
            tv.setBackground(menuBgOff);
        } else {
            tv.setTextColor(menuOnColor);
            tv.setBackground(menuBgOn);
        }
    }

    /**
     * 创建界面时开始倒计时
     */
    private void topToggleCountDown() {
        // If a timer already exists it is cancelled and nothing new starts, so the auto-hide runs
        // at most once per activity.
        if (topToggleTimer != null) {
            topToggleTimer.cancel();
            return;
        }
        // A 3-second countdown. Its one-second ticks do nothing; only the finish hides the top
        // bar.
        topToggleTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                topToggleTimer.cancel();
                topToggle();
            }
        };
        topToggleTimer.start();
    }

    /**
     * 切换顶部栏的显示与隐藏
     */
    private void topToggle() {
        // Any manual toggle cancels the pending auto-hide so it cannot flip the bar back.
        if (topToggleTimer != null) {
            topToggleTimer.cancel();
        }
        // Hiding paints the status bar in barColor so it blends with the fill. Showing restores
        // the default colour, and brings back the ad row only for non-VIP users.
        if (isTopShow) {
            setStatusBarColor(barColor);
            StatusBarUtil.setLightStatusBar(this, true, false);
            llTop.setVisibility(View.GONE);
            llAd.setVisibility(View.GONE);
        } else {
            setStatusBarColor(barColorDef);
            StatusBarUtil.setLightStatusBar(this, false, false);
            llTop.setVisibility(View.VISIBLE);
            if (!isVip()) {
                llAd.setVisibility(View.VISIBLE);
            }
        }
        isTopShow ^= true;
    }

    private void setStatusBarColor(int col) {
        Window window = getWindow();
        // The status-bar colour only takes effect when the window draws system bar backgrounds and
        // is not translucent, hence the two flag changes.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(col);
    }

    /**
     * 屏幕闪烁效果
     */
    private void displayTwinkle(int what) {
        // Each phase re-applies full brightness.
        setBrightness(screenBrightnessMax);
        switch (what) {
            // Phase -1 restores the saved fill and the default status-bar colour.
            case -1:
                setStatusBarColor(barColorDef);
                llDisplay.setBackgroundColor(screenColor);
                break;
            // Phase 0 paints the primary colour and phase 1 paints white; each recolours the
            // status bar only while the top bar is hidden.
            case 0:
                if (!isTopShow) {
                    setStatusBarColor(barColorDef);
                }
                llDisplay.setBackgroundColor(barColorDef);
                break;
            case 1:
                if (!isTopShow) {
                    setStatusBarColor(Color.WHITE);
                }
                llDisplay.setBackgroundColor(Color.WHITE);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies full brightness on returning to the screen, because onStop restored the
        // default.
        setBrightness(screenBrightnessMax);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This also runs after onStop; the handler is then already null, so that step is skipped.
        resetBrightness();
    }

    @Override
    protected void onStop() {
        // Leaving the screen restores the user's brightness and stops the effects, and their flags,
        // panel and highlight go back to off with them. The handler is cleared here and set to null,
        // so the effects have nothing to post to after the activity returns.
        super.onStop();
        resetBrightness();
        if (isTwinkleOn || isSosOn) {
            isTwinkleOn = isSosOn = false;
            llTwinkle.setVisibility(View.GONE);
            changeMenuBg(true, tvSos);
        }
    }

    /**
     * 重置亮度及闪烁
     */
    private void resetBrightness() {
        if (brightnessHandler != null) {
            brightnessHandler.removeCallbacksAndMessages(null);
            brightnessHandler = null;
        }
        ScreenBrightnessUtils.setScreenTwinkleOff();
        ScreenBrightnessUtils.sosOff();
        setBrightness(screenBrightnessDef);
    }

    /**
     * 设置亮度
     */
    private void setBrightness(int change) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Converts a raw level to the window's 0..1 fraction. With a maximum of 255, a level of
        // 255 gives 1.0 and 128 gives about 0.50.
        lp.screenBrightness = (float) change / screenBrightnessMax;
        getWindow().setAttributes(lp);
    }

    /**
     * 获取初始亮度
     */
    private void getDefBrightness() {
        // If the setting cannot be read, the exception is swallowed and screenBrightnessDef keeps
        // 0, which restores as a brightness of 0.0.
        try {
            screenBrightnessDef = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
        }
    }

    /**
     * Puts back the default status-bar look and colour.
     */
    private void resetBarColor() {
        StatusBarUtil.setLightStatusBar(this, false, false);
        setStatusBarColor(barColorDef);
    }

    @Override
    protected void initViewModel() {
        // The view model is scoped to this activity through ViewModelProvider.
        mViewModel = new ViewModelProvider(this).get(BrightDisplayViewModel.class);
    }

    @Override
    protected void bindViewModel() {
        // Exposes the view model to the layout's data binding.
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bright_display;
    }
}
