/*
 * Holds the ad slot id lists, one per ad format, as static lists shared across the app.
 */
package com.elranor.fdj.config;

import java.util.ArrayList;
import java.util.Arrays;

public class Constants {
    // Ad slot ids; TTAdUtil.getLoopAdCode rotates through each list.
    public static class ADCode {
        public static final ArrayList<String> INDEX_NATIVE = new ArrayList<>(Arrays.asList("946900092", "946900118", "946900137"));
        public static final ArrayList<String> BANNER = new ArrayList<>(Arrays.asList("946900154", "946900171", "946900189"));
        /**
         * The two video lists and the splash list hold two ids each; the native and banner lists
         * hold three.
         */
        public static final ArrayList<String> VIDEO_FULLSCREEN = new ArrayList<>(Arrays.asList("946900203", "946900226"));
        public static final ArrayList<String> VIDEO_HALFSCREEN = new ArrayList<>(Arrays.asList("946900241", "946900258"));
        public static final ArrayList<String> SPLASH = new ArrayList<>(Arrays.asList("887512034", "887512051"));
    }
}
