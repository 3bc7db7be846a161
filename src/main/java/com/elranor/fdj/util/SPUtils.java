/*
 * Static string and int accessors; each call reopens the private preferences from the given
 * context.
 */
package com.elranor.fdj.util;

import android.content.Context;
import android.content.SharedPreferences;

// Small settings store over the SharedPreferences file "fdj".
public class SPUtils {
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("fdj", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String def) {
        return sp(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        // apply writes to disk asynchronously, but a read right after it already sees the new
        // value in memory.
        sp(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int def) {
        return sp(context).getInt(key, def);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }
}
