/*
 * Runs a full-screen magnifier: once camera permission is granted it binds a CameraX preview of
 * the back or front lens. The user can zoom with a vertical slider or a pinch, switch the torch,
 * and set the window brightness with a second slider. For non-VIP users, zoom beyond slider step
 * 10 opens VipDialog and locks the zoom slider until the dialog is dismissed. mCamera stays null
 * until binding succeeds, so the camera handlers check it before use. Non-VIP users also get a
 * banner ad and, at most once a day, a full-screen ad when leaving.
 */
package com.elranor.fdj.ui.activity.camera;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.core.ZoomState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.core.math.MathUtils;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.util.concurrent.ListenableFuture;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.elranor.fdj.R;
import com.elranor.fdj.base.BaseActivity;
import com.elranor.fdj.config.Constants;
import com.elranor.fdj.databinding.ActivityCameraBinding;
import com.elranor.fdj.ui.dialog.VipDialog;
import com.elranor.fdj.ui.view.VerticalSeekBar;
import com.elranor.fdj.util.SPUtils;
import com.elranor.fdj.util.ScreenBrightnessUtils;
import com.elranor.fdj.util.TTAdUtil;
import com.elranor.fdj.util.TimeUtils;
import com.elranor.fdj.util.ToastUtils;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class CameraActivity extends BaseActivity<ActivityCameraBinding, CameraViewModel> {

    public static void start(Context context) {
        Intent intent = new Intent(context, CameraActivity.class);
        context.startActivity(intent);

    }

    private Context mContext;
    private PreviewView mPreviewView;
    private ListenableFuture<ProcessCameraProvider> mCameraProviderFuture;
    private Camera mCamera;
    private TextView mFlashlightView;
    private VipDialog mVipDialog;
    /**
     * Lens that bindPreview selects; the switch button flips it between back and front before
     * rebinding.
     */
    private int defaultCamera = CameraSelector.LENS_FACING_BACK;
    /**
     * Placeholder until bindPreview reads the bound lens's maximum ratio; while it is 20,
     * getRealZoom returns its argument unchanged.
     */
    private float cameraMaxZoom = 20f;
    private VerticalSeekBar mSeekBarZoom;
    private ProcessCameraProvider cameraProvider;
    /**
     * Default scale used until getDefBrightness replaces it with the value from
     * ScreenBrightnessUtils; setBrightness divides by it.
     */
    private int screenBrightnessMax = 255;
    private VerticalSeekBar mSeekBarBrightness;
    /**
     * Overwritten in init: first with the system brightness, then with half the maximum, which is
     * the value the slider starts at.
     */
    private int screenBrightness = 125;


    @Override
    protected void initViewModel() {
        mViewModel = new ViewModelProvider(this).get(CameraViewModel.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_camera;
    }


    @Override
    protected void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    public void init() {
        mContext = this;
        mSeekBarZoom = mDataBinding.sbZoom;
        mPreviewView = mDataBinding.cameraView;
        mFlashlightView = mDataBinding.tvFlashlight;
        mSeekBarBrightness = mDataBinding.sbBrightness;
        // Must run before the slider setup in setClick, which reads screenBrightnessMax and
        // screenBrightness.
        getDefBrightness();
        // This discards the system value just read, so the slider always starts at the midpoint,
        // e.g. 255 / 2 = 127.
        screenBrightness = screenBrightnessMax / 2;
        setClick();
        initBannerAd();
    }

    private void initBannerAd() {
        // VIP users get no banner, and the whole ad container is hidden.
        if (isVip()) {
            mDataBinding.rlAd.setVisibility(View.GONE);
            return;
        }
        String bannerCode = TTAdUtil.getLoopAdCode(this, Constants.ADCode.BANNER, "ad_banner_cache");
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;//宽度

        // The banner is as wide as the screen in pixels, with 56 as the height argument.
        TTAdUtil ttAdUtil = new TTAdUtil(bannerCode, this, this, screenWidth + 0f, 56f);
        ttAdUtil.bannerAd(mDataBinding.llAd);

    }

    /**
     * 设置点击事件
     */
    private void setClick() {
        mVipDialog = new VipDialog(this);
        // The zoom slider and the pinch handler both lock the slider when they open this dialog;
        // closing it is what unlocks it.
        mVipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //升级对话框消失后重新激活
                mSeekBarZoom.setDragable(true);
            }
        });

        ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(this, new ScaleListener());
        // Every touch is consumed so the detector receives the complete gesture sequence; the
        // preview gets no other touch handling.
        mPreviewView.setOnTouchListener((view, motionEvent) -> {
            scaleGestureDetector.onTouchEvent(motionEvent);
            return true;
        });
        // The camera opens only from the permission callback, so until then mCamera is null.
        requestCameraPermission();

        //返回
        mDataBinding.tvBack.setOnClickListener(view -> {
            // The full-screen ad is triggered just before the activity finishes; its own daily
            // check decides whether it shows.
            initVideoAd();
            finish();
        });
        //开启/关闭闪光灯
        mDataBinding.tvFlashlight.setOnClickListener(view -> toggleTorch());
        //变焦
        mSeekBarZoom.setOnSlideChangeListener(new VerticalSeekBar.OnSlideChangeListener() {
            @Override
            public void onSlideChange(View view, float progress) {
                // Slider progress starts at 0, so it is shifted to 1-based before conversion.
                // Non-VIP users may go up to step 10; beyond that, zoom is not applied and the
                // dialog opens. Without a bound camera there is no zoom to apply.
                float realProgress = (progress + 1);
                // With a device maximum of 8, progress 9 gives realProgress 10 and zoom 10 * 8 /
                // 20 = 4.0, which is allowed; progress 9.5 gives 10.5, which opens the dialog.
                float zoom = getRealZoom(realProgress);
                if (realProgress <= 10 || isVip()) {
                    if (mCamera != null) mCamera.getCameraControl().setZoomRatio(zoom);
                } else {
                    // Locked so the user cannot keep dragging past the limit while the dialog is
                    // up.
                    mSeekBarZoom.setDragable(false);
                    mVipDialog.show();

                }
            }

            @Override
            public void onSlideStopTouch(View view, float progress) {

            }

        });
        //切换前/后摄像头
        mDataBinding.svChange.setOnClickListener(v -> {
            // The front lens has no torch, so the torch is switched off before leaving the back
            // camera. Rebinding resets zoom to the initial value. Without a bound camera (camera
            // permission denied) there is nothing to switch.
            if (mCamera == null) return;
            if (defaultCamera == CameraSelector.LENS_FACING_BACK) {
                defaultCamera = CameraSelector.LENS_FACING_FRONT;
                //关闭闪光灯！！！
                mCamera.getCameraControl().enableTorch(false);
                mFlashlightView.setText("开灯");
                mFlashlightView.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.fdj_kd), null, null);
            } else {
                defaultCamera = CameraSelector.LENS_FACING_BACK;

            }
            // Rebinding also refreshes cameraMaxZoom for the new lens.
            bindPreview(cameraProvider);
        });
        //设置屏幕亮度
        mSeekBarBrightness.setMaxCount(screenBrightnessMax);
        // Minimum 1 keeps dragging from reaching 0; values below 1 still fall back to system
        // brightness in the listener.
        mSeekBarBrightness.setMinCount(1F);
        mSeekBarBrightness.setProgress(screenBrightness);
        // Applied once here so the window matches the slider's starting position.
        setBrightness(screenBrightness);
        mSeekBarBrightness.setOnSlideChangeListener(new VerticalSeekBar.OnSlideChangeListener() {
            @Override
            public void onSlideChange(View view, float progress) {
                // Below 1 the window brightness is released back to the system setting rather than
                // set near black.
                if (progress < 1) {
                    resetBrightness();
                } else {
                    setBrightness(progress);
                }
            }

            @Override
            public void onSlideStopTouch(View view, float progress) {

            }
        });

        mDataBinding.tvAdClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guarded so a repeated tap does not show the dialog twice; the close button opens
                // the VIP dialog instead of hiding the ad.
                if (!mVipDialog.isShowing()) {
                    mVipDialog.show();
                }
            }
        });
    }

    /**
     * 全屏视频广告,1天最多1次
     */
    private void initVideoAd() {
        if (isVip()) {
            return;
        }
        // The daily limit works by storing today's date string; a stored value equal to today
        // means an ad was already offered.
        String nowDateString = TimeUtils.getNowDateString();
        String spCache = SPUtils.getString(this, "ad_video_cache_camera_video", null);
        if (spCache != null && spCache.equals(nowDateString)) {
            //当天已经看过1次了
            return;
        }
        // The date is saved before the ad loads, so a load error still counts as today's one ad.
        SPUtils.putString(this, "ad_video_cache_camera_video", nowDateString);

        String codeId = "946900092";
        TTAdUtil ttFullUtil = new TTAdUtil(codeId, this, this, 500f, 500f);
        ttFullUtil.fullScreen(new TTAdUtil.OnVideoAdListener() {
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
            public void onAdVerify() {

            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onAdError(int i, String s) {

            }
        });

    }

    private float getRealZoom(float controlProgress) {
        // Maps slider steps to a zoom ratio on a 20-step scale, e.g. step 2 with maximum 10 gives
        // 2 * 10 / 20 = 1.0.
        return controlProgress * cameraMaxZoom / 20f;
    }

    /**
     * 缩放监听
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            if (mCamera == null) return false;
            CameraInfo cameraInfo = mCamera.getCameraInfo();
            CameraControl cameraControl = mCamera.getCameraControl();

            // The new ratio is the current ratio times the gesture's scale since the last event,
            // e.g. 3.0 * 1.5 = 4.5.
            float scaleFactor = cameraInfo.getZoomState().getValue().getZoomRatio() * scaleGestureDetector.getScaleFactor();
            // Only the applied ratio is clamped to the camera's range; the slider position below
            // uses the unclamped product.
            float scale = MathUtils.clamp(scaleFactor, cameraInfo.getZoomState().getValue().getMinZoomRatio(), cameraInfo.getZoomState().getValue().getMaxZoomRatio());
            //对应的进度条进度
            float seekBarProgress = scaleFactor / 0.5f;
            if (seekBarProgress <= 9 || isVip()) {
                cameraControl.setZoomRatio(scale);
                mSeekBarZoom.setProgress(seekBarProgress);
                return true;
            } else {
                if (!mVipDialog.isShowing()) {
                    mVipDialog.show();
                }
                mSeekBarZoom.setDragable(false);
                // Over the limit, the zoom is pinned at slider step 10's ratio and the slider at
                // 9; returning false keeps the detector's factor accumulating from the previous
                // event.
                cameraControl.setZoomRatio(getRealZoom(10));
                mSeekBarZoom.setProgress(9);
                return false;
            }
        }
    }

    /**
     * 开启相机
     */
    private void openCamera() {
        //构造一个允许应用程序内从生命周期所有者绑定数据的类。此类允许安全地管理其内部状态。
        mCameraProviderFuture = ProcessCameraProvider.getInstance(this);
        // The listener runs on the main executor, so binding and view updates happen on the UI
        // thread. A failure is swallowed and leaves mCamera null.
        mCameraProviderFuture.addListener(() -> {
            try {
                cameraProvider = mCameraProviderFuture.get();
                bindPreview(cameraProvider);
            } catch (ExecutionException | InterruptedException ignored) {
            }
        }, ContextCompat.getMainExecutor(this));
    }

    /**
     * Preview绑定生命周期
     *
     * @param cameraProvider 从生命周期所有者绑定数据的类
     */
    private void bindPreview(ProcessCameraProvider cameraProvider) {
        //用相机预览流。该用例实例由应用程序创建并传递到CameraX以接收预览流
        Preview preview = new Preview.Builder().build();
        // Built from defaultCamera each time, so a lens switch needs a full rebind through this
        // method.
        CameraSelector cameraSelector = new CameraSelector.Builder()
                //选择摄像头
                .requireLensFacing(defaultCamera)
                .build();
        //取消绑定生命周期
        cameraProvider.unbindAll();
        //将预览绑定到生命周期
        mCamera = cameraProvider.bindToLifecycle(this, cameraSelector, preview);
        //安装SurfaceProvider
        preview.setSurfaceProvider(mPreviewView.getSurfaceProvider());
        //获取最大缩放比例
        cameraMaxZoom = mCamera.getCameraInfo().getZoomState().getValue().getMaxZoomRatio();
        //初始2倍放大:
        mCamera.getCameraControl().setZoomRatio(getRealZoom(2));

    }

    //开关闪光灯
    private void toggleTorch() {

        if (mCamera == null) return;
        // Compares the torch LiveData value with 1, the value of TorchState.ON.
        if (mCamera.getCameraInfo().getTorchState().getValue() == 1) {
            //有光的状态
            mCamera.getCameraControl().enableTorch(false);
            mFlashlightView.setText("开灯");
            mFlashlightView.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.fdj_kd), null, null);

        } else {
            mCamera.getCameraControl().enableTorch(true);
            mFlashlightView.setText("关灯");
            mFlashlightView.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.fdj_gd), null, null);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Restores system brightness, because the window override is applied only while this
        // screen is open.
        resetBrightness();
        mCamera = null;
    }

    /**
     * 获取屏幕默认亮度
     */
    private void getDefBrightness() {

        getBrightnessMax();
        try {
            //当前亮度
            screenBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);

        } catch (Exception e) {

            // If the system setting cannot be read, screenBrightness keeps its previous value.
            Log.d("getBrightnessMax", e.getMessage());
        }
        Log.d("getBrightnessMax", "getDefBrightness: " + screenBrightness);

    }

    /**
     * 重置亮度
     */
    private void resetBrightness() {
        // -1 / screenBrightnessMax is negative, which the window treats as no override.
        setBrightness(-1);
    }

    /**
     * 请求相机权限
     */
    private void requestCameraPermission() {
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            //开启相机
                            openCamera();
                        } else {
                            ToastUtils.showToast(mContext, getString(R.string.permission_camera_err));
                            // Granted without the camera permission: the user is sent to the
                            // settings page and this screen closes.
                            XXPermissions.startPermissionActivity(mContext, permissions);
                            finish();
                        }

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        ToastUtils.showToast(mContext, getString(R.string.permission_camera_err));
                        // When denial is not permanent the screen stays open without a bound
                        // camera; the null checks on mCamera cover this state.
                        if (never) {
                            XXPermissions.startPermissionActivity(mContext, permissions);
                            finish();
                        }
                    }
                });
    }

    /**
     * 设置窗口亮度
     */
    private void setBrightness(float value) {
        // Converts a slider value into the window's 0-1 scale, e.g. 127 / 255 ≈ 0.5. Passing -1
        // yields a negative value, which the window treats as following the system brightness.
        // Apply the new value
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness = value / screenBrightnessMax;
        getWindow().setAttributes(lp);
    }

    /**
     * 获取支持的屏幕亮度的最大值
     */
    private int getBrightnessMax() {
        screenBrightnessMax = ScreenBrightnessUtils.getBrightnessMax();
        return screenBrightnessMax;
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; the full-screen ad request still runs afterward,
        // subject to the daily limit.
        super.onBackPressed();
        initVideoAd();
    }
}
