/*
 * Registers two cameras on Robolectric's shadow CameraManager and turns on the system flash
 * feature. It also gives tests a way to read torch state and a loop that pumps the main looper
 * until work from other threads arrives. install must run before torchOn, because torchOn reads
 * the torch mode that the shadow CameraManager holds for a camera id.
 */
package com.elranor.fdj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.util.function.BooleanSupplier;

/** The device stand-ins: a back camera with flash ("0") and a front camera ("1"). */
public final class Devices {

    /**
     * Camera "0" reports this maximum digital zoom; camera "1" reports 4.
     */
    public static final float BACK_MAX_ZOOM = 8f;

    public static void install() {
        Application app = RuntimeEnvironment.getApplication();
        CameraManager cameras = app.getSystemService(CameraManager.class);
        shadowOf(cameras).addCamera("0", lens(CameraMetadata.LENS_FACING_BACK, true, BACK_MAX_ZOOM));
        shadowOf(cameras).addCamera("1", lens(CameraMetadata.LENS_FACING_FRONT, false, 4f));
        // The package-level flash feature is set apart from each camera's FLASH_INFO_AVAILABLE, so
        // a test can clear it alone, as sosWithoutFlash does.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
    }

    public static boolean torchOn() {
        return torchOn("0");
    }

    public static boolean torchOn(String cameraId) {
        try {
            return shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).getTorchMode(cameraId);
        } catch (NullPointerException neverSet) {
            return false;
        }
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void idleUntil(BooleanSupplier condition) {
        // The deadline is 10 s of wall-clock time. The condition is checked before each idle, so
        // if it already holds the method returns without idling.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The 10 ms sleep lets other threads post results before the next idle; without it
                // the loop spins and burns the timeout.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Each camera carries only its facing, flash availability and maximum zoom; every other
     * characteristic is left unset.
     */
    private static CameraCharacteristics lens(int facing, boolean flash, float maxZoom) {
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics s = Shadow.extract(c);
        s.set(CameraCharacteristics.LENS_FACING, facing);
        s.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash);
        s.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, maxZoom);
        return c;
    }
}
