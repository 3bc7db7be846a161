/*
 * Lets the user pick one gallery image and view it zoomed, rotated or under a movable magnifier,
 * with zoom beyond 10x reserved for VIP users. Opening the screen launches the picker at once: a
 * chosen image is loaded into the photo view, and cancelling closes the screen. The slider and
 * pinch-zoom drive each other, since slider progress p sets scale p+1 and every matrix change
 * writes scale−1 back to the slider. Both paths clamp non-VIP users at scale 10, lock the slider
 * and show the VIP dialog, and closing that dialog unlocks the slider. Non-VIP users also get a
 * banner ad row.
 */
package com.elranor.fdj.ui.activity.album;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import com.github.chrisbanes.photoview.OnMatrixChangedListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.elranor.fdj.R;
import com.elranor.fdj.base.BaseActivity;
import com.elranor.fdj.config.Constants;
import com.elranor.fdj.databinding.ActivityAlbumBinding;
import com.elranor.fdj.ui.dialog.VipDialog;
import com.elranor.fdj.ui.view.MagnifierView;
import com.elranor.fdj.ui.view.VerticalSeekBar;
import com.elranor.fdj.util.GlideEngine;
import com.elranor.fdj.util.TTAdUtil;
import com.elranor.fdj.util.Utils;

import java.util.List;

/**
 * The rotate, zoom and slider handlers share the magnifier and isZoomOn, and every limit path
 * shows the one vipDialog instance.
 */
public class AlbumActivity extends BaseActivity<ActivityAlbumBinding, AlbumViewModel> {

    /**
     * No extras are passed, because init always asks for the image through the picker after
     * launch.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AlbumActivity.class);
        context.startActivity(intent);
    }

    private PhotoView ivPic;
    private VerticalSeekBar sbZoom;
    private VipDialog vipDialog;
    private Drawable zoomOn,zoomOff;
    private MagnifierView magnifierView;
    /**
     * True while the magnifier is shown; zoomToggle reads it before the click handler flips it.
     */
    private boolean isZoomOn=false;
    /**
     * Sum of all rotations applied. It grows by 90 per tap without wrapping, so four taps give
     * 360.
     */
    private int rotateDegrees = 0;
    @Override
    public void init() {
        ivPic = mDataBinding.ivPic;
        sbZoom = mDataBinding.sbZoom;
        vipDialog = new VipDialog(this);
        // The slider is locked whenever the 10x limit is hit, and closing the VIP dialog is what
        // unlocks it again.
        vipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                sbZoom.setDragable(true);
            }
        });
        // The picker launches first, and cancelling it finishes this screen, so a cancelled pick
        // leaves no empty screen behind.
        picOpen();

        zoomOn =getDrawable(R.mipmap.fdzp_fd1);
        zoomOff=getDrawable(R.mipmap.fdzp_jbfd);

        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // These sizes only place the magnifier near the centre. For example, a 1080×2340 display
        // gives an initial top-left of (240, 850).
        int xIni = windowManager.getDefaultDisplay().getWidth();
        int yIni = windowManager.getDefaultDisplay().getHeight();
        // The magnifier attaches to the picture container and shows a 213dp square at 2x, starting
        // from the position computed above.
        magnifierView = new MagnifierView.Builder(this)
                .rootVg(mDataBinding.rlPic)
                .initLT(xIni/2-300,yIni/2-320)
                .viewWH(Utils.dp2px(213),Utils.dp2px(213))
                .scale(2)
                .alpha(0)
                .color("#1affffff")
                .build();
        setOnclick();

        initBannerAd();
    }
    private void initBannerAd() {
        // VIP users get no ad: the whole ad row is hidden and no ad is requested.
        if (isVip()) {
            mDataBinding.rlAd.setVisibility(View.GONE);
            return;
        }
        // TTAdUtil picks the slot id from the banner code using this screen's cache key, and the
        // banner spans the full screen width at a height of 56.
        String slotId = TTAdUtil.getLoopAdCode(this,Constants.ADCode.BANNER,"ad_banner_cache_album");
        int w = getResources().getDisplayMetrics().widthPixels;
        TTAdUtil ttAdUtil = new TTAdUtil(slotId, this, this, w+0f, 56f);
        ttAdUtil.bannerAd(mDataBinding.llAd);
    }
    private void setOnclick() {
        mDataBinding.tvAdClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard stops a second tap from re-showing a dialog that is already open.
                if (!vipDialog.isShowing()) {
                    vipDialog.show();
                }
            }
        });
        mDataBinding.tvBack.setOnClickListener((v)->{finish();});
        mDataBinding.svRotate.setOnClickListener((v)->{
            // Rotating resets the magnifier. It is closed and the zoom button returns to its off
            // icon, which keeps isZoomOn in step with what is on screen.
            magnifierView.closeViewToRoot();
            isZoomOn=false;
            mDataBinding.svZoom.setCompoundDrawablesWithIntrinsicBounds(null,zoomOff,null,null);
            // Re-installs the matrix listener and zoomability before the picture is turned.
            setZoomTrue();
            // Each tap turns the picture a further 90 degrees.
            ivPic.setRotationBy(90);
            rotateDegrees +=90;
        });
        mDataBinding.svZoom.setOnClickListener((v)->{
            // zoomToggle acts on the value from before this flip, so the order of these two lines
            // matters; swapping them would invert the magnifier's state.
            zoomToggle();
            isZoomOn^=true;
        });
        // A null listener still makes these views clickable, so taps on the slider area and the
        // picture container are consumed there.
        mDataBinding.llSeekbar.setOnClickListener(null);
        mDataBinding.rlPic.setOnClickListener(null);
        sbZoom.setOnSlideChangeListener(new VerticalSeekBar.OnSlideChangeListener() {
            @Override
            public void onSlideChange(View view, float progress) {
                // Progress p maps to scale p+1. Without VIP, p above 9 is pulled back to 9 (scale
                // 10): dragging to 12 sets progress 9, locks the slider and shows the dialog
                // without changing the picture's scale. VIP users get scale p+1 directly, so 12
                // gives 13.
                if (progress>9&&!isVip()) {
                    sbZoom.setDragable(false);
                    sbZoom.setProgress(9f);
                    if (!vipDialog.isShowing()) {
                        vipDialog.show();
                    }
                }else {
                    ivPic.setScale(progress+1,false);
                    // Keeps the magnifier's content matched to the new scale.
                    if (magnifierView.isShowing) {
                        magnifierView.update(ivPic);
                    }
                }
            }

            @Override
            public void onSlideStopTouch(View view, float progress) {

            }
        });
    }

    /**
     * For non-VIP users, requests a full-screen video ad at a size of 500×500; none of its
     * callbacks react to the ad's outcome.
     */
    private void initVideoAd() {
        if (isVip()) {
            return;
        }
        String slotId = TTAdUtil.getLoopAdCode(this,Constants.ADCode.VIDEO_FULLSCREEN,"ad_video_cache_album");
        TTAdUtil ttAdUtil = new TTAdUtil(slotId, this, this, 500, 500);
        ttAdUtil.fullScreen(new TTAdUtil.OnVideoAdListener() {
            @Override
            public void onAdError(int code, String message) {

            }

            @Override
            public void onAdLoad() {

            }

            @Override
            public void onAdCacheLoad() {

            }

            @Override
            public void onAdVerify() {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClose() {

            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so that the matrix listener, which null-checks it, leaves the magnifier alone on
        // any later matrix change.
        magnifierView =null;
    }

    private void picOpen() {
        // Opens a single-selection picker for images only, with no camera or GIFs. It compresses
        // at quality 50 and returns as soon as one image is tapped.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())
                .isCamera(false)
                .isGif(false)//是否显示gif
                .isZoomAnim(false) // 图片选择缩放动画
                .isCompress(true)// 是否压缩
                .compressQuality(50)
                .selectionMode(1)//单选
                .isSingleDirectReturn(true)//单选且是否直接返回，单选模式下有效
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Installs the zoom listener and its limits before the image is set.
                        setZoomTrue();
                        // Only the first selected item is used, read through its path as a Uri.
                        ivPic.setImageURI(Uri.parse(result.get(0).getPath()));
                    }
                    @Override
                    public void onCancel() {
                        finish();
                    }
                });
    }
    /**
     * Each call replaces the matrix listener, so repeated calls after picking, rotating or
     * toggling zoom leave just one listener. The maximum scale of 20 can only be reached by VIP
     * users.
     */
    private void setZoomTrue(){
        ivPic.setOnMatrixChangeListener(new OnMatrixChangedListener() {
            @Override
            public void onMatrixChanged(RectF rect) {

                float scale = ivPic.getScale();
                // A non-VIP pinch past 10 snaps back to 10 and locks the slider at 9. Otherwise
                // the slider follows the picture: scale 3.5 sets progress 2.5.
                if (scale > 10 && !isVip()) {
                    if (!vipDialog.isShowing()) {
                        vipDialog.show();
                    }
                    sbZoom.setDragable(false);
                    sbZoom.setProgress(9f);
                    ivPic.setScale(10,false);
                }else {
                    // The null check is needed because the listener can outlive the magnifier,
                    // which onDestroy clears.
                    if (magnifierView != null && magnifierView.isShowing) {
                        magnifierView.update(ivPic);
                    }
                    sbZoom.setProgress(scale-1);
                }
            }
        });
        ivPic.setZoomable(true);
        ivPic.setMaximumScale(20f);
    }
    private void zoomToggle(){
        setZoomTrue();
        // isZoomOn still holds the state from before the click. True closes the magnifier and
        // shows the off icon; false opens it and shows the on icon.
        if (isZoomOn){
            mDataBinding.svZoom.setCompoundDrawablesWithIntrinsicBounds(null,zoomOff,null,null);
            magnifierView.closeViewToRoot();

        } else {
            mDataBinding.svZoom.setCompoundDrawablesWithIntrinsicBounds(null,zoomOn,null,null);
            magnifierView.startViewToRoot();
        }
    }

    @Override
    protected void initViewModel() {
        // The view model is scoped to this activity through ViewModelProvider.
        mViewModel = new ViewModelProvider(this).get(AlbumViewModel.class);
    }

    @Override
    protected void bindViewModel() {
        // Exposes the view model to the layout's data binding.
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_album;
    }
}
