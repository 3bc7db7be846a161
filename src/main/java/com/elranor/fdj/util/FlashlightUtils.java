/*
 * Process-wide torch control with three modes: steady on and off, blinking driven by a
 * CountDownTimer, and a repeating timed pattern run on a background thread. All state is static,
 * and init must supply a Context before any light call, because hasFlashlight and the API 23+ path
 * read it. Below API 23 the torch goes through android.hardware.Camera, which stays open while lit
 * and is released on each switch-off. From API 23 it uses CameraManager.setTorchMode on the first
 * listed camera; isTorchOpen mirrors the last requested state and is what the blink timer toggles
 * on.
 */
package com.elranor.fdj.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class FlashlightUtils {

    private static Camera camera;
    private static boolean isTorchOpen;
    private static boolean isSosOpen;
    private static Context mContext;
    private static CountDownTimer timer;
    private static CameraManager manager;
    private static String cameraId;
    private static Thread thread;

    /**
     * Durations in ms, used in pairs by the SOS thread: even indices are on-times and odd ones
     * off-times. The length of 18 is even, so wrapping keeps the pairing: after index 16 (on 300)
     * and 17 (off 500), index 18 maps back to 0.
     */
    private static long[] sos = {
            300, 100, 300, 100, 300, 500,
            900, 300, 900, 300, 900, 500,
            300, 100, 300, 100, 300, 500,
    };

    public static void init(Context context) {
        mContext = context;
    }

    public static boolean isTorchOpen() {
        return isTorchOpen;
    }

    public static boolean isSosOpen() {
        return isSosOpen;
    }

    /**
     * The flag is set before the hardware call, so it reads true even if the torch call then fails
     * inside lightOn23's catch.
     */
    public static void lightOn() {
        if (hasFlashlight()) {
            isTorchOpen = true;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                lightOn22();
            } else {
                lightOn23();
            }
        } else {
            lightError();
        }
    }


    /**
     * isTwinkle is true only from the blink timer's own tick, so that tick does not cancel the
     * timer running it; every other caller stops any blink first.
     */
    public static void lightOff(boolean isTwinkle) {
        if (!isTwinkle){
            if (timer != null) {
                timer.cancel();
            }
        }

        if (hasFlashlight()) {
            isTorchOpen = false;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                lightOff22();
            } else {
                lightOff23();
            }
        } else {
            lightError();
        }
    }

    private static void lightError() {
        try {
            Toast.makeText(mContext, "闪光灯无法开启", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // A Toast needs a Looper; off the main thread (the SOS thread) it is posted to the main
            // one, so that thread goes on and ends at sosOff.
            new Handler(Looper.getMainLooper()).post(() ->
                    Toast.makeText(mContext, "闪光灯无法开启", Toast.LENGTH_SHORT).show());
        }
    }

    public static void twinkle(int currentStep) {
        lightOff(false);
        if (timer != null) {
            timer.cancel();
        }
        timer = getTimer(currentStep);
        timer.start();
    }

    private static CountDownTimer getTimer(int currentStep) {
        // currentStep must be positive: 0 throws ArithmeticException, and above 1000 the integer
        // division gives 0 ms. For 4, ticks come every 250 ms and each tick flips the torch, so it
        // is lit for 250 ms of every 500.
        long frequency = 1000 / currentStep;
        return new CountDownTimer(Long.MAX_VALUE, frequency) {
            //定时过程
            @Override
            public void onTick(long millisUntilFinished) {
                if (isTorchOpen) {
                    lightOff(true);
                } else {
                    lightOn();
                }
            }

            //定时完毕
            @Override
            public void onFinish() {
                // With a Long.MAX_VALUE span the finish is not reached in practice; restarting
                // here keeps the blink going regardless.
                this.start();
            }
        };
    }

    /**
     * Interrupting the previous thread stops it; its catch ends only that thread and leaves
     * isSosOpen, which this call sets, alone.
     */
    public static void sosOpen() {
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }

        isSosOpen = true;

        thread = new Thread(new Runnable() {
            int sosIndex = 0;

            @Override
            public void run() {
                while (isSosOpen) {
                    try {
                        lightOn();
                        // Each pass uses two entries, on then off. An interrupt that arrives
                        // outside a sleep stays pending and makes the next sleep throw at once, so
                        // the loop still ends.
                        Thread.sleep(sos[(sosIndex++) % sos.length]);
                        lightOff(false);
                        Thread.sleep(sos[(sosIndex++) % sos.length]);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        lightOff(false);
                        break;
                    }

                }
            }
        });

        thread.start();
    }

    public static void sosOff() {
        isSosOpen = false;
        lightOff(false);
        // Clearing isSosOpen alone would let the thread finish its current sleep and toggle once
        // more; the interrupt cuts that sleep short and sends the thread into its catch.
        if (thread != null) {
            thread.interrupt();
            thread = null;
            isTorchOpen = false;
        }
    }

    private static void lightOn22() {
        if (camera == null) {
            camera = Camera.open();
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(parameters);
    }

    private static void lightOn23() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                if (manager == null) {
                    manager = (CameraManager) mContext.getSystemService(Context.CAMERA_SERVICE);
                    String[] cameraIds = manager.getCameraIdList();
                    // The manager and the first listed camera id are fetched together only when
                    // manager is null; lightOff23 clears manager, so each switch-on after a
                    // switch-off looks them up again. Any exception, such as an empty id list or a
                    // camera in use, leaves the torch as it was without a report.
                    cameraId = cameraIds[0];
                }
                manager.setTorchMode(cameraId, true);
            } catch (Exception e) {
            }
        }
    }

    private static void lightOff22() {
        if (camera == null) {
            camera = Camera.open();
        }

        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        // Released with the torch off, so other apps can open the camera; lightOn22 opens it again.
        camera.release();
        camera = null;
    }

    private static void lightOff23() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // When no switch-on has set manager since the last switch-off, there is nothing to
                // turn off and this does nothing.
                if (cameraId != null && manager != null) {
                    manager.setTorchMode(cameraId, false);
                    manager = null;
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Reports the device feature, not whether the camera can be opened right now; init must run
     * first, or mContext is null.
     */
    public static boolean hasFlashlight() {
        return mContext.getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }
}
