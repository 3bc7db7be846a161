/*
 * Robolectric tests of the home screen, the notification's torch and SOS buttons, and the
 * home-screen widgets. Every test installs the cameras first and switches SOS off afterwards,
 * because SOS state lives in static FlashlightUtils fields and would otherwise carry over to the
 * next test. Activities start through main, which idles the looper so posted setup work has run;
 * click checks read the next started activity from the shadow. icon inflates notification 10010 to
 * see which drawable a button shows, and LightTest reuses it.
 */
package com.elranor.fdj;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.elranor.fdj.ui.activity.album.AlbumActivity;
import com.elranor.fdj.ui.activity.camera.CameraActivity;
import com.elranor.fdj.ui.activity.flashlight.FlashlightActivity;
import com.elranor.fdj.ui.activity.main.MainActivity;
import com.elranor.fdj.ui.activity.setting.SettingActivity;
import com.elranor.fdj.ui.activity.vip.VipActivity;
import com.elranor.fdj.ui.widget.*;
import com.elranor.fdj.util.FlashlightUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Devices.install();
    }

    @After
    public void tearDown() {
        // SOS runs on a thread held in FlashlightUtils (the static "thread" field read in
        // sosWithoutFlash), so SOS left on would keep flashing into the next test.
        FlashlightUtils.sosOff();
    }

    private MainActivity main(String action) {
        // setup() takes the activity through create, start and resume. A null action is a plain
        // launch; "com.elranor.fdj.sos" is the action that the widgets and the notification send.
        MainActivity a = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).setAction(action)).setup().get();
        idle();
        return a;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only what this click
     * started. A click that starts nothing makes getComponent fail on null.
     */
    private String opened(MainActivity a, int id) {
        a.findViewById(id).performClick();
        idle();
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private String sosLabel(MainActivity a) {
        return ((TextView) a.findViewById(R.id.tv_sos_text)).getText().toString();
    }

    static int icon(int id) {
        Application app = RuntimeEnvironment.getApplication();
        // Inflates the notification's RemoteViews into a spare parent. It then reads the button's
        // top compound drawable (index 1 of left, top, right, bottom) and returns the resource id
        // it was made from. If notification 10010 was never posted, this fails with a
        // NullPointerException.
        View v = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(10010).contentView.apply(app, new FrameLayout(app));
        return shadowOf(((TextView) v.findViewById(id)).getCompoundDrawables()[1]).getCreatedFromResId();
    }

    // Home buttons open settings, flashlight, VIP, camera (granted) and album; no-ad view after the ad error.
    @Test
    public void homeButtonsOpenScreens() {
        MainActivity a = main(null);
        assertEquals(SettingActivity.class.getName(), opened(a, R.id.tv_setting));
        assertEquals(FlashlightActivity.class.getName(), opened(a, R.id.tv_sdt));
        assertEquals(VipActivity.class.getName(), opened(a, R.id.iv_no_ad));
        // Camera permission is granted only just before the magnifier button, so the three earlier
        // clicks run without it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(CameraActivity.class.getName(), opened(a, R.id.tv_fdj));
        assertEquals(AlbumActivity.class.getName(), opened(a, R.id.tv_fdtp));
        // By the end of the clicks, the ad area has been replaced by the no-ad view.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_no_ad).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_ad).getVisibility());
    }

    // Notification torch and SOS broadcasts toggle torch, SOS, the home label and the icons, once
    // each after home was recreated.
    @Test
    public void notificationButtonsToggle() {
        // One home instance is created and destroyed before a new one opens. The single toggle per
        // broadcast below shows that the destroyed instance no longer reacts.
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        MainActivity a = main(null);
        // Each broadcast toggles. Two torch broadcasts go on and then off again, so the checks
        // prove a toggle and not a fixed "on".
        app.sendBroadcast(new Intent("com.elranor.fdj.flashlight"));
        idle();
        assertTrue(Devices.torchOn());
        assertEquals(R.mipmap.xl_sdt1, icon(R.id.tv_flashlight));
        app.sendBroadcast(new Intent("com.elranor.fdj.flashlight"));
        idle();
        assertFalse(Devices.torchOn());
        assertEquals(R.mipmap.xl_sdt, icon(R.id.tv_flashlight));
        app.sendBroadcast(new Intent("com.elranor.fdj.sos"));
        idle();
        assertTrue(FlashlightUtils.isSosOpen());
        assertEquals("(开)", sosLabel(a));
        assertEquals(R.mipmap.xl_qj1, icon(R.id.tv_sos));
        app.sendBroadcast(new Intent("com.elranor.fdj.sos"));
        idle();
        assertFalse(FlashlightUtils.isSosOpen());
        assertEquals("(关)", sosLabel(a));
        assertEquals(R.mipmap.xl_qj, icon(R.id.tv_sos));
    }

    // Home SOS button flashes the torch, short first, and stops it; the sos action starts SOS and
    // its icon, and toggles it again while home is open.
    @Test
    public void sosButtonAndAction() throws Exception {
        MainActivity a = main(null);
        // The click sets the label at once, but the torch flips on the SOS thread, so the test
        // waits with idleUntil rather than a single idle.
        a.findViewById(R.id.ll_sos).performClick();
        assertEquals("(开)", sosLabel(a));
        Devices.idleUntil(Devices::torchOn);
        long lit = System.nanoTime();
        Devices.idleUntil(() -> !Devices.torchOn());
        // Time runs from the first poll that sees the torch lit until it goes dark. The 600 ms
        // bound is twice the expected 300 ms, to allow for 10 ms polling plus idling.
        assertTrue("first flash is a 300 ms one", System.nanoTime() - lit < 600_000_000L);
        a.findViewById(R.id.ll_sos).performClick();
        assertEquals("(关)", sosLabel(a));
        assertFalse(FlashlightUtils.isSosOpen());
        // After SOS stops, a flash may still be lit, so the test waits for dark before the next
        // phase; otherwise torchOn below could see the old SOS.
        Devices.idleUntil(() -> !Devices.torchOn());
        Intent sos = new Intent(app, MainActivity.class).setAction("com.elranor.fdj.sos");
        // Launching with the sos action starts SOS during setup. c.newIntent then gives the same
        // action to the running instance, which switches SOS off.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, sos).setup();
        assertTrue(FlashlightUtils.isSosOpen());
        assertEquals("(开)", sosLabel(c.get()));
        assertEquals(R.mipmap.xl_qj1, icon(R.id.tv_sos));
        Devices.idleUntil(Devices::torchOn);
        c.newIntent(sos);
        assertFalse(FlashlightUtils.isSosOpen());
        assertEquals("(关)", sosLabel(c.get()));
        // Calling sosOpen twice in a row must still leave SOS open after 200 ms, even though the
        // earlier run has had time to react.
        FlashlightUtils.sosOpen();
        FlashlightUtils.sosOpen();
        Thread.sleep(200);
        assertTrue("a restarted SOS keeps running", FlashlightUtils.isSosOpen());
    }

    // Without a flash unit, SOS toasts the failure and its thread ends when SOS is switched off.
    @Test
    public void sosWithoutFlash() throws Exception {
        // Setting the flash feature to false overrides the value that install set.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, false);
        MainActivity a = main(null);
        a.findViewById(R.id.ll_sos).performClick();
        // The worker thread is read by reflection right after the click, so this same thread can
        // be joined once SOS is off.
        Thread t = ReflectionHelpers.getStaticField(FlashlightUtils.class, "thread");
        Devices.idleUntil(() -> "闪光灯无法开启".equals(ShadowToast.getTextOfLatestToast()));
        a.findViewById(R.id.ll_sos).performClick();
        // The join waits up to 2 s. isAlive false shows the loop ends on switch-off even though
        // the torch never lit.
        t.join(2000);
        assertFalse(t.isAlive());
    }

    /**
     * Writes the RemoteViews to a Parcel and returns its byte count, a measure of how many actions
     * it holds. recycle gives the Parcel back to the pool.
     */
    private static int size(RemoteViews rv) {
        Parcel p = Parcel.obtain();
        rv.writeToParcel(p, 0);
        int n = p.dataSize();
        p.recycle();
        return n;
    }

    // Each placed widget's button opens its screen with the right action after APPWIDGET_UPDATE.
    @Test
    public void widgetsOpenScreens() throws Exception {
        // Each row holds the provider class, the view to click, the activity it should start, and
        // the expected action (null for a plain launch).
        Object[][] cases = {
                {AlbumWidget.class, R.id.ll_album, AlbumActivity.class, null},
                {ZoomWidget.class, R.id.ll_zoom, CameraActivity.class, null},
                {SosWidget.class, R.id.ll_sos, MainActivity.class, "com.elranor.fdj.sos"},
                {FlashlightWidget.class, R.id.ll_flashlight, FlashlightActivity.class, "com.elranor.fdj.flashlight"},
                {FourInOneWidget.class, R.id.tv_album, AlbumActivity.class, null},
                {FourInOneWidget.class, R.id.tv_zoom, CameraActivity.class, null},
                {FourInOneWidget.class, R.id.tv_sos, MainActivity.class, "com.elranor.fdj.sos"},
                {FourInOneWidget.class, R.id.tv_flashlight, FlashlightActivity.class, "com.elranor.fdj.flashlight"},
        };
        for (Object[] c : cases) {
            Class<?> p = (Class<?>) c[0];
            // The first update carries widget id 1, so the provider builds views for one placed
            // widget. Each provider's static getRemoteView is found by reflection.
            app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClassName(app, p.getName())
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{1}));
            idle();
            RemoteViews rv = (RemoteViews) p.getMethod("getRemoteView", Context.class).invoke(null, app);
            int size = size(rv);
            // A second update with no ids follows. An equal parcel size shows that repeated
            // updates do not stack click actions onto the same RemoteViews.
            app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClassName(app, p.getName()));
            idle();
            rv = (RemoteViews) p.getMethod("getRemoteView", Context.class).invoke(null, app);
            assertEquals(p.getSimpleName() + " view does not grow", size, size(rv));
            // Clicking the inflated view sends the click intent set on it, and Robolectric records
            // it as a started activity.
            rv.apply(app, new FrameLayout(app)).findViewById((Integer) c[1]).performClick();
            idle();
            Intent i = shadowOf(app).getNextStartedActivity();
            assertEquals(p.getSimpleName(), ((Class<?>) c[2]).getName(), i.getComponent().getClassName());
            assertEquals(p.getSimpleName(), c[3], i.getAction());
        }
    }
}
