/*
 * Settings screen wired with findViewById. Each row's click either finishes, starts the widget
 * guide, shows the customer-service dialog, or opens a fixed page in WebviewActivity through
 * openPage. The version row shows Utils.getAppVersion after a fixed prefix. start launches the
 * screen with an explicit intent.
 */
package com.elranor.fdj.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.elranor.fdj.R;
import com.elranor.fdj.ui.activity.webview.WebviewActivity;
import com.elranor.fdj.ui.dialog.ServiceDialog;
import com.elranor.fdj.util.Utils;

/**
 * Settings: widget guide, customer service, service agreement, privacy policy and the app version.
 */
public class SettingActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_widget).setOnClickListener(v ->
                startActivity(new Intent(this, WidgetDescriptionActivity.class)));
        // A new dialog is built on each click, so repeated taps each show their own instance.
        findViewById(R.id.tv_service).setOnClickListener(v -> new ServiceDialog(this).show());
        findViewById(R.id.tv_agreement).setOnClickListener(v -> openPage("http://docs.example/yhxy.html"));
        findViewById(R.id.tv_privacy).setOnClickListener(v -> openPage("http://docs.example/yszc.html"));
        TextView tvVersion = findViewById(R.id.tv_version);
        tvVersion.setText("当前版本：" + Utils.getAppVersion());
    }

    /**
     * The address goes under the "url" key, the extra WebviewActivity reads in onCreate; any other
     * key would leave that screen showing its no-data view.
     */
    private void openPage(String url) {
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
