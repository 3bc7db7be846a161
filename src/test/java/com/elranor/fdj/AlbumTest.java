/*
 * Robolectric tests, with native graphics so bitmaps and image matrices are real, for the picture
 * magnifier screen and its entry from the home screen. pick builds AlbumActivity, checks it asked
 * for an image with ACTION_GET_CONTENT, writes a 60x40 PNG to the cache directory and returns it
 * as the activity result. The tests then drive the zoom slider, PhotoView scale, rotate button and
 * lens button. progress reads the slider's field by reflection because VerticalSeekBar has no
 * getter.
 */
package com.elranor.fdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;

import com.elranor.fdj.ui.activity.album.AlbumActivity;
import com.elranor.fdj.ui.activity.main.MainActivity;
import com.elranor.fdj.ui.dialog.VipDialog;
import com.elranor.fdj.ui.view.MagnifierView;
import com.github.chrisbanes.photoview.PhotoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumTest {

    private static AlbumActivity pick(int result) throws Exception {
        AlbumActivity a = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, r.intent.getAction());
        assertEquals("image/*", r.intent.getType());
        File f = new File(a.getCacheDir(), "p.png");
        try (FileOutputStream o = new FileOutputStream(f)) {
            // 60x40, so the drawable's intrinsic width of 60 can be matched against this file.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        // The result carries a file Uri for the PNG; with RESULT_CANCELED the same call lets a
        // test check that the activity finishes.
        shadowOf(a).receiveResult(r.intent, result, new Intent().setData(Uri.fromFile(f)));
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static float progress(Activity a) {
        return ReflectionHelpers.getField(a.findViewById(R.id.sb_zoom), "progress");
    }

    // Picked image shown; slider and pinch kept in step; rotate 90° a tap; lens opens and closes; cancel finishes.
    @Test
    public void pictureMagnifier() throws Exception {
        AlbumActivity a = pick(Activity.RESULT_OK);
        PhotoView iv = a.findViewById(R.id.iv_pic);
        assertEquals(60, iv.getDrawable().getIntrinsicWidth());
        // On the slider's default 0..19 range a quarter is 4.75. The asserted values fit scale =
        // progress + 1: 5.75 here, progress 2 for scale 3 below, and progress 9 for scale 10 in
        // vipCap.
        CameraTest.slide(a.findViewById(R.id.sb_zoom), .25f);
        assertEquals(5.75f, iv.getScale(), 1e-3);
        iv.setScale(3, false);
        assertEquals(2f, progress(a), 1e-4);
        a.findViewById(R.id.sv_rotate).performClick();
        a.findViewById(R.id.sv_rotate).performClick();
        float[] v = new float[9];
        iv.getImageMatrix().getValues(v);
        // Rotation is read as atan2 of skew-y over scale-x and brought into 0..359, so two taps
        // give 180.
        assertEquals(180, (Math.round(Math.toDegrees(Math.atan2(v[Matrix.MSKEW_Y], v[Matrix.MSCALE_X]))) + 360) % 360);
        ViewGroup rl = a.findViewById(R.id.rl_pic);
        View z = a.findViewById(R.id.sv_zoom);
        // The lens should be rl_pic's topmost child; the second click removes it and leaves
        // rl_pic's two other children.
        z.performClick();
        assertTrue(rl.getChildAt(rl.getChildCount() - 1) instanceof MagnifierView);
        assertTrue(((MagnifierView) rl.getChildAt(rl.getChildCount() - 1)).isShowing);
        z.performClick();
        assertEquals(2, rl.getChildCount());
        // A new pick answered with RESULT_CANCELED must finish that new activity.
        assertTrue(pick(Activity.RESULT_CANCELED).isFinishing());
    }

    // Non-VIP scale past 10 is pulled back to 10 with the slider at its step and VipDialog shown.
    @Test
    public void vipCap() throws Exception {
        AlbumActivity a = pick(Activity.RESULT_OK);
        PhotoView iv = a.findViewById(R.id.iv_pic);
        // Asking for 15 is pulled back to the cap of 10, which the slider shows as step 9.
        iv.setScale(15, false);
        assertEquals(10f, iv.getScale(), 0);
        assertEquals(9f, progress(a), 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    // Home's picture-magnifier button with all-files access denied toasts and opens no AlbumActivity.
    @Test
    public void storageDenied() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Sets MANAGE_EXTERNAL_STORAGE to MODE_ERRORED for this app, so the all-files access check
        // fails.
        shadowOf(m.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), m.getPackageName(), AppOpsManager.MODE_ERRORED);
        m.findViewById(R.id.tv_fdtp).performClick();
        IntentForResult r = shadowOf(m).getNextStartedActivityForResult();
        // The request is answered with RESULT_CANCELED and no data, as if the user came back
        // without granting access.
        shadowOf(m).receiveResult(r.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(m.getString(R.string.permission_storage_err), ShadowToast.getTextOfLatestToast());
        // An activity started for result is also recorded in the plain started list, so the first
        // entry there matches the request and nothing may follow it.
        assertEquals(r.intent.getAction(), shadowOf(m).getNextStartedActivity().getAction());
        assertNull(shadowOf(m).getNextStartedActivity());
    }
}
