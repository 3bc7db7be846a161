/*
 * Drives screen brightness only by sending message codes to a Handler given to init: 1, which
 * setScreenBrightnessMax also sends, -1, which setScreenBrightnessDef also sends, and 0. Blinking
 * uses a CountDownTimer that flips between 1 and 0. SOS mode runs the shared sosRunnable on a
 * background thread that steps through the duration table. Each stop path ends by sending -1, and
 * init must run before any other call, since every path reaches brightnessHandler.
 */
package com.elranor.fdj.util;

import android.content.res.Resources;
import android.os.CountDownTimer;
import android.os.Handler;

public class ScreenBrightnessUtils {

    private static Handler brightnessHandler;
    private static CountDownTimer twinkleTimer;
    private static int screenBrightness = 1;

    private static Thread thread;
    private static boolean isTwinkleOn;
    private static boolean stopSos;

    /**
     * On and off durations in ms alternate, even indices on and odd indices off; the last off-time
     * is the 2000 ms pause after each pass.
     */
    private static long[] sos = {
            600, 500, 600, 500, 600, 500,
            1200, 500, 1200, 500, 1200, 500,
            600, 500, 600, 500, 600, 2000
    };

    public static void init(Handler handler) {
        brightnessHandler = handler;
    }

    private static boolean isTwinkle;

    public static void screenTwinkle(int currentStep) {
        // Stops any running blink and sends -1 before the new timer starts, so two timers never
        // toggle at once.
        setScreenTwinkleOff();
        twinkleTimer = getTimer(currentStep);
        twinkleTimer.start();

    }

    public static void setScreenTwinkleOff() {
        if (twinkleTimer != null) {
            twinkleTimer.cancel();
        }
        setScreenBrightness(-1);
    }


    private static CountDownTimer getTimer(int currentStep) {
        // currentStep must be positive; 0 throws ArithmeticException. For 5, a tick comes every
        // 200 ms and flips the stored value, which carries over between runs: starting from 1, the
        // first tick sends 0.
        long frequency = 1000 / currentStep;
        return new CountDownTimer(Long.MAX_VALUE, frequency) {
            //定时过程
            @Override
            public void onTick(long millisUntilFinished) {
                screenBrightness = screenBrightness == 1 ? 0 : 1;
                setScreenBrightness(screenBrightness);
            }

            //定时完毕
            @Override
            public void onFinish() {
                this.start();
            }
        };
    }

    public static void sosOpen() {
        stopSos = false;
        // The thread runs the one shared runnable, so its sosIndex carries over from the previous
        // run and the pattern resumes where it stopped rather than at index 0.
        thread = new Thread(sosRunnable);
        thread.start();
    }

    public static void sosOff() {
        stopSos = true;
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
        setScreenBrightness(-1);
    }


    public static Runnable sosRunnable = new Runnable() {
        int sosIndex = 0;

        @Override
        public void run() {

            // The flag is read only once per pass, after both sleeps; sosOff's interrupt is what
            // ends a pass midway.
            while (!stopSos) {
                try {
                    setScreenBrightness(1);
                    Thread.sleep(sos[(sosIndex++) % sos.length]);
                    setScreenBrightness(0);
                    Thread.sleep(sos[(sosIndex++) % sos.length]);
                } catch (InterruptedException e) {
                    // Only sosOff interrupts: the screen goes back to its default and this loop
                    // ends, leaving the shared flag to the newest sosOpen or sosOff.
                    e.printStackTrace();
                    setScreenBrightness(-1);
                    break;
                }

            }
        }
    };


    public static void setScreenBrightness(int what) {
        // obtainMessage puts the code in what, and the handler's own thread applies it, so the SOS
        // thread and the timer can call this directly.
        brightnessHandler.sendMessage(brightnessHandler.obtainMessage(what));
    }

    public static void setScreenBrightnessMax() {
        brightnessHandler.sendMessage(brightnessHandler.obtainMessage(1));
    }

    public static void setScreenBrightnessDef() {
        brightnessHandler.sendMessage(brightnessHandler.obtainMessage(-1));
    }

    public static int getBrightnessMax() {
        try {
            Resources system = Resources.getSystem();
            int resId = system.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android");
            // getIdentifier returns 0 when the framework has no such integer; that case and any
            // failure in the lookup fall back to 255.
            if (resId != 0) {
                return system.getInteger(resId);
            }
        } catch (Exception e) {

        }
        return 255;
    }
}
