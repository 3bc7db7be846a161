/*
 * Robolectric tests that build activities and check ad and VIP behaviour through views, log tags
 * and stored preferences. tearDown clears MainActivity's static notification and calls
 * FlashlightUtils.sosOff, so one test does not leave that state for the next. dailyVideoCap relies
 * on SPUtils values persisting within a test to read the flashlight counters across several opens.
 */
package com.elranor.fdj;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.elranor.fdj.base.BaseActivity;
import com.elranor.fdj.ui.activity.camera.CameraActivity;
import com.elranor.fdj.ui.activity.flashlight.FlashlightActivity;
import com.elranor.fdj.ui.activity.main.MainActivity;
import com.elranor.fdj.ui.activity.splash.SplashActivity;
import com.elranor.fdj.ui.activity.vip.VipActivity;
import com.elranor.fdj.util.FlashlightUtils;
import com.elranor.fdj.util.SPUtils;
import com.elranor.fdj.util.TTAdUtil;
import com.elranor.fdj.util.TimeUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        MainActivity.notification = null;
        FlashlightUtils.sosOff();
    }

    @Test // every screen's ad load ends in the no-fill error path: no-ad view, empty banners, splash goes on
    public void adsFallBack() {
        Devices.install();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        CameraActivity c = Robolectric.buildActivity(CameraActivity.class).setup().get();
        FlashlightActivity f = Robolectric.buildActivity(FlashlightActivity.class).setup().get();
        // Runs queued main-thread work, so callbacks posted during setup have run before the views
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, m.findViewById(R.id.ll_no_ad).getVisibility());
        assertEquals(View.GONE, m.findViewById(R.id.ll_ad).getVisibility());
        assertFalse(ShadowLog.getLogsForTag("onAdError").isEmpty());
        assertEquals(0, ((ViewGroup) c.findViewById(R.id.ll_ad)).getChildCount());
        assertEquals(0, ((ViewGroup) f.findViewById(R.id.ll_ad)).getChildCount());
        // Expects exactly two entries under this tag after the three screens built above.
        assertEquals(2, ShadowLog.getLogsForTag("loadBannerExpressAd").size());
        // Stores 1 under SplashActivity.AGREED_KEY before the splash is built, so the test follows
        // the path taken after agreement.
        SPUtils.putInt(app, SplashActivity.AGREED_KEY, 1);
        SplashActivity s = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash finishes asynchronously, so the test waits on isFinishing instead of a single
        // idle.
        Devices.idleUntil(s::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }

    @Test // getLoopAdCode steps through a key's list and wraps; keys keep their own positions
    public void loopAdCode() {
        ArrayList<String> l = new ArrayList<>(Arrays.asList("a", "b"));
        // Under a new key the first call gives "b" and the next wraps to "a"; key "j" starts its
        // own count at "b", and "k" moves on from "a" to "b".
        assertEquals("b", TTAdUtil.getLoopAdCode(app, l, "k"));
        assertEquals("a", TTAdUtil.getLoopAdCode(app, l, "k"));
        assertEquals("b", TTAdUtil.getLoopAdCode(app, l, "j"));
        assertEquals("b", TTAdUtil.getLoopAdCode(app, l, "k"));
    }

    @Test // the flashlight video is asked once a day (a new day asks again) and never for a VIP
    public void dailyVideoCap() {
        // Seeding an old date under the day key makes today count as a new day.
        String day = "ad_video_cache_flashligh_open", old = "2000-01-01";
        SPUtils.putString(app, day, old);
        openFlashlight();
        assertEquals(TimeUtils.getNowDateString(), SPUtils.getString(app, day, null));
        assertEquals(1, SPUtils.getInt(app, "ad_video_cache_flashlight", 0));
        openFlashlight();
        assertEquals(1, SPUtils.getInt(app, "ad_video_cache_flashlight", 0));
        // Marks this device paid on the backend, opens VipActivity and waits for
        // BaseActivity.isVip. stop sits in finally, so a failed wait still shuts the backend down.
        BackendStandIn b = BackendStandIn.start();
        try {
            b.markPaid(VipActivity.deviceId(app));
            Robolectric.buildActivity(VipActivity.class).setup();
            Devices.idleUntil(() -> BaseActivity.isVip(app));
        } finally {
            b.stop();
        }
        // The old date is set again, so only the VIP status can keep the video from being asked a
        // second time.
        SPUtils.putString(app, day, old);
        openFlashlight();
        assertEquals(old, SPUtils.getString(app, day, null));
        assertEquals(1, SPUtils.getInt(app, "ad_video_cache_flashlight", 0));
        // The banner counter is 2 after three opens, the last of them as VIP.
        assertEquals(2, SPUtils.getInt(app, "ad_banner_cache_flashlight", 0));
    }

    /**
     * Builds FlashlightActivity and drains the main looper so its ad logic has run before the
     * preferences are read.
     */
    private void openFlashlight() {
        Robolectric.buildActivity(FlashlightActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
