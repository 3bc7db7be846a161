/*
 * A CommonDialog that, once created, fills in its title, message and both button labels;
 * confirming starts VipActivity through its static start with the dialog's context.
 */
package com.elranor.fdj.ui.dialog;

import android.content.Context;
import android.os.Bundle;

import com.elranor.fdj.ui.activity.vip.VipActivity;

/**
 * Tells that the feature needs VIP; confirming opens VipActivity.
 */
public class VipDialog extends CommonDialog {

    public VipDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("开通VIP");
        messageTv.setText("该功能需要开通VIP，开通后可无限放大并去除广告。");
        setConfirm("去开通");
        cancelBtn.setText("取消");
        setOnConfirmListener(v -> VipActivity.start(getContext()));
    }
}
