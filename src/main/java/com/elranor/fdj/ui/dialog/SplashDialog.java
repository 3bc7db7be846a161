/*
 * Consent dialog that fills the inherited messageTv with the terms text, two blue clickable links
 * and a red agreement line, then labels the confirm button. Each link opens WebviewActivity with
 * the page address in a "url" extra. The privacy link picks its page from the app_name string
 * resource. Everything is built in onCreate through init, so the inherited views must exist by
 * then.
 */
package com.elranor.fdj.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.elranor.fdj.R;
import com.elranor.fdj.ui.activity.webview.WebviewActivity;

public class SplashDialog extends CommonDialog {

    /**
     * Used to read resources and to start WebviewActivity from the link handlers.
     */
    private Context mContext;

    public SplashDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {

        setTitle("服务协议和隐私政策");
        SpannableString serviceSpan = new SpannableString("《服务协议》");
        serviceSpan.setSpan(new ForegroundColorSpan(Color.BLUE), 0, serviceSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Overriding updateDrawState without calling super drops the span's default link colour
        // and underline, so the blue comes only from the ForegroundColorSpan set just before.
        serviceSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url","http://docs.example/yhxy.html");
                Intent intent = new Intent(mContext, WebviewActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);//去除下滑线
            }
        }, 0, serviceSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString privacySpan = new SpannableString("《隐私政策》");
        privacySpan.setSpan(new ForegroundColorSpan(Color.BLUE), 0, privacySpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Same pattern as the service link, but the target page depends on the build's app name.
        privacySpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Bundle bundle = new Bundle();
                String flavorStr = mContext.getResources().getString(R.string.app_name);
                String privacyUrl = "http://docs.example/yszc.html";
                // For example, an app_name of "高清放大镜HD" selects the first alternate page,
                // "好视高清放大镜" the second, and any other name keeps the default page.
                if (flavorStr.equals("高清放大镜HD")) {
                    privacyUrl = "http://docs.example/yszc_mi.html";
                } else if (flavorStr.equals("好视高清放大镜")) {
                    privacyUrl = "http://docs.example/yszc_vivo.html";
                }
                bundle.putString("url",privacyUrl);
                Intent intent = new Intent(mContext, WebviewActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);//去除下滑线
            }
        }, 0, privacySpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the links
        // would show but never fire.
        messageTv.setHighlightColor(Color.TRANSPARENT); // 设置点击后的颜色为透明
        messageTv.setMovementMethod(LinkMovementMethod.getInstance());
        // setText replaces any existing message, and the spans and plain parts below are appended
        // after it in reading order.
        messageTv.setText("请你务必审慎阅读、充分理解\u201c服务协议\u201d和\u201c隐私政策\u201d各条款，包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在\u201c设置\u201d中查看、变更、删除个人信息并管理你的授权。\n你可阅读");
        messageTv.append(serviceSpan);
        messageTv.append("和");
        messageTv.append(privacySpan);
        messageTv.append("了解详细信息。");
        // The whole agreement sentence is coloured red, from index 0 to its length.
        SpannableString agreeSpan = new SpannableString("如你同意，请点击\u201c同意\u201d开始接受我们的服务。");
        agreeSpan.setSpan(new ForegroundColorSpan(Color.RED), 0, agreeSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        messageTv.append(agreeSpan);

        // The closing 《隐私政策》 here is plain text, not the clickable privacyUrl span.
        messageTv.append("\n\n同意需注意：\n本软件使用友盟SDK统计会获取相应权限。详细见《隐私政策》");


        setConfirm("同意");

        confirmBtn.setTextColor(Color.parseColor("#4a90e2"));

    }
}
