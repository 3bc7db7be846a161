/*
 * Robolectric tests for the camera magnifier screen: zoom slider and pinch, torch, lens switch,
 * brightness slider, permission handling and the VIP zoom cap. setUp calls Devices.install before
 * each test. open grants CAMERA, builds the activity and idles the looper so camera setup has run,
 * and zoom reads the current ZoomState from the activity's mCamera field by reflection. slide and
 * pinch build synthetic touches and are also used by AlbumTest.
 */
package com.elranor.fdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.camera.core.Camera;
import androidx.camera.core.ZoomState;

import com.elranor.fdj.ui.activity.camera.CameraActivity;
import com.elranor.fdj.ui.dialog.VipDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Devices.install();
    }

    static void slide(View v, float f) {
        // Inverts VerticalSeekBar's mapping with a 10dp radius, which matches only a bar at least
        // 20dp wide: y = height - r - f*(height - 2r), so f = 1 is the top and 0 the bottom.
        float r = 10 * v.getResources().getDisplayMetrics().density, y = v.getHeight() - r - f * (v.getHeight() - 2 * r);
        // DOWN alone moves the thumb because the bar treats DOWN like MOVE; UP then calls
        // onSlideStopTouch.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, y, 0));
    }

    /**
     * Pointer 0 stays at (0,0) while pointer 1 starts at x = from and moves in ten equal steps to
     * x = to, so the span changes by the ratio to/from.
     */
    static void pinch(View v, float from, float to) {
        MotionEvent.PointerProperties[] pp = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        pp[1].id = 1;
        MotionEvent.PointerCoords[] pc = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0));
        for (int k = 0; k <= 10; k++) {
            pc[1].x = from + (to - from) * k / 10;
            // Index 1 shifted into the action makes this POINTER_DOWN for the second pointer; the
            // events after it are MOVE with both pointers.
            v.dispatchTouchEvent(MotionEvent.obtain(0, 10 * k + 10, k == 0 ? MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT
                    : MotionEvent.ACTION_MOVE, 2, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0));
        }
    }

    private CameraActivity open() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraActivity a = Robolectric.buildActivity(CameraActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static ZoomState zoom(CameraActivity a) {
        return ReflectionHelpers.<Camera>getField(a, "mCamera").getCameraInfo().getZoomState().getValue();
    }

    // Back lens at step 2, zoom slider, torch on/off, lens switch (torch off, front has none), brightness slider; denial toasts.
    @Test
    public void magnifier() {
        CameraActivity a = open();
        // The back lens tops out at 8; step 2 of 20 gives 2*8/20 = 0.8, which is floored to 1.
        assertEquals(8f, zoom(a).getMaxZoomRatio(), 0);
        assertEquals(Math.max(1, 2 * 8 / 20f), zoom(a).getZoomRatio(), 1e-4);
        slide(a.findViewById(R.id.sb_zoom), .25f);
        // A quarter of 0..19 is 4.75, giving (4.75+1)*8/20 = 2.3.
        assertEquals(5.75f * 8 / 20, zoom(a).getZoomRatio(), 1e-3);
        pinch(a.findViewById(R.id.camera_view), 600, 480);
        // Pinching 600 down to 480 scales 2.3 by 0.8 to about 1.84, within a tolerance of 0.2.
        assertEquals(2.3f * 480 / 600, zoom(a).getZoomRatio(), .2);
        TextView t = a.findViewById(R.id.tv_flashlight);
        t.performClick();
        assertTrue(Devices.torchOn());
        assertEquals("关灯", t.getText().toString());
        t.performClick();
        assertFalse(Devices.torchOn());
        assertEquals("开灯", t.getText().toString());
        t.performClick();
        // Switching lenses with the torch on turns it off and resets the label.
        a.findViewById(R.id.sv_change).performClick();
        assertFalse(Devices.torchOn());
        assertEquals("开灯", t.getText().toString());
        t.performClick();
        // The lens with id "1" has no torch, so the click leaves it off, and its maximum ratio is
        // 4.
        assertFalse(Devices.torchOn("1"));
        assertEquals(4f, zoom(a).getMaxZoomRatio(), 0);
        // The top of the brightness bar sets window brightness to 1.
        slide(a.findViewById(R.id.sb_brightness), 1);
        assertEquals(1f, a.getWindow().getAttributes().screenBrightness, 0);

        // A denial without a rationale toasts the error and finishes the screen.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        CameraActivity d = Robolectric.buildActivity(CameraActivity.class).setup().get();
        ShadowActivity.PermissionsRequest q = shadowOf(d).getLastRequestedPermission();
        d.onRequestPermissionsResult(q.requestCode, q.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.permission_camera_err), ShadowToast.getTextOfLatestToast());
        assertTrue(d.isFinishing());
    }

    // Denied but may ask again: the screen stays open without a camera; torch, zoom, lens switch and pinch do nothing.
    @Test
    public void deniedStaysOpen() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        // A rationale of true marks the permission as one that can be asked for again, which is
        // the case where the screen stays open.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        CameraActivity d = Robolectric.buildActivity(CameraActivity.class).setup().get();
        ShadowActivity.PermissionsRequest q = shadowOf(d).getLastRequestedPermission();
        d.onRequestPermissionsResult(q.requestCode, q.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(d.isFinishing());
        d.findViewById(R.id.tv_flashlight).performClick();
        slide(d.findViewById(R.id.sb_zoom), .25f);
        d.findViewById(R.id.sv_change).performClick();
        pinch(d.findViewById(R.id.camera_view), 600, 480);
        // No camera was bound, so none of these inputs may turn the torch on.
        assertFalse(Devices.torchOn());
    }

    // Non-VIP slide past step 10 keeps the zoom, locks the slider, shows VipDialog; dismissal unlocks.
    @Test
    public void vipCap() {
        CameraActivity a = open();
        View sb = a.findViewById(R.id.sb_zoom);
        // A full slide passes step 10, which opens VipDialog for a non-VIP.
        slide(sb, 1);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof VipDialog && d.isShowing());
        // While the dialog shows, the slider is locked, and the ratio stays at its starting value
        // of 1.
        slide(sb, .25f);
        assertEquals(1f, zoom(a).getZoomRatio(), 1e-4);
        // Cancelling and idling unlocks the slider, so the same quarter slide now reaches 2.3.
        d.findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        slide(sb, .25f);
        assertEquals(5.75f * 8 / 20, zoom(a).getZoomRatio(), 1e-3);
    }
}
