/*
 * Runs the home screen, which opens the camera, album, flashlight, settings and VIP screens,
 * switches SOS, and shows a native ad unless the user is VIP. It also posts one ongoing
 * notification whose custom view opens the album and camera and fires flashlight and SOS
 * broadcasts. A receiver registered in init and removed in onDestroy handles those broadcasts. The
 * notification, its manager and its RemoteViews are static, so FlashlightActivity and the receiver
 * can refresh the icons through the static toggle methods. Those methods do nothing until
 * initNotificationBar has built the notification. SOS can also arrive as a launch action, or
 * through onNewIntent while the screen already exists.
 */
package com.elranor.fdj.ui.activity.main;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.ViewModelProvider;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.elranor.fdj.R;
import com.elranor.fdj.base.BaseActivity;
import com.elranor.fdj.config.Constants;
import com.elranor.fdj.databinding.ActivityMainBinding;
import com.elranor.fdj.ui.activity.album.AlbumActivity;
import com.elranor.fdj.ui.activity.camera.CameraActivity;
import com.elranor.fdj.ui.activity.flashlight.FlashlightActivity;
import com.elranor.fdj.ui.activity.setting.SettingActivity;
import com.elranor.fdj.ui.activity.vip.VipActivity;
import com.elranor.fdj.util.FlashlightUtils;
import com.elranor.fdj.util.TTAdUtil;
import com.elranor.fdj.util.ToastUtils;
import com.elranor.fdj.util.Utils;

import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> {
    /**
     * Shared with static callers. Both fields stay null until initNotificationBar runs, and the
     * toggle methods check notification first.
     */
    public static Notification notification;
    public static NotificationManager notificationManager;
    /**
     * Every notify uses this id, so each update replaces the one notification instead of adding
     * another.
     */
    private static int notifyId = 10010;
    /**
     * A single, lazily created instance. The toggles change its icons in place and hand it back as
     * contentView.
     */
    private static RemoteViews remoteView;
    Context mContext;
    private static String packageName;
    //定义双击退出操作相关变量
    private long mExitTime;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        // packageName must be set before initNotificationBar, because getRemoteView builds the
        // shared RemoteViews from it.
        mContext = this;
        //第一步--初始化变量等操作
        packageName = getPackageName();
        //初始化通知栏
        initNotificationBar();

        //注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elranor.fdj.flashlight");
        filter.addAction("com.elranor.fdj.sos");
        filter.addAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // The flashlight and SOS actions come from the notification's broadcast PendingIntents.
        // The receiver stays registered until onDestroy.
        registerReceiver(receiver, filter);

        //第二步--处理点击事件等操作
        setOnClickListener();

        try {
            String action = getIntent().getAction();
            // With no action, equals throws and the empty catch swallows it, so an ordinary launch
            // skips the SOS toggle.
            if (action.equals("com.elranor.fdj.sos")) {
                toggleSos();
                toggleSosNotification();
            }
        } catch (Exception e) {
        }

        if (isVip()) {
            hideAd();
        } else {
            initNativeAd();
        }
    }

    private void hideAd() {
        mDataBinding.llAd.setVisibility(View.GONE);
        mDataBinding.llNoAd.setVisibility(View.VISIBLE);
    }

    /**
     * 信息流广告
     */
    private void initNativeAd() {
        // The no-ad view shows until onAdSuccess swaps it out. It stays on an error or when the ad
        // is too narrow.
        hideAd();

        String adCodeId = TTAdUtil.getLoopAdCode(this, Constants.ADCode.INDEX_NATIVE, "ad_index_native_cache");
        // Adding 0f makes the requested width a float: 330 dp converted to pixels, with a height
        // of 0.
        float w = Utils.dp2px(330) + 0f;
        new TTAdUtil(adCodeId, this, this, w, 0).nativeAd(new TTAdUtil.OnNativeAdListener() {
            @Override
            public void onAdError(int code, String message) {
                Log.d("onAdError", "onAdError: " + message);
                hideAd();
            }

            @Override
            public void onAdSuccess(View view, float width) {
                // A width under 10 counts as an empty ad and keeps the no-ad view; for example, 0
                // hides the row and 330 shows it.
                if (width < 10) {
                    hideAd();
                    return;
                }
                mDataBinding.llAd.setVisibility(View.VISIBLE);
                mDataBinding.llNoAd.setVisibility(View.GONE);

                // Old ad views are removed first, so repeated loads from onResume leave only the
                // newest ad.
                mDataBinding.llAd.removeAllViews();
                mDataBinding.llAd.addView(view);
            }

            @Override
            public void onAdLoad() {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClose() {

            }
        });

    }


    /**
     * singleTask delivers a widget's SOS tap here while the home screen exists.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The constant is on the left, so a null action simply compares false.
        if ("com.elranor.fdj.sos".equals(intent.getAction())) {
            toggleSos();
            toggleSosNotification();
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected void initViewModel() {
        mViewModel = new ViewModelProvider(this).get(MainViewModel.class);
    }

    @Override
    protected void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    private void setOnClickListener() {
        //当前未去广告  点击去广告

        mDataBinding.ivNoAd.setOnClickListener(v -> VipActivity.start(MainActivity.this));

        mDataBinding.tvSetting.setOnClickListener(v -> SettingActivity.start(MainActivity.this));

        //放大镜
        mDataBinding.tvFdj.setOnClickListener(v -> {
            // CameraActivity opens only when every requested permission is granted. A partial
            // grant or a permanent denial sends the user to the system permission page, while a
            // plain denial only shows a toast.
            XXPermissions.with(this)
                    .permission(Permission.CAMERA)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                CameraActivity.start(MainActivity.this);
                            } else {
                                ToastUtils.showToast(getBaseContext(), getString(R.string.permission_camera_err));
                                XXPermissions.startPermissionActivity(MainActivity.this, permissions);
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            ToastUtils.showToast(getBaseContext(), getString(R.string.permission_camera_err));
                            if (never) {
                                XXPermissions.startPermissionActivity(MainActivity.this, permissions);
                            }
                        }
                    });
        });

        //放大图片
        mDataBinding.tvFdtp.setOnClickListener(v -> {
            // Same flow as the camera button, but it asks for all-files storage access before
            // opening AlbumActivity.
            XXPermissions.with(this)
                    .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                AlbumActivity.start(MainActivity.this);
                            } else {
                                ToastUtils.showToast(mContext, getString(R.string.permission_storage_err));
                                XXPermissions.startPermissionActivity(MainActivity.this, permissions);
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            ToastUtils.showToast(mContext, getString(R.string.permission_storage_err));
                            if (never) {
                                XXPermissions.startPermissionActivity(MainActivity.this, permissions);
                            }
                        }
                    });
        });
        //手电筒
        mDataBinding.tvSdt.setOnClickListener(v -> FlashlightActivity.start(MainActivity.this));
        //SOS
        mDataBinding.llSos.setOnClickListener(v -> {
            // SOS is switched first, so the notification icon is read from the new state.
            toggleSos();
            toggleSosNotification();
        });
    }


    //-------------通知栏相关----------------

    /**
     * 初始化通知栏
     */
    private void initNotificationBar() {
        //相册
        PendingIntent albumIntent = PendingIntent.getActivity(this, 1, new Intent(this, AlbumActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        // Request codes 1 and 2 keep the album and camera PendingIntents apart.
        getRemoteView().setOnClickPendingIntent(R.id.tv_album, albumIntent);

        //相机
        PendingIntent cameraIntent = PendingIntent.getActivity(this, 2, new Intent(this, CameraActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        getRemoteView().setOnClickPendingIntent(R.id.tv_zoom, cameraIntent);

        //sos
        getRemoteView().setOnClickPendingIntent(R.id.tv_sos, getPendingIntent(this, R.id.tv_sos));

        //手电筒
        getRemoteView().setOnClickPendingIntent(R.id.tv_flashlight, getPendingIntent(MainActivity.this, R.id.tv_flashlight));

        //Android8.0  消息渠道
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "102400");
        // Request code 1 is reused here, but the target class differs, so this intent does not
        // overwrite the album one.
        builder.setContentIntent(PendingIntent.getActivity(this, 1, new Intent(this, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
        builder.setContent(getRemoteView())
                .setWhen(System.currentTimeMillis())
                .setOngoing(true)//是否常驻通知栏
                .setSilent(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSmallIcon(R.mipmap.logo);
        notification = builder.build();
        notification.flags = Notification.FLAG_ONGOING_EVENT;

        //2.获取NotificationManager
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        //3.创建通知渠道,8.0以下无
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id must match the builder's "102400", and the channel uses the lowest
            // importance. Channels exist only from Android 8.0 on, hence the version check.
            NotificationChannel channel = new NotificationChannel("102400", getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN);
            notificationManager.createNotificationChannel(channel);
        }

        //4.发送通知，即显示在手机通知栏上
        notificationManager.notify(notifyId, notification);
    }

    /**
     * 根据id设置PenddingIntent
     */
    private PendingIntent getPendingIntent(Context context, int id) {
        // Maps a notification button's view id to its broadcast action. Any other id leaves the
        // action null.
        String action = null;
        switch (id) {
            case R.id.tv_flashlight:
                action = "com.elranor.fdj.flashlight";
                break;
            case R.id.tv_sos:
                action = "com.elranor.fdj.sos";
                break;
        }
        Intent intent = new Intent();
        intent.setAction(action);

        // The view id doubles as the request code, so the flashlight and SOS broadcasts get
        // separate PendingIntents.
        return PendingIntent.getBroadcast(context, id, intent, 0);
    }

    /**
     * 设置手电筒状态通知栏
     */
    public static void toggleFlashlightNotification() {
        // Returns early until initNotificationBar has run. The icon is read from the torch's
        // current state, so callers switch the torch first.
        if (notification == null) return;
        if (FlashlightUtils.isTorchOpen()) {
            getRemoteView().setTextViewCompoundDrawables(R.id.tv_flashlight, 0, R.mipmap.xl_sdt1, 0, 0);
        } else {
            getRemoteView().setTextViewCompoundDrawables(R.id.tv_flashlight, 0, R.mipmap.xl_sdt, 0, 0);
        }

        // The changed view is set again and the same id is re-notified so that the bar redraws the
        // icon.
        notification.contentView = getRemoteView();
        notificationManager.notify(notifyId, notification);
    }

    /**
     * 设置SOS状态通知栏
     */
    public static void toggleSosNotification() {
        if (notification == null) return;
        // Same pattern for SOS: the lit icon is shown while SOS is running.
        if (FlashlightUtils.isSosOpen()) {
            getRemoteView().setTextViewCompoundDrawables(R.id.tv_sos, 0, R.mipmap.xl_qj1, 0, 0);
        } else {
            getRemoteView().setTextViewCompoundDrawables(R.id.tv_sos, 0, R.mipmap.xl_qj, 0, 0);
        }

        notification.contentView = getRemoteView();
        notificationManager.notify(notifyId, notification);
    }

    //获取通知栏UI
    private static RemoteViews getRemoteView() {
        if (remoteView == null) {
            remoteView = new RemoteViews(packageName, R.layout.notification_main);
        }
        return remoteView;
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The flashlight action flips the torch directly, without opening FlashlightActivity,
            // and then refreshes the icon from the new state.
            String action = intent.getAction();
            if (action.equals("com.elranor.fdj.flashlight")) {
                if (!FlashlightUtils.isTorchOpen()) {
                    FlashlightUtils.lightOn();
                } else {
                    FlashlightUtils.lightOff(false);
                }
                toggleFlashlightNotification();

            } else if (action.equals("com.elranor.fdj.sos")) {
                toggleSos();
                toggleSosNotification();
            }
        }
    };

    private void toggleSos() {
        // Chooses by the state before the switch: off goes to on with a green label, and on goes
        // to off with a red label.
        if (!FlashlightUtils.isSosOpen()) {
            mDataBinding.tvSosText.setTextColor(Color.GREEN);
            mDataBinding.tvSosText.setText("(开)");
            FlashlightUtils.sosOpen();
        } else {
            mDataBinding.tvSosText.setTextColor(getResources().getColor(R.color.color_red));
            mDataBinding.tvSosText.setText("(关)");
            FlashlightUtils.sosOff();
        }
    }

    @Override
    public void onBackPressed() {
        // Two presses less than 3000 ms apart end the process. For example, presses at 0 and 2500
        // ms exit, while at 0 and 3500 ms the second press only re-arms the timer. mExitTime
        // starts at 0, so the first press always shows the toast.
        if ((System.currentTimeMillis() - mExitTime) < 3 * 1000) {//两次点击间隔小于3秒，关闭APP
            super.onBackPressed();
            // System.exit then ends the whole process, not only this activity.
            System.exit(0);//结束进程
        } else {//间隔大于3秒，弹出提示
            mExitTime = System.currentTimeMillis();
            ToastUtils.showToast(this, "再按一次返回键退出应用");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in init.
        unregisterReceiver(receiver);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A native ad is requested on every resume, unless the user is VIP.
        if (!isVip()) {
            // Each call starts by hiding the ad row, so the no-ad view shows until the new ad
            // arrives.
            initNativeAd();
        }
    }
}
