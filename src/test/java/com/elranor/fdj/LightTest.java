/*
 * Robolectric tests of the flashlight screen, its blink mode and the bright-screen activity.
 * Timers run on the main looper's paused clock, so idle(ms) moves time forward by exactly ms and
 * fires whatever falls due. flips counts torch changes in 10 ms steps to measure blink rates. SOS
 * is switched off after each test, as in HomeTest.
 */
package com.elranor.fdj;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.elranor.fdj.ui.activity.brightdisplay.BrightDisplayActivity;
import com.elranor.fdj.ui.activity.flashlight.FlashlightActivity;
import com.elranor.fdj.ui.activity.main.MainActivity;
import com.elranor.fdj.util.FlashlightUtils;
import com.elranor.fdj.util.ScreenBrightnessUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LightTest {

    @Before
    public void setUp() {
        Devices.install();
    }

    @After
    public void tearDown() {
        FlashlightUtils.sosOff();
    }

    @Test // torch and its notification icon on at open, on/off, blink ticks, bright-screen button
    // resets the blink bar, widget action flips the torch, leaving turns it and its icon off
    public void flashlight() {
        Robolectric.buildActivity(MainActivity.class).setup();
        FlashlightActivity a = Robolectric.buildActivity(FlashlightActivity.class).setup().get();
        assertTrue(Devices.torchOn());
        assertEquals(R.mipmap.xl_sdt1, HomeTest.icon(R.id.tv_flashlight));
        View onOff = a.findViewById(R.id.tv_on_off);
        onOff.performClick();
        assertFalse(Devices.torchOn());
        // The torch state changes inside the click, but the icon changes only after idle(0) runs
        // the tasks due now.
        idle(0);
        assertEquals(R.mipmap.xl_sdt, HomeTest.icon(R.id.tv_flashlight));
        onOff.performClick();
        assertTrue(Devices.torchOn());
        a.findViewById(R.id.tv_flashlight).performClick();
        // Two changes in 200 ms means one change every 100 ms at the bar's starting progress.
        assertEquals(2, flips(200));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_twinkle).getVisibility());
        SeekBar bar = a.findViewById(R.id.sb_twinkle);
        // Progress 19 is set before the bright-screen button is pressed. The later check for 9
        // shows that the button resets the bar.
        bar.setProgress(19);
        a.findViewById(R.id.tv_bright_display).performClick();
        // No changes over 300 ms shows that blinking has stopped, not just that it is in a dark
        // phase.
        assertEquals(0, flips(300));
        assertFalse(Devices.torchOn());
        assertEquals(9, bar.getProgress());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.ll_twinkle).getVisibility());
        assertEquals(BrightDisplayActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // An intent carrying the flashlight action starts a fresh activity while the torch is off,
        // and the torch must come on.
        Intent i = new Intent("com.elranor.fdj.flashlight").setClass(a, FlashlightActivity.class);
        ActivityController<FlashlightActivity> f = Robolectric.buildActivity(FlashlightActivity.class, i).setup();
        assertTrue(Devices.torchOn());
        // Destroying the activity turns the torch off and resets the notification icon.
        f.destroy();
        assertFalse(Devices.torchOn());
        assertEquals(R.mipmap.xl_sdt, HomeTest.icon(R.id.tv_flashlight));
    }

    @Test // moving the blink bar while blinking (lamp dark at that moment) changes the tick rate
    public void blinkRate() {
        FlashlightActivity a = Robolectric.buildActivity(FlashlightActivity.class).setup().get();
        a.findViewById(R.id.tv_flashlight).performClick();
        // Ten changes in 1000 ms means one every 100 ms.
        assertEquals(10, flips(1000));
        // One more 100 ms tick leaves the lamp dark, which is the moment this test changes the
        // rate.
        idle(100);
        assertFalse(Devices.torchOn());
        ((SeekBar) a.findViewById(R.id.sb_twinkle)).setProgress(1);
        // At progress 1, two changes in 1000 ms means a 500 ms tick, against 100 ms before.
        assertEquals(2, flips(1000));
    }

    @Test // full brightness, top bar hides and returns, colour bar, blink after warning, SOS and its pattern, brightness restored
    public void brightScreen() {
        ActivityController<BrightDisplayActivity> c = Robolectric.buildActivity(BrightDisplayActivity.class);
        // System brightness is written before setup so the activity starts from 100. After stop,
        // the window brightness is expected to be 100/255, about 0.392.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 100);
        BrightDisplayActivity a = c.setup().get();
        assertEquals(1f, a.getWindow().getAttributes().screenBrightness, 0);
        View top = a.findViewById(R.id.ll_top), d = a.findViewById(R.id.ll_display);
        // The top bar is still visible at 2900 ms and gone at 3000 ms, so it hides after 3 s.
        idle(2900);
        assertEquals(View.VISIBLE, top.getVisibility());
        idle(100);
        assertEquals(View.GONE, top.getVisibility());
        d.performClick();
        assertEquals(View.VISIBLE, top.getVisibility());
        a.findViewById(R.id.tv_color).performClick();
        idle(0);
        View bar = a.findViewById(R.id.csb_color);
        // A touch at half the bar's width is expected to give hue 180, half of the 360-degree hue
        // circle, with a tolerance of 2.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, 5, 0));
        float[] hsv = new float[3];
        Color.colorToHSV(bg(d), hsv);
        assertEquals(180, hsv[0], 2);
        a.findViewById(R.id.tv_twinkle).performClick();
        AlertDialog w = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(w.isShowing());
        // With the warning dialog showing, 1000 ms pass and the background stays white; blinking
        // waits for the positive button.
        idle(1000);
        assertEquals(Color.WHITE, bg(d));
        w.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        int x = bg(d);
        // Each of four 250 ms steps changes the background, so the blink step is 250 ms.
        for (int k = 0; k < 4; k++) {
            idle(250);
            assertNotEquals(x, x = bg(d));
        }
        a.findViewById(R.id.tv_sos).performClick();
        // The test waits for a dark phase and then white again, one full SOS flash. SOS runs off
        // the main thread, so idleUntil is used.
        Devices.idleUntil(() -> bg(d) != Color.WHITE);
        Devices.idleUntil(() -> bg(d) == Color.WHITE);
        long[] sos = ReflectionHelpers.getStaticField(ScreenBrightnessUtils.class, "sos");
        // The static "sos" array is read by reflection. It must hold lit and dark durations in
        // pairs (even length), and its final entry is 2000.
        assertTrue("lit and dark pairs, the 2000 ms pause dark", sos.length % 2 == 0 && sos[sos.length - 1] == 2000);
        c.pause().stop();
        assertEquals(100f / 255, a.getWindow().getAttributes().screenBrightness, 1e-4);
    }

    private static int bg(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * idle(0) first runs the work due now, so the starting state is settled. Two changes inside
     * one 10 ms step cancel out and are not counted.
     */
    private static int flips(int ms) {
        idle(0);
        int n = 0;
        boolean s = Devices.torchOn();
        for (int t = 0; t < ms; t += 10) {
            idle(10);
            if (Devices.torchOn() != s) {
                n++;
                s = !s;
            }
        }
        return n;
    }
}
