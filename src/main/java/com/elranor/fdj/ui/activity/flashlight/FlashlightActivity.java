/*
 * Runs the flashlight screen, which switches the device torch on, off or into blinking through
 * FlashlightUtils and keeps the on/off and blink icons in step with that. It also shows a banner
 * ad, a full-screen video ad at most once a day and a delayed video ad, but only to users who are
 * not VIP. Screen state lives in isFlashing, isFlashOpen and flashVal. The on/off and blink
 * handlers first pick icons from the old state and only then switch the torch. init resets
 * everything to off through initFlash before it attaches the listeners. On leaving, the torch is
 * turned off and the notification's torch icon is refreshed through MainActivity.
 */
package com.elranor.fdj.ui.activity.flashlight;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.elranor.fdj.R;
import com.elranor.fdj.base.BaseActivity;
import com.elranor.fdj.config.Constants;
import com.elranor.fdj.databinding.ActivityFlashlightBinding;
import com.elranor.fdj.ui.activity.brightdisplay.BrightDisplayActivity;
import com.elranor.fdj.ui.activity.main.MainActivity;
import com.elranor.fdj.ui.dialog.VipDialog;
import com.elranor.fdj.util.FlashlightUtils;
import com.elranor.fdj.util.SPUtils;
import com.elranor.fdj.util.TTAdUtil;
import com.elranor.fdj.util.TimeUtils;

public class FlashlightActivity extends BaseActivity<ActivityFlashlightBinding, FlashlightViewModel> {
    /**
     * Blink rate as seek bar progress. twinkle always receives one more than this, so progress 0
     * passes 1 and the default 9 passes 10.
     */
    protected int flashVal = 9;//闪烁值
    protected boolean isFlashing = false;//闪烁状态
    /**
     * Records whether this screen treats the torch as on. Checks OR it with
     * FlashlightUtils.isTorchOpen(), so blinking counts as on even while the lamp reads dark.
     */
    protected boolean isFlashOpen = false;//打开状态
    private LinearLayout llTwinkle;//闪烁控制
    private TextView tvOnOff;//手电筒打开状态textview
    private TextView tvFlashLight;//闪烁textview
    protected Drawable flashOn;
    protected Drawable flashOff;
    protected Drawable twinkleOn;
    protected Drawable twinkleOff;
    private Context mContext;

    /**
     * One-minute countdown for the delayed video ad. It stays null for VIP users.
     */
    private CountDownTimer timerAd;
    private VipDialog vipDialog;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FlashlightActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_flashlight;
    }

    @Override
    protected void initViewModel() {
        mViewModel = new ViewModelProvider(this).get(FlashlightViewModel.class);
    }

    @Override
    protected void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    public void init() {
        mContext = this;

        vipDialog = new VipDialog(this);
        tvFlashLight = mDataBinding.tvFlashlight;
        llTwinkle = mDataBinding.llTwinkle;
        tvOnOff = mDataBinding.tvOnOff;
        // The views are read from the binding first because initFlash draws on them.
        initFlash();
        setOnClickListener();
        try {
            String action = getIntent().getAction();
            // A launch with no action, as MainActivity.start makes, turns the torch on at once.
            // The notification's flashlight action instead flips both the icon and the torch from
            // their current state.
            if (action == null) {
                openTorch();
            } else {
                if (action.equals("com.elranor.fdj.flashlight")) {
                    // onOffToggle runs before the switch so that it picks the icon from the old
                    // state.
                    onOffToggle();
                    if (FlashlightUtils.isTorchOpen()) {
                        FlashlightUtils.lightOff(false);
                    } else {
                        FlashlightUtils.lightOn();
                    }
                }
            }
        } catch (Exception e) {
        }
        // Ads are set up only after the torch has been handled.
        initBannerAd();
        initVideoAd();
        initHalfScreenAd();
    }


    private void initVideoAd() {
        Log.d("initVideoAd", "initVideoAd: 1");
        if (isVip()) {
            return;
        }
        // The stored value is the date string of the last attempt, and a match with today's string
        // returns early. This limits the ad to one attempt per day.
        final String today = TimeUtils.getNowDateString();
        String value = SPUtils.getString(FlashlightActivity.this, "ad_video_cache_flashligh_open", null);
        Log.d("initVideoAd", "initVideoAd: " + value);
        if (value != null && value.equals(today)) {
            return;
        }


        String adCodeId = TTAdUtil.getLoopAdCode(this, Constants.ADCode.VIDEO_FULLSCREEN, "ad_video_cache_flashlight");
        // Every callback except onAdVerify writes today's date, so a load error also suppresses
        // the ad until the date string changes.
        new TTAdUtil(adCodeId, this, this, 500, 500).fullScreen(new TTAdUtil.OnVideoAdListener() {
            @Override
            public void onAdError(int code, String error) {
                SPUtils.putString(FlashlightActivity.this, "ad_video_cache_flashligh_open", today);
            }

            @Override
            public void onAdLoad() {
                SPUtils.putString(FlashlightActivity.this, "ad_video_cache_flashligh_open", today);
            }

            @Override
            public void onAdCacheLoad() {
                SPUtils.putString(FlashlightActivity.this, "ad_video_cache_flashligh_open", today);
            }

            @Override
            public void onAdShow() {
                SPUtils.putString(FlashlightActivity.this, "ad_video_cache_flashligh_open", today);

            }

            @Override
            public void onAdClose() {
                SPUtils.putString(FlashlightActivity.this, "ad_video_cache_flashligh_open", today);

            }

            @Override
            public void onAdVerify() {

            }
        });
    }

    private void initBannerAd() {
        if (isVip()) {
            // VIP users lose the whole rlAd row, not only the llAd container that the banner is
            // loaded into.
            mDataBinding.rlAd.setVisibility(View.GONE);
            return;
        }
        String adCodeId = TTAdUtil.getLoopAdCode(this, Constants.ADCode.BANNER, "ad_banner_cache_flashlight");

        // The banner takes the full screen width in pixels, for example 1080 on a 1080-pixel-wide
        // display, with a height of 56.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        new TTAdUtil(adCodeId, this, this, screenWidth, 56).bannerAd(mDataBinding.llAd);
    }

    private void initHalfScreenAd() {
        if (isVip()) {
            return;
        }
        // Counts 60000 ms in 1000 ms ticks. The ticks do nothing, so the only effect is one ad
        // request when the minute ends, with no repeat.
        timerAd = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                String adCodeId = TTAdUtil.getLoopAdCode(FlashlightActivity.this, Constants.ADCode.VIDEO_HALFSCREEN, "ad_video_cache2");
                new TTAdUtil(adCodeId, FlashlightActivity.this, FlashlightActivity.this, 500, 500).fullScreen(new TTAdUtil.OnVideoAdListener() {
                    @Override
                    public void onAdError(int code, String error) {

                    }

                    @Override
                    public void onAdLoad() {

                    }

                    @Override
                    public void onAdCacheLoad() {

                    }

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onAdVerify() {

                    }
                });
            }
        };
        timerAd.start();
    }

    /**
     * 设置点击事件
     */
    private void setOnClickListener() {
        mDataBinding.tvAdClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check keeps repeated taps from showing the dialog again while it is already
                // up.
                if (!vipDialog.isShowing()) {
                    vipDialog.show();
                }
            }
        });
        //返回
        mDataBinding.tvBack.setOnClickListener(v -> {
            // finish only schedules the close, so the reset and the torch-off below still run in
            // this click.
            finish();
            initFlash();
            FlashlightUtils.lightOff(false);
        });

        //亮屏
        mDataBinding.tvBrightDisplay.setOnClickListener(v -> {
            // State and torch are cleared before the bright-display screen opens.
            initFlash();
            FlashlightUtils.lightOff(false);
            BrightDisplayActivity.start(mContext);
        });

        //闪烁
        tvFlashLight.setOnClickListener(v -> {
            // flashlightToggle picks the blink icon from isFlashing before that flag is flipped
            // below.
            flashlightToggle();
            if (isFlashing) {
                // Stopping: if the torch was counted on, onOffToggle shows the off icon. Then the
                // flags are cleared, the rate panel is hidden and the lamp is turned off.
                if (FlashlightUtils.isTorchOpen() || isFlashOpen) {
                    onOffToggle();
                }
                isFlashing = false;
                isFlashOpen = false;
                llTwinkle.setVisibility(View.INVISIBLE);
                FlashlightUtils.lightOff(false);
            } else {
                llTwinkle.setVisibility(View.VISIBLE);
                isFlashing = true;
                // Starting: a torch that was off is given the on icon and marked on, because
                // blinking counts as lit.
                if (!FlashlightUtils.isTorchOpen() && !isFlashOpen) {
                    onOffToggle();
                    isFlashOpen = true;
                }
                // The lamp is turned off before twinkle takes over; with progress 9 this starts
                // twinkle(10).
                FlashlightUtils.lightOff(false);

                FlashlightUtils.twinkle(flashVal + 1);
            }


        });


        //打开/关闭
        tvOnOff.setOnClickListener(v -> {
            // The icon is updated first from the old state. A torch counted on then turns off.
            // Otherwise it comes back blinking at flashVal + 1 if blink mode is still set, or as a
            // steady light if not.
            onOffToggle();
            if (FlashlightUtils.isTorchOpen() || isFlashOpen) {
                isFlashOpen = false;
                FlashlightUtils.lightOff(false);
            } else {
                isFlashOpen = true;
                if (isFlashing) {
                    FlashlightUtils.twinkle(flashVal + 1);
                } else {
                    FlashlightUtils.lightOn();
                }
            }
        });

        //闪烁档
        mDataBinding.sbTwinkle.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The rate is reapplied live while blinking with the torch counted on, even when
                // the lamp is dark between ticks. Otherwise it is just kept for the next start.
                flashVal = progress;
                if (isFlashing && (FlashlightUtils.isTorchOpen() || isFlashOpen)) {
                    FlashlightUtils.twinkle(flashVal + 1);
                }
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
     * 打开手电筒
     */
    private void openTorch() {
        // The icon is set before isFlashOpen flips, so onOffToggle sees the torch as off and shows
        // the on icon.
        onOffToggle();
        isFlashOpen = true;
        FlashlightUtils.lightOn();
    }


    /**
     * Resets the icons, the blink bar and panel and all state to off, with blink rate 9. It does not
     * touch the torch itself; callers turn that off separately.
     */
    private void initFlash() {
        // The drawables are loaded again on every reset.
        flashOn = getDrawable(R.mipmap.sdt_k);
        flashOff = getDrawable(R.mipmap.sdt_dg);
        twinkleOn = getDrawable(R.mipmap.sdt_sdg1);
        twinkleOff = getDrawable(R.mipmap.sdt_sgd);
        tvFlashLight.setCompoundDrawablesWithIntrinsicBounds(null, twinkleOff, null, null);
        tvOnOff.setCompoundDrawablesWithIntrinsicBounds(null, flashOff, null, null);
        isFlashing = false;
        isFlashOpen = false;
        flashVal = 9;
        // Setting the progress can call the seek listener. isFlashing was cleared above, so the
        // listener only stores the rate and does not restart blinking.
        mDataBinding.sbTwinkle.setProgress(flashVal);
        llTwinkle.setVisibility(View.INVISIBLE);
    }


    /**
     * Shows twinkleOff when blinking is about to stop and twinkleOn when it is about to start.
     * Callers flip isFlashing afterwards.
     */
    private void flashlightToggle() {
        if (isFlashing) {
            tvFlashLight.setCompoundDrawablesWithIntrinsicBounds(null, twinkleOff, null, null);

        } else {
            tvFlashLight.setCompoundDrawablesWithIntrinsicBounds(null, twinkleOn, null, null);
        }
    }

    /**
     * The icon is chosen from the state before the caller changes it. "On now" shows the off icon
     * and "off now" shows the on icon. The notification torch icon is refreshed from isTorchOpen()
     * once the caller has switched the torch.
     */
    private void onOffToggle() {
        if (FlashlightUtils.isTorchOpen() || isFlashOpen) {
            tvOnOff.setCompoundDrawablesWithIntrinsicBounds(null, flashOff, null, null);
        } else {
            tvOnOff.setCompoundDrawablesWithIntrinsicBounds(null, flashOn, null, null);
        }
        tvOnOff.post(MainActivity::toggleFlashlightNotification);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The notification refresh runs directly here, not posted as in onOffToggle, because the
        // torch is already off.
        FlashlightUtils.lightOff(false);
        MainActivity.toggleFlashlightNotification();
        // Cancelling keeps a pending ad request from firing after the screen is gone. The null
        // check covers VIP users, whose timer was never created.
        if (timerAd != null) {
            timerAd.cancel();
            timerAd = null;
        }
    }
}
