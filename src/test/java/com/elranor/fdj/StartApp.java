/*
 * Launches the app's launcher activity the way a home screen would, with the cameras and a
 * BackendStandIn running. It prints the activity and any showing dialog, then draws both into a
 * 480×800 bitmap saved as target/start.png. The backend is stopped in finally, even if launch or
 * drawing throws.
 */
package com.elranor.fdj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendStandIn;

/**
 * The start command (README), not part of the tests: launches the manifest's launcher activity as
 * the launcher would, prints what is shown and saves it as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The backend starts before the launch so that requests made at startup get answers.
        BackendStandIn backend = BackendStandIn.start();
        try {
            Devices.install();
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The class comes from the manifest's launch intent, so this follows whichever
            // activity is declared as launcher.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // getLatestDialog is null when no dialog was created; a created but dismissed dialog
            // is not drawn.
            boolean dialogShown = dialog != null && dialog.isShowing();
            System.out.println("Shown: " + activity.getClass().getSimpleName()
                    + (dialogShown ? " with " + dialog.getClass().getSimpleName() : ""));

            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            draw(activity.getWindow().getDecorView(), canvas, 480, 800);
            if (dialogShown) {
                // A black scrim with alpha 0x99 (153 of 255, about 60%) dims the activity. The
                // dialog is drawn in a 420×600 box at (30, 100), which leaves 30 px on each side
                // of the 480 width.
                canvas.drawColor(0x99000000);
                canvas.translate(30, 100);
                draw(dialog.getWindow().getDecorView(), canvas, 420, 600);
            }
            File out = new File("target/start.png");
            // FileOutputStream does not create the target directory; it must already exist.
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            System.out.println("Saved: " + out.getAbsolutePath());
        } finally {
            backend.stop();
        }
    }

    /**
     * The views are never attached to a real screen, so measure with EXACTLY specs and layout at
     * (0, 0) give the tree the given size before draw.
     */
    private static void draw(View root, Canvas canvas, int w, int h) {
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        root.draw(canvas);
    }
}
