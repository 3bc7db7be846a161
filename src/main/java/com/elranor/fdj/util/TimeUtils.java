package com.elranor.fdj.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    // Today as "yyyy-MM-dd", used for the once-a-day ad caps.
    public static String getNowDateString() {
        // Locale.US keeps the digits ASCII. The day follows the device time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
