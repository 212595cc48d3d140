/*
 * Reads and writes single typed values in one private SharedPreferences file; every getter and
 * setter opens that file through prefs(), so a null context still reaches the same file.
 */
package com.alvotra.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static get/set over the app's shared preferences file (used by the React Native bridge).
 */
public class Preferences {

    public static final String PREFERENCE_NAME = "alvotra_preferences";

    private Preferences() {
    }

    private static SharedPreferences prefs(Context context) {
        // A null context falls back to the application context from ContextUtil.
        Context ctx = context != null ? context : ContextUtil.getApplicationContext();
        return ctx.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static String getSharedPreferences(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static int getSharedPreferences(Context context, String key, int defValue) {
        // SharedPreferences throws ClassCastException when the key holds a value of another type,
        // e.g. a String read through this int overload.
        return prefs(context).getInt(key, defValue);
    }

    public static boolean getSharedPreferences(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static long getSharedPreferences(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static void setEditor(Context context, String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // read right after sees the new value but a crash before the write may lose it.
        prefs(context).edit().putString(key, value).apply();
    }

    public static void setEditor(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void setEditor(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void setEditor(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }
}
