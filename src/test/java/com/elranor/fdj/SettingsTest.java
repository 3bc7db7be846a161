/*
 * Robolectric tests of the settings screen, the widget guide, the VIP purchase flow, and the
 * service text when the request fails. BackendStandIn is started inside the tests that need server
 * answers and stopped in tearDown; serviceFailKeepsText runs without it. Results come from network
 * calls on other threads, so checks wait with Devices.idleUntil.
 */
package com.elranor.fdj;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.elranor.fdj.base.BaseActivity;
import com.elranor.fdj.ui.activity.setting.SettingActivity;
import com.elranor.fdj.ui.activity.setting.WidgetDescriptionActivity;
import com.elranor.fdj.ui.activity.vip.VipActivity;
import com.elranor.fdj.ui.activity.webview.WebviewActivity;
import com.elranor.fdj.ui.dialog.ServiceDialog;
import com.elranor.fdj.ui.dialog.VipDialog;
import com.elranor.fdj.util.Utils;
import com.hjq.http.EasyConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;
import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendStandIn b;

    @After
    public void tearDown() {
        // b stays null in tests that never start a backend.
        if (b != null) b.stop();
    }

    /**
     * Returns the intent this click started, or null if it started none.
     */
    private Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // Settings: service text from the backend, both pages, version, widget guide paging through its pictures.
    @Test
    public void settingsEntries() {
        b = BackendStandIn.start();
        b.setServiceText("客服QQ 12345");
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        s.findViewById(R.id.tv_service).performClick();
        ServiceDialog d = (ServiceDialog) ShadowDialog.getLatestDialog();
        TextView tv = d.findViewById(R.id.tv_service);
        // The service text arrives off the main thread, so the test keeps idling until the
        // dialog's text view shows it.
        Devices.idleUntil(() -> "客服QQ 12345".equals(tv.getText().toString()));
        Intent i = click(s, R.id.tv_agreement);
        assertEquals(WebviewActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("http://docs.example/yhxy.html", i.getStringExtra("url"));
        assertEquals("http://docs.example/yszc.html", click(s, R.id.tv_privacy).getStringExtra("url"));
        assertEquals("当前版本：1.0.0", text(s, R.id.tv_version));
        // Utils.isAppAlive returns 0 here, since no task is listed.
        assertEquals("no task listed: not running", 0, Utils.isAppAlive(app.getPackageName()));
        i = click(s, R.id.tv_widget);
        assertEquals(WidgetDescriptionActivity.class.getName(), i.getComponent().getClassName());
        Activity w = Robolectric.buildActivity(WidgetDescriptionActivity.class, i).setup().get();
        // Child 0 of the slider is the ImageView that shows the current slide.
        ss.com.bannerslider.Slider sl = w.findViewById(R.id.slider);
        ImageView iv = (ImageView) sl.getChildAt(0);
        List<Drawable.ConstantState> seen = new ArrayList<>();
        // Each of five taps moves on one slide, and each drawable's constant state must be new, so
        // there are five different pictures. After the fifth tap the position wraps to 0 and the
        // first picture is back.
        for (int k = 0; k < 5; k++) {
            Drawable.ConstantState cs = iv.getDrawable().getConstantState();
            assertFalse(seen.contains(cs));
            seen.add(cs);
            long t = SystemClock.uptimeMillis();
            // A down and an up at the same point, 10 ms apart, make one tap.
            sl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
            sl.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 5, 5, 0));
        }
        assertEquals(0, sl.getSelectedSlidePosition());
        assertSame(seen.get(0), iv.getDrawable().getConstantState());
    }

    // VIP: dialog opens VipActivity; pay gets an order and reaches WeChat (missing); paid only after the backend says so.
    @Test
    public void vipPurchase() {
        b = BackendStandIn.start();
        // WidgetDescriptionActivity hosts the dialog because it is a BaseActivity, and its isVip
        // result is checked at the end.
        BaseActivity<?, ?> w = Robolectric.buildActivity(WidgetDescriptionActivity.class).setup().get();
        VipDialog d = new VipDialog(w);
        d.show();
        d.findViewById(R.id.tv_confirm).performClick();
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(VipActivity.class.getName(), i.getComponent().getClassName());
        ActivityController<VipActivity> c = Robolectric.buildActivity(VipActivity.class, i).setup();
        VipActivity v = c.get();
        // The state text starts empty, so waiting for it to fill shows the backend answered before
        // Pay is pressed.
        Devices.idleUntil(() -> !text(v, R.id.tv_vip_state).isEmpty());
        v.findViewById(R.id.tv_pay).performClick();
        Devices.idleUntil(() -> "未安装微信，无法支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("您还不是VIP", text(v, R.id.tv_vip_state));
        assertFalse(w.isVip());
        // Payment is recorded under the id that VipActivity derives for this device. pause and
        // resume then make the activity ask the backend again.
        b.markPaid(VipActivity.deviceId(app));
        c.pause().resume();
        Devices.idleUntil(() -> text(v, R.id.tv_vip_state).equals("您已是VIP，广告已去除"));
        assertTrue(w.isVip());
    }

    // Service request failing (no backend): the dialog keeps the layout's text.
    @Test
    public void serviceFailKeepsText() throws Exception {
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        s.findViewById(R.id.tv_service).performClick();
        // EasyConfig's private static sConfig and its client field are read by reflection to reach
        // the OkHttp dispatcher. The test waits until no call is running, then idles once more so
        // the failure callback posted to the main thread runs.
        Field f = EasyConfig.class.getDeclaredField("sConfig");
        f.setAccessible(true);
        Field fc = EasyConfig.class.getDeclaredField("client");
        fc.setAccessible(true);
        OkHttpClient ok = (OkHttpClient) fc.get(f.get(null));
        Devices.idleUntil(() -> ok.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        TextView tv = ShadowDialog.getLatestDialog().findViewById(R.id.tv_service);
        assertEquals("客服信息获取失败，请稍后再试", tv.getText().toString());
    }
}
