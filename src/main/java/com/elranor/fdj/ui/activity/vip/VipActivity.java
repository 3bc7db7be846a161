/*
 * VIP purchase screen and VIP helpers. refreshVip asks the backend about the id from deviceId and
 * stores 1 or 0 under BaseActivity.VIP_KEY, which other screens read through BaseActivity.isVip.
 * On this screen, the pay button calls requestOrder, which fetches an order for the same id and
 * passes its order info to pay, which fills a PayReq for the WeChat SDK. onResume refreshes and
 * shows the state, so returning from payment updates the label.
 */
package com.elranor.fdj.ui.activity.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.elranor.fdj.R;
import com.elranor.fdj.base.BaseActivity;
import com.elranor.fdj.http.api.Vip;
import com.elranor.fdj.http.api.VipOrder;
import com.elranor.fdj.http.easyhttp.HttpData;
import com.elranor.fdj.util.SPUtils;
import com.elranor.fdj.util.ToastUtils;
import com.elranor.fdj.wxapi.pay.WxPayInfo;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.UUID;

/**
 * Buys VIP: asks the backend for a WeChat order for this device and hands it to WeChat pay. The
 * VIP state itself only ever comes from the backend's vip/is answer.
 */
public class VipActivity extends AppCompatActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, VipActivity.class);
        // A non-Activity context has no task to join, so the intent gets FLAG_ACTIVITY_NEW_TASK;
        // an Activity starts it in its own task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Asks vip/is for this device and stores the answer for BaseActivity.isVip(); a failed request
     * keeps the stored state. done runs either way.
     */
    public static <T extends Context & LifecycleOwner> void refreshVip(T owner, Runnable done) {
        // The bound needs a Context for the stored flag and a LifecycleOwner for EasyHttp.get; an
        // AppCompatActivity satisfies both, as SplashActivity and this class show.
        EasyHttp.get(owner)
                .api(new Vip().setMac(deviceId(owner)))
                .request(new OnHttpListener<HttpData<Boolean>>() {
                    @Override
                    public void onSucceed(HttpData<Boolean> result) {
                        // Only an explicit true counts: a null result, null data or false each
                        // store 0.
                        boolean vip = result != null && Boolean.TRUE.equals(result.getData());
                        SPUtils.putInt(owner, BaseActivity.VIP_KEY, vip ? 1 : 0);
                        done.run();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // The stored flag is left untouched here, so a network failure neither
                        // grants nor removes VIP.
                        done.run();
                    }
                });
    }

    /**
     * A random id made on first use and kept, standing for this device in the VIP requests.
     */
    public static String deviceId(Context context) {
        // A null result marks the first call; the new UUID is then saved, so later calls send the
        // same id.
        String id = SPUtils.getString(context, "device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            SPUtils.putString(context, "device_id", id);
        }
        return id;
    }

    private TextView tvState;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        tvState = findViewById(R.id.tv_vip_state);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        // The button only starts the order request; payment begins only once the order arrives
        // intact.
        findViewById(R.id.tv_pay).setOnClickListener(v -> requestOrder());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from WeChat (or opened anew): the backend tells whether the payment went through.
        refreshVip(this, this::showState);
    }

    private void showState() {
        // Runs only after refreshVip's request ends, whether it succeeded or failed, so it reads
        // the flag as it stands then.
        tvState.setText(BaseActivity.isVip(this) ? "您已是VIP，广告已去除" : "您还不是VIP");
    }

    private void requestOrder() {
        EasyHttp.get(this)
                .api(new VipOrder().setMac(deviceId(this)))
                .request(new OnHttpListener<HttpData<VipOrder.Bean>>() {
                    @Override
                    public void onSucceed(HttpData<VipOrder.Bean> result) {
                        // A missing level anywhere, from the wrapper to the order info, gets the
                        // same toast as a network failure, so pay is never given null.
                        if (result == null || result.getData() == null || result.getData().getOrderinfo() == null) {
                            ToastUtils.showToast(VipActivity.this, "订单获取失败");
                            return;
                        }
                        pay(result.getData().getOrderinfo());
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.showToast(VipActivity.this, "订单获取失败");
                    }
                });
    }

    private void pay(WxPayInfo info) {
        // The app id comes from the order itself, so the SDK handle is created for each payment
        // with the backend's id.
        IWXAPI api = WXAPIFactory.createWXAPI(this, info.getAppid());
        // Without the app installed there is nothing to send the request to, so it stops with a
        // toast before registering.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(this, "未安装微信，无法支付");
            return;
        }
        api.registerApp(info.getAppid());
        PayReq req = new PayReq();
        req.appId = info.getAppid();
        req.partnerId = info.getPartnerid();
        req.prepayId = info.getPrepayid();
        req.packageValue = info.getPackageValue();
        req.nonceStr = info.getNoncestr();
        req.timeStamp = info.getTimestamp();
        req.sign = info.getSign();
        // sendReq only hands the request over; the result is learned when onResume asks the
        // backend again.
        api.sendReq(req);
    }
}
