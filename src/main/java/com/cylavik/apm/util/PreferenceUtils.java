/*
 * Reads and writes long and boolean values in one private SharedPreferences file, opened by name
 * on every call. Setters commit with apply(), so a following get in this process already sees the
 * new value while the disk write finishes in the background.
 */
package com.cylavik.apm.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
    private static final String FILE_NAME = "cylavik_apm";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static long getLong(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    public static void setLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }
}
